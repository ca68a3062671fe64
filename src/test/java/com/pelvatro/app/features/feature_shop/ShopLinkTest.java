/*
 * Opens the shop with the intent extras a shop link produces and checks where it lands. A product
 * id opens that product's detail page. A "P-" plus order hash id makes the shop ask the server
 * about the order, and for an unpaid order it shows the unpaid snackbar.
 */
package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.widget.TextView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ShopApiServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopLinkTest extends ShopBuyerTest {

    /** The intent uriPresenter's showWithId starts the shop with for a shop/<id> link. */
    private static Intent link(String id) {
        // The extras carry the id and a flag, with key names used exactly as the shop reads them.
        return new Intent().putExtra("id-product- detail-bundle", id).putExtra("api_detail_bundle", true);
    }

    @Test
    public void productLinkOpensTheProductPage() {
        ShopActivity shop = openShop("09129006001", link("MP-1007"));
        idleFor(1000);
        TextView name = fragment(shop, "Product_Detail_Fragment", ShopProductDetailFragment.class).requireView().findViewById(R.id.shopProductDetail_txt_name);
        // The product page for MP-1007 must show the name the stub server holds for it.
        waitFor("the product", () -> "روپوش پزشکی".equals(name.getText().toString()));
    }

    @Test
    public void paymentLinkChecksTheOrderOnTheServer() {
        String mobile = "09129006002";
        signIn(mobile);
        // The order is created as pending and unpaid, so the server's answer to the payment check
        // is a failure.
        ShopApiServer.Order order = ShopScreenTest.order(mobile, "pending", false, 5);
        ShopActivity shop = openShop(mobile, link("P-" + order.hash));
        idleFor(1000);
        waitFor("the unpaid answer", () -> "پرداخت انجام نشد.".equals(snackbar(shop.getWindow().getDecorView())));
    }
}
