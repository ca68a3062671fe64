/*
 * Checks both ways the server can end a session: deleting the token so requests are refused, and
 * setting the account's status to "reject". rejected signs in, changes the server account, then
 * starts the home screen, whose requests must meet the change; assertSentToRegistration then
 * checks that registration opens, the home screen finishes and the token is gone.
 */
package activities;

import android.content.Intent;

import com.pelvatro.app.StubbedAppTest;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer.Account;

/**
 * A session the server rejects (a 401, or the status "reject" in stories) sends the home
 * screen to registration and closes every screen.
 */
public class SessionTest extends StubbedAppTest {

    /** Signs in, then lets the server change the account before the home screen opens. */
    private static MainActivity rejected(String mobile, Consumer<Account> change) {
        // The order matters: signing in after the change would give a fresh token, and starting
        // MainActivity before it could let its requests go out unrejected.
        signIn(mobile);
        change.accept(servers.main.accounts.byMobile.get(mobile));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertSentToRegistration(MainActivity main) {
        // Peeks first so the intent is still there for getNextStartedActivity.
        waitFor("registration", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(secure("token"));
    }

    @Test
    public void unauthorizedAnswerEndsTheSession() {
        // Opened before the rejection, so the test can show an already open screen is finished
        // too.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Removes every token mapped to this very Account, compared by identity, so the stored
        // token becomes unknown to the server.
        MainActivity main = rejected("09121000301", a -> servers.main.accounts.byToken.values().removeIf(t -> t == a));
        assertSentToRegistration(main);
        assertNull(app().webApiClient.getUser());
        // After sign-out the User preference holds the string "null", not an empty value.
        assertEquals("null", app().preferences.getString("User", ""));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void rejectedStatusEndsTheSession() {
        MainActivity main = rejected("09121000302", a -> a.status = "reject");
        assertSentToRegistration(main);
    }
}
