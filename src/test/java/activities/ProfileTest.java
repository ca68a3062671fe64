/*
 * Drives the profile screen under Robolectric against the stub server from StubbedAppTest,
 * checking that edits made in its dialogs reach the server's account record and show up again on
 * screen. Each test signs in its own mobile number, builds ProfileActivity, clicks through the
 * dialog returned by ShadowAlertDialog.getLatestAlertDialog, and then polls with waitFor until the
 * asynchronous request has changed the server-side Account object. A refused edit is checked
 * synchronously, with no wait, since nothing should be sent.
 */
package activities;

import Helpers.ImageHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer.Account;

/**
 * The profile (ProfileActivity, opened from the drawer's avatar): view, edit the name and
 * id in GetDidDialog, pick an avatar in AvatarDialog, sign out.
 */
public class ProfileTest extends StubbedAppTest {

    /**
     * Casts the found view to TextView, so an id that names another view type fails with
     * ClassCastException rather than a wrong comparison.
     */
    private static String text(ProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /**
     * Sets the field's text directly, with no key events, just as a user's finished typing would
     * leave it before the record button is pressed.
     */
    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void viewEditAvatarAndSignOut() {
        signIn("09121000401");
        // The Account is the server's own object, so the later asserts see the fields the server
        // writes when the app's requests arrive.
        Account account = servers.main.accounts.byMobile.get("09121000401");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("09121000401", text(profile, R.id.profile_txt_phone));
        assertEquals(account.reagent_code, text(profile, R.id.profile_txt_reagentCode));

        profile.findViewById(R.id.profile_mBtn_edit).performClick();
        // The reference is kept because the dialog closing is what the test later waits on.
        AlertDialog did = ShadowAlertDialog.getLatestAlertDialog();
        type(did, R.id.dialogGetDid_edt_fName, "سارا");
        type(did, R.id.dialogGetDid_edt_lName, "احمدی");
        type(did, R.id.dialogGetDid_edt_did, "12345");
        // Choosing the doctor button is what must turn is_doctor on and add the R.string.dr_prof
        // prefix to the displayed name.
        did.findViewById(R.id.dialogGetDid_rb_doctor).performClick();
        did.findViewById(R.id.dialogGetDid_mBtn_record).performClick();
        // Recording is asynchronous; the dialog closing marks the server's answer, and only then
        // are the account fields read.
        waitFor("the dialog to close", () -> !did.isShowing());
        assertEquals("12345", account.did);
        assertTrue(account.is_doctor);
        // Expected text is the dr_prof string, then first name, a space and last name, with no
        // separator after the prefix.
        assertEquals(profile.getString(R.string.dr_prof) + "سارا احمدی", text(profile, R.id.profile_txt_name));
        assertEquals("12345", text(profile, R.id.profile_txt_did));

        profile.findViewById(R.id.profile_cImg_prof).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogAvatar_aImg_woman1).performClick();
        // The server keeps a built-in avatar as "xx" followed by the id ImageHelper gives for the
        // resource name, so the same string is rebuilt here for comparison.
        String avatar = "xx" + ImageHelper.getImage().getImageId("ic_avatar_woman1");
        waitFor("the avatar on the server", () -> avatar.equals(account.photo));

        // Signing out must open RegisterActivity, finish the profile, drop the stored token and
        // clear the API client's user, as the next asserts check.
        profile.findViewById(R.id.profile_mBtn_signout).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertNull(secure("token"));
        assertNull(app().webApiClient.getUser());
    }

    /** The picker answers content://; native graphics, since the profile decodes the picture in setImageURI. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryAvatarPickedAsContentIsUploaded() {
        signIn("09121000403");
        Account account = servers.main.accounts.byMobile.get("09121000403");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_cImg_prof).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogAvatar_mBtn_fromGallry).performClick();
        // The gallery button starts an activity for result; its intent is kept so the answer below
        // is delivered to that same request.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/42");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 40 by 30 JPEG is encoded so the native-graphics decode succeeds, and these exact
        // bytes are what the server must end up with.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] image = jpeg.toByteArray();
        // Makes the app's content resolver serve the JPEG bytes when the picked content Uri is
        // opened.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor("the picture on the server", () -> account.avatar != null);
        // Byte-for-byte equality shows the upload sends the picked file's bytes as they are.
        assertArrayEquals(image, account.avatar);
    }

    @Test
    public void emptyNameIsNotSent() {
        signIn("09121000402");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_mBtn_edit).performClick();
        AlertDialog did = ShadowAlertDialog.getLatestAlertDialog();
        // Only the did is filled, so the first name is empty when record is pressed.
        type(did, R.id.dialogGetDid_edt_did, "777");
        did.findViewById(R.id.dialogGetDid_mBtn_record).performClick();
        // The error is checked right after the click, with no wait, because the check happens
        // before any request.
        assertEquals(profile.getString(R.string.require_field), ((EditText) did.findViewById(R.id.dialogGetDid_edt_fName)).getError().toString());
        assertTrue(did.isShowing());
        // The user's did is still the empty string, so nothing from the dialog was stored.
        assertEquals("", app().webApiClient.getUser().getDid());
    }
}
