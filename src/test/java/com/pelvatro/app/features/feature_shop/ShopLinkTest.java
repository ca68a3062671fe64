package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.SuccessPayFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import activities.SplashActivity;
import stubserver.ShopApiServer;

import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopLinkTest extends ShopBuyerTest {

    /** The intent uriPresenter's showWithId starts the shop with for a shop/<id> link. */
    private static Intent link(String id) {
        return new Intent().putExtra("id-product- detail-bundle", id).putExtra("api_detail_bundle", true);
    }

    @Test
    public void productLinkOpensTheProductPage() {
        ShopActivity shop = openShop("09129006001", link("MP-1007"));
        idleFor(1000);
        TextView name = fragment(shop, "Product_Detail_Fragment", ShopProductDetailFragment.class).requireView().findViewById(R.id.shopProductDetail_txt_name);
        waitFor("the product", () -> "روپوش پزشکی".equals(name.getText().toString()));
    }

    @Test
    public void paymentLinksCheckTheOrderAndShowTheSuccessOnceItIsPaid() {
        String mobile = "09129006002";
        signIn(mobile);
        ShopApiServer.Order order = new ShopApiServer.Order();
        order.id = 90_001;
        order.number = "MP-190001";
        order.hash = "a1b2c3d4e5f6";
        order.account = servers.main.accounts.byMobile.get(mobile);
        order.source = customer(mobile).cart;
        put(order.source, 5, 1);
        servers.shop.orders.add(order);

        ShopActivity shop = openShop(mobile, link("P-" + order.hash));
        idleFor(1000);
        waitFor("the unpaid answer", () -> "پرداخت انجام نشد.".equals(snackbar(shop.getWindow().getDecorView())));

        order.paid = true;
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pelvatro://py/shop/P-" + order.hash))).create();
        TextView number = fragment(shop, "Success_Pay_Fragment", SuccessPayFragment.class).requireView().findViewById(R.id.txtOrderNo);
        waitFor("the order number", () -> number.getText().toString().contains(order.number));
        assertTrue(order.source.items.isEmpty());
    }
}
