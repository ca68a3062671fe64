/*
 * Robolectric tests of the shop's inquiry flow. Products are put in the basket through the shared
 * InquiryViewModel. The basket screen, the inquiry history and its detail are then driven while
 * the shop server's customer record is checked. The tests change, remove and submit a basket row,
 * buy a quoted inquiry through the personal information form, and inquire again on an expired
 * inquiry, after which the reopened history pages one inquiry at a time.
 */
package com.pelvatro.app.features.feature_shop;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.InquiryViewModel;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.ShopInquiryFragment;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.detail.InquiryDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.list.InquiryFragment;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.PersonalInformationFragment;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import stubserver.ShopApiServer;

public class InquiryTest extends ShopScreenTest {

    /** Puts products in the basket the way the product screen's inquiry button does. */
    private InquiryViewModel basket(String mobile, int... products) {
        // The view model comes from the shop activity's provider, so it is the same instance the
        // shop's screens use.
        InquiryViewModel vm = new ViewModelProvider(shop).get(InquiryViewModel.class);
        for (int p : products)
            vm.addToInquiry(p, 1, "", "", "", "");
        // Each product goes in with quantity 1; the wait ends once the server's basket holds as
        // many items as products were given.
        waitFor("the basket", () -> customer(mobile).inquiry.items.size() == products.length);
        return vm;
    }

    /**
     * Opens the profile tab and its inquiry list button, returning the history fragment's list.
     */
    private RecyclerView history() {
        tab(R.id.shopProfileFragment);
        click(fragment(ShopProfileFragment.class).getView(), R.id.mBtnInquiryList);
        return fragment(InquiryFragment.class).getView().findViewById(R.id.rvInquiry);
    }

    @Test
    public void basketChangesRemovesAndSubmitsForQuotation() {
        String mobile = "09120005801";
        openShop(mobile, null);
        basket(mobile, 8);
        // the continue button's shine restarts itself on end: frames only run when the clock moves, and
        // a pending layout pass holds the main looper's other messages (the answers) until then
        ShadowChoreographer.setPaused(true);
        tab(R.id.shopInquiryFragment);
        View screen = fragment(ShopInquiryFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitTicking("the row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("دستگاه نوار قلب سه‌کاناله", text(row(list, 0), R.id.txtTitle));
        click(row(list, 0), R.id.aImg_plus);
        // The count is shown in Persian digits, so two reads as "۲".
        waitTicking("two of it", () -> text(row(list, 0), R.id.txt_count).equals("۲"));
        assertEquals(2, customer(mobile).inquiry.items.values().iterator().next().qty);

        click(row(list, 0), R.id.aImgRemove);
        // Removing a row asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOk).performClick();
        waitTicking("the empty basket", () -> screen.findViewById(R.id.lytEmpty).getVisibility() == View.VISIBLE);
        assertTrue(customer(mobile).inquiry.items.isEmpty());

        // The basket is refilled after emptying; the bottom bar holding the continue button
        // appears again only once the basket has items.
        basket(mobile, 8);
        waitTicking("the row again", () -> screen.findViewById(R.id.clytBottomBar).getVisibility() == View.VISIBLE);
        click(screen, R.id.mBtn_continueBuy);
        // Submitting creates one inquiry on the server, then shows a dialog with the answer, and
        // the basket is left empty.
        waitTicking("the inquiry", () -> customer(mobile).inquiries.size() == 1);
        waitTicking("the answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogStory_txt_more) != null);
        assertEquals("استعلام شما ثبت و قیمت‌گذاری شد.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogStory_txt_more)).getText().toString());
        assertTrue(customer(mobile).inquiry.items.isEmpty());
    }

    @Test
    public void quotedInquiryIsBoughtThroughPersonalInformation() {
        String mobile = "09120005802";
        openShop(mobile, null);
        // The basket is submitted through the view model directly, skipping the basket screen.
        basket(mobile, 8, 1).submitInquiry();
        waitFor("the inquiry", () -> customer(mobile).inquiries.size() == 1);
        ShopApiServer.Inquiry inquiry = customer(mobile).inquiries.get(0);
        RecyclerView list = history();
        waitFor("the list", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(inquiry.number, text(row(list, 0), R.id.txtInquiryNo));
        // The history row shows the server's inquiry number and the priced status.
        assertEquals("قیمت‌گذاری شده", text(row(list, 0), R.id.txtStatus));
        click(row(list, 0), R.id.card);

        View detail = fragment(InquiryDetailFragment.class).getView();
        waitFor("the detail", () -> text(detail, R.id.txtInquiryNumber).equals(inquiry.number));
        // The quoted total is shown in Persian digits with thousands separators and the toman
        // unit.
        assertEquals("۴۶,۸۵۰,۰۰۰ تومان", text(detail, R.id.txtPrice));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvQuote)).getAdapter().getItemCount());
        assertEquals("خرید کالاهای انتخاب‌شده", text(detail, R.id.btnPay));
        // Paying leads through the personal information form; submitting it reaches checkout and
        // leaves one address stored for the customer.
        click(detail, R.id.btnPay);
        View info = fragment(PersonalInformationFragment.class).getView();
        fillPersonalInformation(info);
        click(info, R.id.mBtnSubmit);
        fragment(CheckoutFragment.class);
        assertEquals(1, customer(mobile).addresses.size());
    }

    @Test
    public void expiredInquiryIsInquiredAgainAndTheHistoryPages() {
        String mobile = "09120005803";
        openShop(mobile, null);
        basket(mobile, 8).submitInquiry();
        waitFor("the inquiry", () -> customer(mobile).inquiries.size() == 1);
        // Marking the stored inquiry expired on the server makes the detail offer to inquire
        // again.
        customer(mobile).inquiries.get(0).status = "expired";
        RecyclerView list = history();
        waitFor("the list", () -> list.getAdapter().getItemCount() > 0);
        click(row(list, 0), R.id.card);
        View detail = fragment(InquiryDetailFragment.class).getView();
        waitFor("the detail", () -> text(detail, R.id.txtInquiryStatus).equals("منقضی شده"));
        assertEquals("استعلام دوباره", text(detail, R.id.btnPay));
        click(detail, R.id.btnPay);
        Dialog again = ShadowDialog.getLatestDialog();
        // The page size is cut to one before accepting, so the history opened after the answer
        // must page; the finally block restores it for later tests.
        servers.shop.perPage = 1;
        try {
            again.findViewById(R.id.mBtnAccept).performClick();
            waitFor("the second inquiry", () -> customer(mobile).inquiries.size() == 2);
            waitFor("the answer, which opens a new history", () -> !again.isShowing());
            RecyclerView reopened = fragment(InquiryFragment.class).getView().findViewById(R.id.rvInquiry);
            // With one inquiry per page, two rows means the first inquiry plus the loader's row.
            waitTicking("the first page", () -> reopened.getAdapter().getItemCount() >= 2);
            scrollToEnd(reopened);
            // the last page clears the loader flag at once, while its rows are still being diffed:
            // until they land, the loader's row is bound as an empty inquiry
            waitTicking("the last page", () -> {
                TextView number = row(reopened, 1).findViewById(R.id.txtInquiryNo);
                return number != null && number.length() > 0;
            });
            // The second row holds the first inquiry made, so the history lists the newest first.
            assertEquals(customer(mobile).inquiries.get(0).number, text(row(reopened, 1), R.id.txtInquiryNo));
        } finally {
            servers.shop.perPage = 10;
        }
    }
}
