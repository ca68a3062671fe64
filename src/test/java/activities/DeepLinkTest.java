/*
 * Checks how SplashActivity routes view intents that use the app's link scheme, written as
 * host/id. On a cold start the splash hands off to MainActivity, which then starts the linked
 * item's screen. When MainActivity is already running, the splash finishes during creation and the
 * item screen is started from MainActivity. A non-numeric id or an unknown host starts nothing.
 * Links become item screens with either a serialized model or a plain string id as the extra.
 */
package activities;

import Models.Lab;
import Models.Product;

import android.content.Intent;
import android.net.Uri;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static activities.MainActivityTest.nextActivity;
import static activities.MainActivityTest.startMain;
import static activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeepLinkTest extends StubbedAppTest {

    @Before
    public void signInUser() {
        signIn("09120001401");
        // commit writes the flag synchronously, so it is already stored before any activity in
        // these tests reads it.
        app().editor.putBoolean("isFirstRun", false).commit();
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void linkStartsTheAppOnItsItem() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link("pelvatro://lab/2")).setup().get();
        // Advances the looper clock a second so delayed work posted by the splash has run before
        // its started intent is read.
        idleFor(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(next).getIntentClass());
        MainActivity main = startMain(next).get();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LabDetailActivity.class, shadowOf(detail).getIntentClass());
        // The id 2 comes from the link's path segment and travels inside a serialized Lab, not as
        // a bare number.
        assertEquals(2, ((Lab) detail.getSerializableExtra("lab_detail_bundle")).getId());

        LabDetailActivity lab = Robolectric.buildActivity(LabDetailActivity.class, detail).setup().get();
        // The detail screen loads the lab by id, so waitFor polls until the name from the stub
        // data fills the name view.
        waitFor("the lab", () -> text(lab.getWindow().getDecorView(), R.id.labDetail_txt_faName).equals("آلانین ترانس\u200cآمیناز"));
    }

    @Test
    public void linkInTheRunningAppOpensItsTarget() {
        MainActivity main = startMain();
        // Only create() runs, because with MainActivity already started the splash is expected to
        // finish inside onCreate, as the next line asserts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link("pelvatro://treat/0")).create().get();
        assertTrue(splash.isFinishing());
        assertEquals(TreatActivity.class, nextActivity(main));

        // Each further link is delivered the same way, and nextActivity(main) reads what main
        // started in response.
        Robolectric.buildActivity(SplashActivity.class, link("pelvatro://service/0")).create();
        assertEquals(MediServiceActivity.class, nextActivity(main));
        Robolectric.buildActivity(SplashActivity.class, link("pelvatro://care/3")).create();
        Intent care = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class, shadowOf(care).getIntentClass());
        assertEquals(3, ((Product) care.getSerializableExtra("product_bundle")).getId());
        Robolectric.buildActivity(SplashActivity.class, link("pelvatro://shop/12")).create();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopActivity.class, shadowOf(shop).getIntentClass());
        // The shop id arrives as the string "12" under an extra key that contains a space, unlike
        // the numeric ids in model extras.
        assertEquals("12", shop.getStringExtra("id-product- detail-bundle"));

        Robolectric.buildActivity(SplashActivity.class, link("pelvatro://drug/x")).create();
        Robolectric.buildActivity(SplashActivity.class, link("pelvatro://unknown/1")).create();
        // One null check covers both links above: neither the non-numeric id nor the unknown host
        // started anything from main.
        assertNull(nextActivity(main));
    }
}
