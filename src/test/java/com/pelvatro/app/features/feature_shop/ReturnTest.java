/*
 * Records a return request for a delivered order and checks the sheet's validation order: reason,
 * then photo, then description. The shop opens directly on the order's detail, and the item's
 * return button opens the sheet. Submits missing a photo or a description must send nothing. The
 * complete one must reach the stub server with the reason, detail text and one image.
 */
package com.pelvatro.app.features.feature_shop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.detail.OrderDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.detail.ReturnBottomSheet;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.ShopApiServer;

public class ReturnTest extends ShopScreenTest {

    @Test
    public void returnWithReasonDescriptionAndPhotoIsRecorded() {
        String mobile = "09120005701";
        // Camera permission and a camera feature are both set so that tapping the photo slot
        // starts a camera activity.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The user signs in before the order is created, and the order number passed to the shop
        // opens that order's detail directly.
        signIn(mobile);
        ShopApiServer.Order o = order(mobile, "completed", true, 4);
        openShop(mobile, o.number);
        idleFor(1000);
        View detail = fragment(OrderDetailFragment.class).getView();
        RecyclerView items = detail.findViewById(R.id.rvOrderProducts);
        waitFor("the items", () -> items.getAdapter().getItemCount() == 1);
        assertEquals("درخواست مرجوعی", text(row(items, 0), R.id.btnReturnable));
        click(row(items, 0), R.id.btnReturnable);

        ReturnBottomSheet sheet = fragment(ReturnBottomSheet.class);
        View v = sheet.getView();
        click(v.findViewById(R.id.dropdownReason), R.id.mCardParent);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Row 1 of the reason dialog is picked, and the dropdown must then show that reason.
        click(row(reasons.findViewById(R.id.rv), 1), R.id.txt);
        assertEquals("کالا با سفارش یکسان نیست", text(v.findViewById(R.id.dropdownReason), R.id.txt));

        click(v, R.id.mBtnSubmit);
        idleFor(100);
        // The snackbar is searched in the sheet's own dialog window, since the sheet is not drawn
        // in the activity's window.
        assertEquals("ارسال تصویر اجباری است!", snackbar(sheet.getDialog().getWindow().getDecorView()));

        click(v, R.id.img1);
        // The photo slot starts an activity for result, and replying with RESULT_OK and null data
        // is enough for the sheet to count one image.
        ShadowActivity.IntentForResult camera = shadowOf(shop).getNextStartedActivityForResult();
        shadowOf(shop).receiveResult(camera.intent, Activity.RESULT_OK, null);
        click(v, R.id.mBtnSubmit);
        TextInputLayout description = v.findViewById(R.id.reason);
        waitFor("the description error", () -> description.getError() != null);
        // The description is still empty, so this submit also sends nothing for this order.
        assertTrue(servers.shop.returns.stream().noneMatch(r -> r.get("order_id").getAsString().equals(o.number)));

        ((EditText) v.findViewById(R.id.inpEdtReason)).setText("جعبه باز شده بود");
        click(v, R.id.mBtnSubmit);
        waitFor("the return", () -> servers.shop.returns.size() == 1);
        JsonObject recorded = servers.shop.returns.get(0);
        assertEquals(o.number, recorded.get("order_id").getAsString());
        assertEquals("کالا با سفارش یکسان نیست", recorded.get("reason").getAsString());
        assertEquals("جعبه باز شده بود", recorded.get("detail").getAsString());
        // The server records the number of images sent, and here it expects one.
        assertEquals(1, recorded.get("images").getAsInt());
        waitFor("the sheet to close", () -> !sheet.isAdded());
    }
}
