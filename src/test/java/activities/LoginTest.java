/*
 * Exercises registration, verification, password reset and login through webApiClient, collecting
 * the EventBus answers in Answers in the order they arrive. Each dialog is shown on
 * RegisterLoginActivity and its button is wired to the matching client call. The verification
 * codes are read from the server's account data for MOBILE. The token in secure storage is
 * compared between steps: a finished verification, a finished reset and a successful login each
 * replace it, while a refused login leaves it as it was.
 */
package activities;

import Dialog.ForgetPasswordDialog;
import Dialog.VerifyDialog;
import Dialog.VerifyRememberDialog;

import Events.LoginEvent;
import Events.RegisterEvent;
import Events.RememberEvent;

import android.app.AlertDialog;
import android.widget.EditText;

import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Login with mobile and password, and a forgotten password. RegisterLoginActivity is empty
 * and nothing opens it, so its dialogs and calls are joined here as its layout lays them out:
 * register with VerifyDialog, ForgetPasswordDialog then VerifyRememberDialog, then login.
 */
public class LoginTest extends StubbedAppTest {
    private static final String MOBILE = "09121000201";

    /** The answers the login screen would receive. */
    public static class Answers {
        /**
         * Answers arrive as RegisterEvent, RememberEvent or LoginEvent objects and are appended in
         * the order they are received.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onRegister(RegisterEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onRemember(RememberEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onLogin(LoginEvent event) {
            events.add(event);
        }

        /** Waits for the next answer. */
        <T> T next(Class<T> type) {
            // The count is taken before waiting, so only an answer that arrives after this call is
            // returned. type.cast throws a ClassCastException if a different event type arrives
            // first.
            int seen = events.size();
            waitFor(type.getSimpleName(), () -> events.size() > seen);
            return type.cast(events.get(seen));
        }
    }

    /**
     * Writes into the newest alert dialog, so it must be called after the dialog it targets is
     * shown.
     */
    private static void type(int id, String text) {
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).setText(text);
    }

    @Test
    public void registerForgetPasswordAndLogin() {
        Answers answers = new Answers();
        // Answers is registered before the first call so no answer can be missed.
        EventBus.getDefault().register(answers);
        RegisterLoginActivity screen = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        App app = app();

        // Registers with the mobile number, a password made from the number without its first
        // digit, and "IR". The server answers with the VERIFY state.
        app.webApiClient.register(MOBILE, MOBILE.substring(1), "IR", "");
        assertEquals("VERIFY", answers.next(RegisterEvent.class).getState());
        VerifyDialog verify = VerifyDialog.getDialog().showVerifyDialog(screen);
        verify.setOnClickDialogButton(() -> app.webApiClient.verify(MOBILE, verify.getStringEditText()));
        // The code the server issued for this mobile is what the verify button sends.
        type(R.id.dialogVerify_edt_verifyCode, servers.main.accounts.codes.get(MOBILE));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogVerify_mBtn_accept).performClick();
        assertEquals("DONE", answers.next(RegisterEvent.class).getState());
        // The registration token is kept so the reset can be shown to replace it.
        String registered = secure("token");

        ForgetPasswordDialog forget = ForgetPasswordDialog.getDialog().showForgetPasswordDialog();
        forget.setOnClickDialogButton(() -> app.webApiClient.remember(forget.getEdtPhoneText()));
        type(R.id.dialogForgetPassword_edt_phone, MOBILE);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogForgetPassword_mBtn_accept).performClick();
        assertEquals("VERIFY", answers.next(RememberEvent.class).getState());
        VerifyRememberDialog remember = VerifyRememberDialog.getDialog().showVerifyDialog(screen);
        // The reset call sends the new password and the code. A DONE answer stores the password
        // and a new token.
        remember.setOnClickDialogButton(() -> app.webApiClient.verifyRemeber(MOBILE, remember.getStringEdtNewPassword(), remember.getStringEdtVerify()));
        type(R.id.dialogVerifyRemember_edt_verifyCode, servers.main.accounts.codes.get(MOBILE));
        type(R.id.dialogVerifyRemember_edt_newPassword, "secret12");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogVerifyRemember_mBtn_accept).performClick();
        assertEquals("DONE", answers.next(RememberEvent.class).getState());
        assertEquals("secret12", secure("password"));
        String reset = secure("token");
        assertNotEquals(registered, reset);

        // "secret1" is one character short of the new password. The server refuses it with a
        // message, and the stored token stays the reset one.
        app.webApiClient.login(MOBILE, "secret1", false);
        LoginEvent refused = answers.next(LoginEvent.class);
        assertTrue(refused.isHasError());
        assertEquals("شماره موبایل یا رمز عبور درست نیست.", refused.getMessage());
        assertEquals(reset, secure("token"));

        app.webApiClient.login(MOBILE, "secret12", false);
        // A successful login stores a fresh token that the server knows, and it loads the user for
        // MOBILE.
        assertTrue(answers.next(LoginEvent.class).isLoggedIn());
        assertNotEquals(reset, secure("token"));
        assertTrue(servers.main.accounts.byToken.containsKey(secure("token")));
        assertEquals(MOBILE, app.webApiClient.getUser().getMobile());
    }
}
