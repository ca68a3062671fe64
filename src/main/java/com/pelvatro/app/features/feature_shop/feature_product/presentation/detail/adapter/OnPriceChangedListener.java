/*
 * Receives the price, key, value and type of an attribute value selected in a child list.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter;

import com.pelvatro.app.features.feature_shop.feature_product.data.model.Attribute;

public interface OnPriceChangedListener {
    void onPriceChanged(String price, String key, String value, Attribute.Type type);
}
