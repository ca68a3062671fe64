/*
 * Drives the shop's order screens against the stub shop server. It seeds orders for a customer,
 * reaches each list through the profile's status tiles, and opens an order's detail. One test
 * follows a completed order through its detail and parcel rows to a reorder that refills the
 * server-side cart. The other pages through pending orders with a shrunken page size and pays one
 * through checkout.
 */
package com.pelvatro.app.features.feature_shop;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.ShopCartFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.detail.OrderDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.list.OrderFragment;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import stubserver.ShopApiServer;

public class OrderTest extends ShopScreenTest {

    /** Profile → the status tile at position → the orders of that status. */
    private RecyclerView ordersOfStatus(int position) {
        // The status tiles live on the profile tab, so the helper always starts there, whatever
        // screen the test was on.
        tab(R.id.shopProfileFragment);
        RecyclerView statuses = fragment(ShopProfileFragment.class).getView().findViewById(R.id.rvOrderItems);
        // Clicking a row before the adapter has all five tiles would miss the target, so the
        // helper waits for the full set first.
        waitFor("the statuses", () -> statuses.getAdapter().getItemCount() == 5);
        row(statuses, position).performClick();
        return fragment(OrderFragment.class).getView().findViewById(R.id.rvOrders);
    }

    @Test
    public void deliveredOrderShowsItsDetailAndParcelAndReorders() {
        String mobile = "09120005501";
        openShop(mobile, null);
        // Creates the order on the stub server for this mobile with status "completed", so it is
        // listed under the tile at position 3.
        ShopApiServer.Order o = order(mobile, "completed", true, 1, 3);
        RecyclerView orders = ordersOfStatus(3);
        waitFor("the order", () -> orders.getAdapter().getItemCount() > 0);
        View first = row(orders, 0);
        assertEquals(o.number, text(first, R.id.txtOrderCode));
        // The list shows the amount with grouped Persian digits and the currency word.
        assertEquals("۱,۰۰۰,۰۰۰ تومان", text(first, R.id.txtPrice));
        click(first, R.id.card);

        View detail = fragment(OrderDetailFragment.class).getView();
        waitFor("the detail", () -> text(detail, R.id.txtOrderCode).equals(o.number));
        // The full address joins province, city and street, then the postal code and the recipient
        // name on separate lines.
        assertEquals("تهران، تهران، خیابان آزادی، پلاک ۱۲\nکد پستی: 1234567890\nسارا رادمنش", text(detail, R.id.txtCompleteAddress));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvOrderProducts)).getAdapter().getItemCount());
        View parcel = row(detail.findViewById(R.id.rvParcel), 0);
        assertEquals("123456789", text(parcel, R.id.txtTrackingCode));
        assertEquals("پست پیشتاز", text(parcel, R.id.txtShippingType));

        // A delivered order's action button offers a reorder instead of payment.
        assertEquals("سفارش دوباره", text(detail, R.id.btnPay));
        click(detail, R.id.btnPay);
        // The reorder asks for confirmation in a dialog, and accepting it is what sends the
        // order's two items to the cart.
        Dialog reorder = ShadowDialog.getLatestDialog();
        reorder.findViewById(R.id.mBtnAccept).performClick();
        // The server-side cart reaching two items proves the reorder reached the server, and the
        // app then switches to the cart screen.
        waitFor("the cart", () -> customer(mobile).cart.items.size() == 2);
        fragment(ShopCartFragment.class);
    }

    @Test
    public void unpaidOrdersPageAndPayThroughCheckout() {
        String mobile = "09120005502";
        openShop(mobile, null);
        ShopApiServer.Order o = order(mobile, "pending", false, 2);
        order(mobile, "pending", false, 3);
        order(mobile, "pending", false, 4);
        // The copy is made so that marking it default leaves the order's own address untouched,
        // and it gives checkout a default address to show.
        JsonObject address = o.address.deepCopy();
        address.addProperty("default", true);
        customer(mobile).addresses.add(address);
        // With a page size of 2, three pending orders need a second page.
        servers.shop.perPage = 2;
        try {
            RecyclerView orders = ordersOfStatus(0);
            // The first page already yields three adapter items, although only two orders have
            // been fetched.
            waitTicking("the first page", () -> orders.getAdapter().getItemCount() == 3);
            scrollToEnd(orders);
            // The count stays at three after the next page arrives, so the wait also needs row 2
            // to hold an order card, which is true only once the third order is loaded.
            waitTicking("the last page", () -> orders.getAdapter().getItemCount() == 3 && row(orders, 2).findViewById(R.id.card) != null);
            // The first-created order is listed last.
            assertEquals(o.number, text(row(orders, 2), R.id.txtOrderCode));
            click(row(orders, 2), R.id.card);
        } finally {
            // The stub server is shared, so its page size is restored even if an assertion fails,
            // keeping other tests at 10.
            servers.shop.perPage = 10;
        }
        View detail = fragment(OrderDetailFragment.class).getView();
        waitFor("the detail", () -> text(detail, R.id.txtOrderCode).equals(o.number));
        // An unpaid order's action button reads as pay, and it leads to checkout with the default
        // address added above.
        assertEquals("پرداخت", text(detail, R.id.btnPay));
        click(detail, R.id.btnPay);
        View checkout = fragment(CheckoutFragment.class).getView();
        assertTrue(text(checkout, R.id.txtCompleteAddress).contains("خیابان آزادی"));
    }
}
