/*
 * Robolectric tests of the shop's address screens through ShopScreenTest helpers, checking each
 * result both on screen and in the shop server's customer record. The first test starts from an
 * empty list, submits an empty form to raise field errors, then adds an address and edits it. The
 * second test seeds two addresses straight into the record, makes the other one default, and
 * deletes both.
 */
package com.pelvatro.app.features.feature_shop;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_address.presentation.AddEditAddressFragment;
import com.pelvatro.app.features.feature_shop.feature_address.presentation.AddressFragment;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressTest extends ShopScreenTest {

    /**
     * Opens the profile tab, taps its Addresses button and returns the address list fragment's
     * view.
     */
    private View addresses() {
        tab(R.id.shopProfileFragment);
        click(fragment(ShopProfileFragment.class).getView(), R.id.mBtnAddresses);
        return fragment(AddressFragment.class).getView();
    }

    /**
     * Sets the text of the EditText with that id inside the form directly, in place of typing.
     */
    private static void type(View form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    @Test
    public void addressIsAddedAfterItsErrorsThenEdited() {
        String mobile = "09120006001";
        openShop(mobile, null);
        View screen = addresses();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        waitFor("the empty list", () -> screen.findViewById(R.id.lytEmpty).getVisibility() == View.VISIBLE);
        click(screen, R.id.mBtnAddNewAddress);
        AddEditAddressFragment add = fragment(AddEditAddressFragment.class);
        View form = add.getView();
        assertEquals("آدرس جدید", text(form, R.id.title));
        click(form, R.id.mBtnSubmit);
        TextInputLayout phone = form.findViewById(R.id.phone);
        // Submitting the empty form marks the phone field with an error and shows the province
        // dropdown's own error text.
        waitFor("the field errors", () -> phone.getError() != null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.dropdownProvince).findViewById(R.id.txtError).getVisibility());

        type(form, R.id.inpEdtRecipientName, "سارا رادمنش");
        type(form, R.id.inpEdtPhone, "09120006001");
        type(form, R.id.inpEdtAddress, "خیابان آزادی");
        type(form, R.id.inpEdtPostalCode, "1234567890");
        select(form.findViewById(R.id.dropdownProvince), "تهران");
        select(form.findViewById(R.id.dropdownCity), "شهریار");
        click(form, R.id.mBtnSubmit);
        // Success closes the form fragment and shows the new address as the list's only row.
        waitFor("the new address", () -> !add.isAdded() && list.getAdapter().getItemCount() == 1);
        // The row joins province, city and street with the Persian comma.
        assertEquals("تهران، شهریار، خیابان آزادی", text(row(list, 0), R.id.txtCompleteAddress));
        // The first and only address is stored as the default.
        assertTrue(customer(mobile).addresses.get(0).get("default").getAsBoolean());

        click(row(list, 0), R.id.mBtnEditAddress);
        AddEditAddressFragment edit = fragment(AddEditAddressFragment.class);
        View editForm = edit.getView();
        assertEquals("ویرایش آدرس", text(editForm, R.id.title));
        // The edit form opens filled with the saved city.
        assertEquals("شهریار", text(editForm.findViewById(R.id.dropdownCity), R.id.txt));
        select(editForm.findViewById(R.id.dropdownProvince), "اصفهان");
        // Picking another province clears the city, so a new one must be chosen.
        assertEquals("", text(editForm.findViewById(R.id.dropdownCity), R.id.txt));
        select(editForm.findViewById(R.id.dropdownCity), "کاشان");
        type(editForm, R.id.inpEdtPostalCode, "1111111111");
        click(editForm, R.id.mBtnSubmit);
        waitFor("the edit", () -> !edit.isAdded());
        assertEquals("1111111111", customer(mobile).addresses.get(0).get("postal_code").getAsString());
        // The edit changes the address in place rather than adding a second one.
        assertEquals(1, customer(mobile).addresses.size());
    }

    @Test
    public void anotherAddressIsMadeDefaultAndOneDeleted() {
        String mobile = "09120006002";
        openShop(mobile, null);
        // The seeding below writes into the customer record, which exists only once the shop has
        // signed the user in.
        waitFor("the shop customer", () -> customer(mobile) != null);
        JsonObject province = servers.shop.data.getAsJsonArray("provinces").get(0).getAsJsonObject();
        for (int i = 1; i <= 2; i++) {
            JsonObject a = new JsonObject();
            // Ids 96001 and 96002; only the first starts as default, and neither has a city.
            a.addProperty("id", 96_000 + i);
            a.addProperty("name", "گیرنده " + i);
            a.addProperty("address", "نشانی " + i);
            a.addProperty("postal_code", "123456789" + i);
            a.addProperty("phone", "0912000600" + i);
            a.addProperty("default", i == 1);
            a.add("province", province);
            customer(mobile).addresses.add(a);
        }
        View screen = addresses();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        waitFor("the list", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the second row makes it the default and clears the flag on the first.
        row(list, 1).performClick();
        List<JsonObject> stored = customer(mobile).addresses;
        waitFor("the new default", () -> stored.get(1).get("default").getAsBoolean());
        assertFalse(stored.get(0).get("default").getAsBoolean());

        click(row(list, 0), R.id.mBtnDeleteAddress);
        // Deletion goes through a confirmation dialog whose OK button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOk).performClick();
        waitFor("the deletion", () -> stored.size() == 1 && list.getAdapter().getItemCount() == 1);
        assertEquals("نشانی 2", stored.get(0).get("address").getAsString());
        // With no city, the line is the province, then the street.
        assertEquals("تهران، نشانی 2", text(row(list, 0), R.id.txtCompleteAddress));

        click(row(list, 0), R.id.mBtnDeleteAddress);
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOk).performClick();
        // Deleting the last address shows the empty layout.
        waitFor("the last deletion", () -> stored.isEmpty() && screen.findViewById(R.id.lytEmpty).getVisibility() == View.VISIBLE);
        waitFor("no rows left", () -> list.getAdapter().getItemCount() == 0);
    }
}
