/*
 * Single callback with no arguments or result, run when a maximum is reached.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners;

public interface OnMaxBuyListener {

    void onMax();
}
