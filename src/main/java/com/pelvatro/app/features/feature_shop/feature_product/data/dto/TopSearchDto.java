/*
 * Jackson maps the response's "data" array of strings into topSearches, which is exposed only
 * through its getter, with no setter.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.dto;

import Models.BaseModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class TopSearchDto extends BaseModel {



    @JsonProperty("data")
    private ArrayList<String> topSearches;

    public ArrayList<String> getTopSearches() {
        return topSearches;
    }

}
