/*
 * Tests MediServiceActivity, whose fragment tagged "Medi_Service_Fragment" has a WebView as its
 * view. The first test checks that the portal opens on the AUTHENTICATE address with a bearer
 * header holding the user's newest token, then that the messages dialog appears. The second test
 * calls the WebViewClient's callbacks directly to act out navigation and failures. It checks that
 * the refresh button appears after an error, and that back closes the activity from one page but
 * not from another.
 */
package activities;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import Fragments.MediServiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The medical services portal (MediServiceActivity and its WebView fragment). */
public class MediServiceTest extends StubbedAppTest {
    private static final String AUTHENTICATE = "https://service.clinicapp.example/Authenticate";

    private static MediServiceActivity open(String mobile) {
        signIn(mobile);
        return Robolectric.buildActivity(MediServiceActivity.class).setup().get();
    }

    private static WebView page(MediServiceActivity activity) {
        // The fragment's root view is the WebView itself, so it can be cast directly.
        return (WebView) activity.getSupportFragmentManager().findFragmentByTag("Medi_Service_Fragment").getView();
    }

    @Test
    public void opensThePortalSignedInWithTheUsersTokenAndShowsItsMessages() {
        MediServiceActivity activity = open("09120003501");
        WebView page = page(activity);
        assertEquals(AUTHENTICATE, shadowOf(page).getLastLoadedUrl());
        // reduce keeps the last matching entry in byToken's iteration order, which gives the token
        // the page should send.
        String token = servers.main.accounts.byToken.entrySet().stream()
                .filter(e -> e.getValue().mobile.equals("09120003501")).reduce((a, b) -> b).get().getKey();
        assertEquals("Bearer " + token, shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
        waitFor("the service messages", () -> {
            idleFor(100);
            return activity.getSupportFragmentManager().findFragmentByTag("messages_slider_dialog") != null;
        });
    }

    @Test
    public void offersRefreshAfterAnErrorAndLeavesOnBackOnlyFromTheStartPage() {
        MediServiceActivity activity = open("09120003502");
        WebView page = page(activity);
        WebViewClient client = shadowOf(page).getWebViewClient();
        View refresh = activity.findViewById(R.id.imgRefresh);
        // A host-lookup error on the AUTHENTICATE page hides the page and shows the refresh
        // button.
        client.doUpdateVisitedHistory(page, AUTHENTICATE, false);
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "offline", AUTHENTICATE);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, page.getVisibility());

        refresh.performClick();
        // Refresh builds a new page, so the page and its client are read again. The client's
        // onPageFinished swaps the two views back.
        page = page(activity);
        client = shadowOf(page).getWebViewClient();
        assertEquals(AUTHENTICATE, shadowOf(page).getLastLoadedUrl());
        client.onPageFinished(page, AUTHENTICATE);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());

        // Back on the Visits page leaves the activity open, while back on the site's root page
        // finishes it.
        client.doUpdateVisitedHistory(page, "https://service.clinicapp.example/Visits", false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        client.doUpdateVisitedHistory(page, "https://service.clinicapp.example/", false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
