package com.pelvatro.app.features.feature_shop.feature_product.data.model;

import Models.BaseModel;

import java.util.List;

/**
 * One choosable product attribute: a display name and values with an extra price each, at the
 * same index. Product2 builds the COLOR and SIZE ones; the server's own attributes come without
 * a type and stay OTHER.
 */
public class Attribute extends BaseModel {

    public enum Type {COLOR, SIZE, OTHER}

    private String name;
    private List<String> values;
    private List<String> prices;
    private Type type = Type.OTHER;
    private boolean dtails_status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public List<String> getPrices() {
        return prices;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * False hides the attribute on the product page.
     */
    public boolean isDtails_status() {
        return dtails_status;
    }

    public void setDtails_status(boolean dtails_status) {
        this.dtails_status = dtails_status;
    }
}
