/*
 * Single callback with no arguments or result, run when a count reaches zero.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners;

public interface OnCountIsZeroListener {

    void onZero();
}
