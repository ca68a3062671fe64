/*
 * Walks a gateway payment from cart through checkout to the payment page and back. A coupon lowers
 * the total, and the amount on the created order must match. Returning while the server still has
 * the order unpaid leaves checkout showing a failure and the cart intact. After the order is
 * marked paid, a payment deep link shows the success screen and empties the cart. A shop link to
 * the order number then opens its detail in a new shop.
 */
package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.ShopCartFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.WebShopPlinkActivity;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.SuccessPayFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.detail.OrderDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import activities.SplashActivity;
import stubserver.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopCheckoutTest extends ShopBuyerTest {

    /** Presses pay and answers the payment page the app starts (created: the shop stays the resumed screen). */
    private static WebShopPlinkActivity pay(ShopActivity shop, View checkout) {
        // Either the payment page starts or checkout writes an error, so the wait ends in both
        // cases, and the empty-error assertion makes a failure visible.
        TextView error = checkout.findViewById(R.id.txtError);
        checkout.findViewById(R.id.mBtnSubmit).performClick();
        waitFor("the payment page", () -> shadowOf(shop).peekNextStartedActivity() != null || error.getText().length() > 0);
        assertEquals("", error.getText().toString());
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebShopPlinkActivity.class.getName(), intent.getComponent().getClassName());
        // The gateway is only created, not resumed, so the shop stays the resumed screen.
        return Robolectric.buildActivity(WebShopPlinkActivity.class, intent).create().get();
    }

    @Test
    public void gatewayPaymentStaysUnpaidUntilTheServerHasItPaidAndThePaymentLinkReturns() throws Exception {
        String mobile = "09120005001";
        // Gives the account a default address and two of product 3 before the shop opens, so
        // checkout can start at once.
        putAddress(mobile);
        put(customer(mobile).cart, 3, 2);
        ShopActivity shop = openShop(mobile, new Intent());
        ((BottomNavigationView) shop.findViewById(R.id.shop_bottomNav)).setSelectedItemId(R.id.shopCartFragment);
        View cart = fragment(shop, ShopCartFragment.class).requireView();
        waitFor("the cart", () -> cart.findViewById(R.id.clytBottomBar).getVisibility() == View.VISIBLE);
        cart.findViewById(R.id.mBtn_continueBuy).performClick();
        // Checkout is looked up by its fragment tag.
        View root = fragment(shop, "Checkout_Fragment", CheckoutFragment.class).requireView();
        TextView total = root.findViewById(R.id.txtTotal);
        assertEquals("۵۶۰,۰۰۰ تومان", total.getText().toString());
        assertTrue(((TextView) root.findViewById(R.id.txtCompleteAddress)).getText().toString().contains("خیابان آزادی"));

        EditText code = root.findViewById(R.id.edtDiscount);
        TextView status = root.findViewById(R.id.txtStatusCoupon);
        // An unknown code is refused, while "sale10" is accepted and lowers the total by 50,000,
        // from 560,000 to 510,000.
        code.setText("WINTER");
        root.findViewById(R.id.btnApplyDiscount).performClick();
        waitFor("the refusal", () -> "کد تخفیف معتبر نیست.".equals(status.getText().toString()));
        code.setText("sale10");
        root.findViewById(R.id.btnApplyDiscount).performClick();
        waitFor("the coupon", () -> "کد تخفیف اعمال شد.".equals(status.getText().toString()) && "۵۱۰,۰۰۰ تومان".equals(total.getText().toString()));

        WebShopPlinkActivity gateway = pay(shop, root);
        ShopApiServer.Order order = servers.shop.orders.stream().filter(o -> o.account.mobile.equals(mobile)).findFirst().get();
        // The created order carries the discounted amount.
        assertEquals(510_000, order.amount);
        String link = gateway.getIntent().getStringExtra("web-reg-url");
        String page = new String(new URL(link).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The gateway page is fetched and the greedy pattern keeps the last href on it, resolved
        // against the page's address, as the return address.
        String back = new URL(new URL(link), page.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1")).toString();
        WebView web = gateway.findViewById(R.id.web_wv);
        // Reporting the return address as loaded makes the gateway finish, and checkout then asks
        // the server about the order.
        shadowOf(web).getWebViewClient().onPageFinished(web, back);
        assertTrue(gateway.isFinishing());
        TextView error = root.findViewById(R.id.txtError);
        waitFor("the failure", () -> "پرداخت انجام نشد".equals(error.getText().toString()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.mCardError).getVisibility());
        assertFalse(order.paid);
        // The server still has the order unpaid, so the failure shows and the cart keeps its one
        // line.
        assertEquals(1, customer(mobile).cart.items.size());

        pay(shop, root);
        // The order is marked paid on the server before the deep link arrives, and the link names
        // the order by "P-" plus its hash.
        order.paid = true;
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pelvatro://py/shop/P-" + order.hash))).create();
        View success = fragment(shop, "Success_Pay_Fragment", SuccessPayFragment.class).requireView();
        TextView number = success.findViewById(R.id.txtOrderNo);
        waitFor("the order number", () -> number.getText().toString().contains(order.number));
        assertEquals("processing", order.status);
        // A paid order moves to processing and the cart is emptied.
        assertTrue(customer(mobile).cart.items.isEmpty());

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pelvatro://shop/" + order.number))).create();
        // The order-number link makes the splash start a new shop activity, which is built from
        // that started intent.
        ShopActivity linked = Robolectric.buildActivity(ShopActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        idleFor(1000);
        TextView orderCode = fragment(linked, "Order_Detail_Fragment", OrderDetailFragment.class).requireView().findViewById(R.id.txtOrderCode);
        waitFor("the order by its link", () -> order.number.equals(orderCode.getText().toString()));
    }
}
