/*
 * Checks the shop home against the stub servers' data. One test checks section counts, the wallet
 * sum, the guide address, the cart and inquiry badges and the announcement slider. The other
 * checks that a token the server no longer knows signs the user out and closes the shop.
 */
package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ShopHomeTest extends ShopBuyerTest {

    /**
     * Counts the items in one of the home lists.
     */
    private static int count(ShopActivity shop, int list) {
        return ((RecyclerView) shop.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheSectionsWalletGuideAnnouncementAndBadges() {
        String mobile = "09120001001";
        put(customer(mobile).cart, 3, 2);
        // Two cart lines holding three units in all, plus one inquiry line.
        put(customer(mobile).cart, 5, 1);
        put(customer(mobile).inquiry, 8, 1);
        signIn(mobile);
        StubServer.Account account = servers.main.accounts.byMobile.get(mobile);
        account.balance = 150_000;
        account.shop_balance = 50_000;
        ShopActivity shop = openShop(mobile, new Intent());

        assertEquals(3, count(shop, R.id.shopHome_rv_category));
        assertEquals(3, count(shop, R.id.shopHome_rv_brands));
        for (int row : new int[]{R.id.shopHome_rv_newest, R.id.shopHome_rv_discounted, R.id.shopHome_rv_bestsales})
            assertEquals(5, count(shop, row));
        // The wallet shows balance plus shop balance: 150,000 + 50,000 = 200,000.
        assertEquals("موجودی ۲۰۰,۰۰۰ تومان", ((TextView) shop.findViewById(R.id.txtWalletAmount)).getText().toString());
        assertEquals(servers.shop.data.get("guide").getAsString(), shop.guideUrl);
        BottomNavigationView nav = shop.findViewById(R.id.shop_bottomNav);
        waitFor("the cart badge", () -> nav.getBadge(R.id.shopCartFragment) != null);
        // The badge counts cart lines rather than units, so it shows 2.
        assertEquals(2, nav.getBadge(R.id.shopCartFragment).getNumber());
        waitFor("the inquiry badge", () -> nav.getBadge(R.id.shopInquiryFragment) != null);
        assertEquals(1, nav.getBadge(R.id.shopInquiryFragment).getNumber());
        // The announcement slider is added as a tagged dialog fragment, and the short idle lets it
        // appear.
        idleFor(100);
        assertNotNull(shop.getSupportFragmentManager().findFragmentByTag("messages_slider_dialog"));
    }

    @Test
    public void aRevokedTokenSignsOutAndClosesTheShop() {
        signIn("09120001002");
        // Dropping every token of this account makes the signed-in user's token unknown to the
        // server.
        servers.main.accounts.byToken.values().removeIf(a -> a.mobile.equals("09120001002"));
        // The activity is built directly because openShop would wait for home items that never
        // come.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent()).setup().get();
        waitFor("the shop to close", shop::isFinishing);
        assertNull(app().webApiClient.getUser());
    }
}
