/*
 * Opens the wallet dialog from the shop profile and checks each balance the main stub server
 * holds, along with their total. The balances are set on the account before the profile tab opens.
 * The dialog's spinner turning GONE marks the answer as shown.
 */
package com.pelvatro.app.features.feature_shop;

import android.app.Dialog;
import android.view.View;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

import stubserver.StubServer;

public class WalletTest extends ShopScreenTest {

    @Test
    public void walletChipShowsTheBalances() {
        String mobile = "09120005301";
        openShop(mobile, null);
        StubServer.Account a = account(mobile);
        a.balance = 50_000;
        a.shop_balance = 20_000;
        a.service_balance = 7_000;
        tab(R.id.shopProfileFragment);
        click(fragment(ShopProfileFragment.class).getView(), R.id.lytWallet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor("the balances", () -> dialog.findViewById(R.id.spinkit).getVisibility() == View.GONE);
        View v = dialog.getWindow().getDecorView();
        assertEquals("۵۰,۰۰۰ تومان", text(v, R.id.txtCash));
        assertEquals("۲۰,۰۰۰ تومان", text(v, R.id.txtShop));
        assertEquals("۷,۰۰۰ تومان", text(v, R.id.txtService));
        // No balance of this kind is set on the account here, so it shows as zero.
        assertEquals("۰ تومان", text(v, R.id.txtMedinar));
        // The total is the sum of the four balances: 50,000 + 20,000 + 7,000 + 0 gives 70,000.
        assertEquals("۷۰,۰۰۰ تومان", text(v, R.id.txtTotal));
    }
}
