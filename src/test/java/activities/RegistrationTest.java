/*
 * Exercises sign-up from the number screen through the confirm dialog to the SMS code screen and
 * on to the home screen, plus the local checks that refuse a bad number or reagent code and the
 * server errors that come back on each screen. openRegister waits for the country picker before
 * any number is typed. The happy path hands the intent RegisterActivity starts to a freshly built
 * VerifyActivity, feeds the code through a simulated SmsRetriever broadcast, and checks the stored
 * token against the stub server.
 */
package activities;

import Helpers.TextHelper;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.hbb20.CountryCodePicker;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration (RegisterActivity, its ConfirmDialog) and the SMS code (VerifyActivity),
 * and the checks of number, reagent code and code they rest on.
 */
public class RegistrationTest extends StubbedAppTest {

    /**
     * Waits until the picker has selected "IR", so every test types its number against the same
     * country.
     */
    private static RegisterActivity openRegister() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        CountryCodePicker picker = register.findViewById(R.id.register_ccp);
        waitFor("the country", () -> "IR".equals(picker.getSelectedCountryNameCode()));
        return register;
    }

    /**
     * Takes any root view so it serves both dialog decor views and activity windows.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void registerConfirmAndVerifyBySms() {
        RegisterActivity register = openRegister();
        ((EditText) register.findViewById(R.id.register_edt_phone)).setText("9121000101");
        register.findViewById(R.id.register_mBtn_next).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(TextHelper.toPersianNumber("09121000101"), text(confirm.getWindow().getDecorView(), R.id.dialogConfirm_txt_num));
        confirm.findViewById(R.id.dialogConfirm_mBtn_ok).performClick();

        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still finds it.
        waitFor("the code screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("09121000101", next.getStringExtra("mobile"));
        // The secure store keeps the number without the 0, while the intent extra carries the
        // 0-prefixed form.
        assertEquals("9121000101", secure("mobile-wcode"));

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, next).setup().get();
        // The code the server generated for this number, so the simulated SMS carries a code it
        // will accept.
        String code = servers.main.accounts.codes.get("09121000101");
        // Broadcasts an SmsRetriever result with SUCCESS status and a message that has text around
        // the code, so VerifyActivity must pull the code out of the message.
        app().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "کد تأیید شما: " + code));
        // Runs the looper's pending tasks so the receiver has filled the field before it is read.
        idleFor(0);
        assertEquals(code, text(verify.getWindow().getDecorView(), R.id.verify_edt_verifyCode));
        // Nothing is clicked after this; letting 100 ms pass must be enough for the screen to
        // submit the code on its own.
        idleFor(100);

        waitFor("the home screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent main = shadowOf(verify).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        // The stored token must be one the server issued, and the saved User preference must
        // mention the number.
        assertTrue(servers.main.accounts.byToken.containsKey(secure("token")));
        assertTrue(app().preferences.getString("User", "").contains("09121000101"));
    }

    @Test
    public void invalidNumberOrReagentIsRefused() {
        RegisterActivity register = openRegister();
        EditText phone = register.findViewById(R.id.register_edt_phone);
        EditText reagent = register.findViewById(R.id.register_edt_reagent);
        View next = register.findViewById(R.id.register_mBtn_next);
        View card = register.findViewById(R.id.cardReagent);
        // The reagent card stays hidden until haveReagent is clicked.
        assertEquals(View.GONE, card.getVisibility());
        register.findViewById(R.id.haveReagent).performClick();
        assertEquals(View.VISIBLE, card.getVisibility());

        // Ten digits with a leading 0 gives the error about starting without 0.
        phone.setText("0912100010");
        next.performClick();
        assertEquals(register.getString(R.string.invalid_phone_start_without0_00), phone.getError().toString());
        // Six digits gives the plain invalid-phone error.
        phone.setText("912100");
        next.performClick();
        assertEquals(register.getString(R.string.invalid_phone), phone.getError().toString());
        phone.setText("9121000102");
        // "AB12" is refused locally as a reagent code, and no confirm dialog was ever shown.
        reagent.setText("AB12");
        next.performClick();
        assertEquals(register.getString(R.string.invalid_reagent_code), reagent.getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // "ZZ9999" passes the local check, so the confirm dialog opens and the server must refuse
        // it instead.
        reagent.setText("ZZ9999");
        next.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogConfirm_mBtn_ok).performClick();
        View error = register.findViewById(R.id.register_txt_errors);
        // The error view becoming visible marks the server's answer; its text is the server's
        // message.
        waitFor("the server's answer", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("کد معرف معتبر نیست.", text(register.getWindow().getDecorView(), R.id.register_txt_errors));
    }

    @Test
    public void wrongCodeIsShownOnTheCodeScreen() {
        // Built with the same extras RegisterActivity passes, so the code screen is tested without
        // the register step.
        Intent intent = new Intent(app(), VerifyActivity.class)
                .putExtra("mobile", "09121000103").putExtra("message", "کد تأیید برای شما پیامک شد.");
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        EditText code = verify.findViewById(R.id.verify_edt_verifyCode);
        code.setText("12345");
        verify.findViewById(R.id.verify_mBtn_accept).performClick();

        // The server's refusal arrives asynchronously as the field's error, and no token may be
        // stored.
        waitFor("the server's answer", () -> code.getError() != null);
        assertEquals("کد تأیید درست نیست.", code.getError().toString());
        assertNull(secure("token"));
    }
}
