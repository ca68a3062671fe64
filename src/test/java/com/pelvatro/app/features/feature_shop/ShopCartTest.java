/*
 * Exercises the shop cart against lines the stub server holds before the shop opens. It checks the
 * price, discount and total sums, then changes quantities with the plus and minus buttons. It also
 * removes a line through a confirmation dialog and finally empties the cart. After each change it
 * reads both the server's line and the screen.
 */
package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.ShopCartFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopApiServer;

import static org.junit.Assert.assertEquals;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopCartTest extends ShopBuyerTest {

    /**
     * Reads a TextView's text as a string for comparisons.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cartShowsItsSumsAndChangesItsLinesOnTheServer() {
        String mobile = "09120004001";
        ShopApiServer.Cart cart = customer(mobile).cart;
        // Two of product 3 and two of product 6 are placed on the server before the shop opens, so
        // the cart loads them.
        ShopApiServer.Line thermometer = put(cart, 3, 2);
        ShopApiServer.Line oximeter = put(cart, 6, 2);
        ShopActivity shop = openShop(mobile, new Intent());
        BottomNavigationView nav = shop.findViewById(R.id.shop_bottomNav);
        nav.setSelectedItemId(R.id.shopCartFragment);
        View root = fragment(shop, ShopCartFragment.class).requireView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        waitFor("the cart", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("۲,۵۰۰,۰۰۰ تومان", text(root, R.id.txtProductPrices));
        assertEquals("۱۰۰,۰۰۰ تومان", text(root, R.id.txtProductDiscounts));
        // The total is the price sum minus the discounts: 2,500,000 − 100,000 = 2,400,000.
        assertEquals("۲,۴۰۰,۰۰۰ تومان", text(root, R.id.txtTotal));

        row(list, 1).findViewById(R.id.aImg_plus).performClick();
        // The server refuses a third oximeter for lack of stock, so the snackbar shows and the
        // quantity stays at 2.
        waitFor("the refusal", () -> "موجودی این کالا کافی نیست.".equals(snackbar(shop.getWindow().getDecorView())));
        assertEquals(2, oximeter.qty);
        row(list, 0).findViewById(R.id.aImg_minus).performClick();
        // Dropping one thermometer cuts prices by 300,000 (to 2,200,000) but the total by 250,000
        // (to 2,150,000), so each thermometer carries 50,000 of discount.
        waitFor("one thermometer", () -> thermometer.qty == 1 && "۲,۱۵۰,۰۰۰ تومان".equals(text(root, R.id.txtTotal)));
        assertEquals("۲,۲۰۰,۰۰۰ تومان", text(root, R.id.txtProductPrices));

        row(list, 1).findViewById(R.id.aImgRemove).performClick();
        // Removing a line first asks for confirmation, and only pressing OK deletes it on the
        // server.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOk).performClick();
        waitFor("the oximeter removed", () -> cart.items.size() == 1 && list.getAdapter().getItemCount() == 1
                && nav.getBadge(R.id.shopCartFragment).getNumber() == 1);
        // Decreasing the last single thermometer removes the line, leaving the cart empty, and the
        // bottom bar hides.
        row(list, 0).findViewById(R.id.aImg_minus).performClick();
        waitFor("the empty cart", () -> root.findViewById(R.id.lytEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.clytBottomBar).getVisibility());
    }
}
