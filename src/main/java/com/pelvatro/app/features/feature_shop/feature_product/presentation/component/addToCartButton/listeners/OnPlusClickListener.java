/*
 * Single callback with no arguments or result, run on a plus click.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners;

public interface OnPlusClickListener {
    void onClick();
}
