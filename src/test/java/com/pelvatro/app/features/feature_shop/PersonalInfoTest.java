/*
 * Checks that a first checkout routes through the personal-information form. The test places a
 * cart line directly on the server and presses continue. It checks the form's phone prefill, the
 * province-before-city rule and postal-code validation. A valid submission must store an address
 * and the first name on the server and hand over to checkout.
 */
package com.pelvatro.app.features.feature_shop;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.ShopCartFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.PersonalInformationFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import stubserver.ShopApiServer;

public class PersonalInfoTest extends ShopScreenTest {

    @Test
    public void firstCheckoutTakesPersonalInformationThenChecksOut() {
        String mobile = "09120005901";
        openShop(mobile, null);
        // The line can only be added once the server holds this customer's cart.
        waitFor("the shop customer", () -> customer(mobile) != null && customer(mobile).cart != null);
        ShopApiServer.Line line = new ShopApiServer.Line();
        line.id = 95_001;
        line.productId = 3;
        line.qty = 1;
        // Cart items are keyed by "c" plus the line id, and the cart tab loads this line when it
        // opens.
        customer(mobile).cart.items.put("c95001", line);
        tab(R.id.shopCartFragment);
        View cart = fragment(ShopCartFragment.class).getView();
        waitFor("the cart", () -> ((RecyclerView) cart.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        click(cart, R.id.mBtn_continueBuy);

        PersonalInformationFragment fragment = fragment(PersonalInformationFragment.class);
        View info = fragment.getView();
        // The phone field arrives prefilled with the signed-in mobile.
        assertEquals(mobile, text(info, R.id.inpEdtPhone));
        // Opening the city dropdown with no province chosen is refused, and the short idle lets
        // the snackbar show.
        click(info.findViewById(R.id.dropdownCity), R.id.mCardParent);
        idleFor(100);
        assertEquals("ابتدا استان را انتخاب کنید.", snackbar(shop.getWindow().getDecorView()));

        fillPersonalInformation(info);
        assertEquals("اصفهان", text(info.findViewById(R.id.dropdownProvince), R.id.txt));
        assertEquals("کاشان", text(info.findViewById(R.id.dropdownCity), R.id.txt));
        ((EditText) info.findViewById(R.id.inpEdtPostalCode)).setText("81");
        click(info, R.id.mBtnSubmit);
        TextInputLayout postalCode = info.findViewById(R.id.postalCode);
        waitFor("the field error", () -> postalCode.getError() != null);
        // The refused submission must not have created an address on the server.
        assertTrue(customer(mobile).addresses.isEmpty());

        ((EditText) info.findViewById(R.id.inpEdtPostalCode)).setText("8134567890");
        click(info, R.id.mBtnSubmit);
        View checkout = fragment(CheckoutFragment.class).getView();
        assertTrue(!fragment.isAdded());
        JsonObject address = customer(mobile).addresses.get(0);
        // City id 4 is the city that the fill helper picked.
        assertEquals(4, address.get("city_id").getAsInt());
        assertEquals("سارا", account(mobile).fname);
        assertTrue(text(checkout, R.id.txtCompleteAddress).contains("خیابان چهارباغ"));
    }
}
