/*
 * Checks which address each shop web view loads. The guide tab loads the guide address from the
 * stub server's home data. Codes starting with "W-" open a web sheet, and for "W-a12" the request
 * carries the user's bearer token while "W-7" gets no Authorization header.
 */
package com.pelvatro.app.features.feature_shop;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_guide.presentation.ShopGuideFragment;
import com.pelvatro.app.features.feature_shop.presentation.WebViewBottomSheet;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class ShopGuideTest extends ShopScreenTest {

    /**
     * The WebView is the container's first child.
     */
    private static ShadowWebView web(Fragment f) {
        return shadowOf((WebView) ((ViewGroup) f.getView().findViewById(R.id.webViewContainer)).getChildAt(0));
    }

    @Test
    public void guideTabLoadsTheGuideOfTheShopHome() {
        openShop("09120005401", null);
        // The tab is opened only after the home has given the activity a guide address.
        waitFor("the home", () -> !shop.guideUrl.isEmpty());
        tab(R.id.shopGuideFragment);
        assertEquals(servers.shop.data.get("guide").getAsString(), web(fragment(ShopGuideFragment.class)).getLastLoadedUrl());
    }

    @Test
    public void webPageLinksOpenTheSheetWithTheTokenOnlyForWa() {
        String mobile = "09120005402";
        openShop(mobile, "W-a12");
        idleFor(1000);
        ShadowWebView page = web(fragment(WebViewBottomSheet.class));
        assertEquals("https://app-host.example/sshop/W-a12", page.getLastLoadedUrl());
        // The token after "Bearer " must resolve on the main stub server to this very account.
        String auth = page.getLastAdditionalHttpHeaders().get("Authorization");
        assertSame(account(mobile), servers.main.accounts.byToken.get(auth.substring("Bearer ".length())));

        openShop(mobile, "W-7");
        idleFor(1000);
        page = web(fragment(WebViewBottomSheet.class));
        assertEquals("https://app-host.example/sshop/W-7", page.getLastLoadedUrl());
        Map<String, String> headers = page.getLastAdditionalHttpHeaders();
        // The page may have been loaded with no extra headers at all, so a null map passes as well
        // as a map without Authorization.
        assertNull(headers == null ? null : headers.get("Authorization"));
    }
}
