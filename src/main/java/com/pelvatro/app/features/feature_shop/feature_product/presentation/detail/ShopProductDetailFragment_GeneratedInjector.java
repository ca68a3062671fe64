/*
 * Declares one method that receives a ShopProductDetailFragment to inject its dependencies.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail;

public interface ShopProductDetailFragment_GeneratedInjector {
  void injectShopProductDetailFragment(ShopProductDetailFragment shopProductDetailFragment);
}
