/*
 * Checks the shop's profile tab and its account information form against the main stub server's
 * account and the shop server's orders. Account values are set after openShop and before the
 * profile tab opens, so the profile reads them through its own request. Each test then waits for
 * the screen and compares it with the server.
 */
package com.pelvatro.app.features.feature_shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.list.OrderFragment;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.AccountInfoFragment;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import stubserver.StubServer;

public class ShopProfileTest extends ShopScreenTest {

    @Test
    public void profileShowsNameWalletAndStatusBadges() {
        String mobile = "09120005201";
        openShop(mobile, null);
        StubServer.Account a = account(mobile);
        a.fname_fa = "سارا";
        a.lname_fa = "رادمنش";
        // The wallet line shows balance plus shop_balance: 1000 + 250 gives 1,250.
        a.balance = 1000;
        a.shop_balance = 250;
        // Two orders are put in the processing status, so that status's badge counts 2.
        order(mobile, "processing", true, 1);
        order(mobile, "processing", true, 3);
        tab(R.id.shopProfileFragment);
        View profile = fragment(ShopProfileFragment.class).getView();
        waitFor("the name", () -> text(profile, R.id.txtUserName).length() > 0);
        // The name is shown with a title before the first and last names.
        assertEquals("دکتر سارا رادمنش", text(profile, R.id.txtUserName));
        assertEquals("موجودی ۱,۲۵۰ تومان", text(profile, R.id.txtWalletAmount));

        RecyclerView statuses = profile.findViewById(R.id.rvOrderItems);
        View processing = row(statuses, 1);
        assertEquals("در حال پردازش", text(processing, R.id.txtTitle));
        assertEquals("۲", text(processing, R.id.txtBadge));
        // The status at position 0 has no orders here, so its badge is hidden rather than showing
        // zero.
        assertEquals(View.GONE, row(statuses, 0).findViewById(R.id.txtBadge).getVisibility());
        // Tapping a status opens the order list for that status, titled to match it.
        processing.performClick();
        assertEquals("سفارشات در حال پردازش", text(fragment(OrderFragment.class).getView(), R.id.title));
    }

    @Test
    public void accountInfoSavesOnServerAndRenamesProfile() {
        String mobile = "09120005202";
        openShop(mobile, null);
        // The email is set on the server so that the form's load can be seen in the email field.
        account(mobile).email = "old@example.com";
        tab(R.id.shopProfileFragment);
        View profile = fragment(ShopProfileFragment.class).getView();
        click(profile, R.id.mBtnAccount);
        AccountInfoFragment info = fragment(AccountInfoFragment.class);
        View v = info.getView();
        waitFor("the information", () -> text(v, R.id.inpEdtEmail).length() > 0);
        assertEquals("old@example.com", text(v, R.id.inpEdtEmail));

        ((android.widget.EditText) v.findViewById(R.id.inpEdtName)).setText("نیما");
        ((android.widget.EditText) v.findViewById(R.id.inpEdtLName)).setText("کاوه");
        ((android.widget.EditText) v.findViewById(R.id.inpEdtNationalCode)).setText("123");
        // A three-digit national code fails the form's check: the field shows an error and nothing
        // reaches the server, whose fname stays empty.
        click(v, R.id.mBtnSubmit);
        TextInputLayout nationalCode = v.findViewById(R.id.nationalCode);
        waitFor("the field error", () -> nationalCode.getError() != null);
        assertEquals("", account(mobile).fname);

        ((android.widget.EditText) v.findViewById(R.id.inpEdtNationalCode)).setText("0012345678");
        click(v, R.id.mBtnSubmit);
        // A ten-digit code passes, and the form closes once the save has answered, so !isAdded
        // marks the save as done.
        waitFor("the save", () -> !info.isAdded());
        assertEquals("نیما", account(mobile).fname);
        assertEquals("0012345678", account(mobile).id_card);
        // The profile's name changes to the new one without the tab being reopened.
        assertEquals("دکتر نیما کاوه", text(profile, R.id.txtUserName));
    }
}
