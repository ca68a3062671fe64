/*
 * Interface with one method that takes a ShopHomeFragment to inject.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.home;

public interface ShopHomeFragment_GeneratedInjector {
  void injectShopHomeFragment(ShopHomeFragment shopHomeFragment);
}
