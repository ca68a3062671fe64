/*
 * Tests the home screen after the start-up sync. The first test checks the cards, badges and user
 * name built from the server data and account, and where each card click leads. The second test
 * checks how the update dialog behaves when an update is optional and when it is forced. The third
 * test checks the share card's dialog and the invitation it sends. startMain builds MainActivity
 * and waits for the loading spinner to go, so the checks run on synced data. Server data changed
 * by a test is put back in finally so other tests see the defaults.
 */
package activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stubserver.StubServer.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends StubbedAppTest {
    private static final String MOBILE = "09120000701";

    @Before
    public void signInUser() {
        signIn(MOBILE);
    }

    /** Starts the home screen as Splash does and waits for its start-up sync. */
    static ActivityController<MainActivity> startMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor("the stories", () -> controller.get().findViewById(R.id.main_spinkit).getVisibility() == View.GONE);
        return controller;
    }

    static MainActivity startMain() {
        return startMain(null).get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the class of the next started activity, or null if none was started. Robolectric
     * removes each intent as it is read, so each call sees the next one.
     */
    static Class<?> nextActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    @Test
    public void homeShowsTheSyncAndOpensTheSections() {
        // The account is changed on the server before MainActivity starts, so the sync picks up
        // the name and the added medinar.
        Account account = servers.main.accounts.byMobile.get(MOBILE);
        account.fname = "Sara";
        account.lname = "Rad";
        account.medinars.add(1);
        JsonObject sections = servers.main.data.getAsJsonObject("sections");
        // With the "com" section false the complement card is hidden.
        sections.addProperty("com", false);
        try {
            MainActivity main = startMain();
            View root = main.getWindow().getDecorView();
            View cards = main.findViewById(R.id.include_cards);
            assertEquals(View.GONE, cards.findViewById(R.id.main_mCard_complement).getVisibility());
            assertEquals(View.VISIBLE, cards.findViewById(R.id.main_mCard_tutorials).getVisibility());
            assertEquals("1", text(root, R.id.main_txtCard_uCount));
            assertEquals(View.VISIBLE, main.findViewById(R.id.badgeCLytMessage).getVisibility());
            assertEquals("4", text(root, R.id.badge_txt_message));
            assertEquals(String.valueOf(servers.main.data.getAsJsonArray("medinars").size()), text(cards, R.id.badge_text));
            // The user name is prefixed with the dr_prof string.
            assertEquals(main.getString(R.string.dr_prof) + "Sara Rad", text(root, R.id.actionMain_txt_username));
            assertEquals(servers.main.data.getAsJsonObject("share").get("d_title").getAsString(),
                    app().preferences.getString("d-share-title", null));
            // The saved share content ends with the account's reagent code.
            assertTrue(app().preferences.getString("share-content", "").endsWith(account.reagent_code));

            // Each click's result is read from the queue straight away. Because of that, the order
            // in which Map.of iterates does not affect which activity is compared.
            Map<Integer, Class<?>> screens = Map.of(R.id.main_mCard_drug, DrugActivity.class, R.id.main_mCard_cure, TreatActivity.class,
                    R.id.main_mCard_lab, LabActivity.class, R.id.main_mCard_catalog, HealthCatalogActivity.class,
                    R.id.main_mCard_medinar, MedinarActivity.class, R.id.main_mCard_tutorials, TutorialsActivity.class,
                    R.id.main_mCard_travel, MediServiceActivity.class, R.id.main_mCard_shop, ShopActivity.class,
                    R.id.main_mCard_msgBox, MessageActivity.class);
            for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
                main.findViewById(screen.getKey()).performClick();
                assertEquals(screen.getValue(), nextActivity(main));
            }
            // Opening MedinarActivity clears the medinar badge on home. The check is polled with
            // idle time because the update is asynchronous.
            Robolectric.buildActivity(MedinarActivity.class).setup();
            waitFor("the medinar badge gone", () -> {
                idleFor(50);
                return cards.findViewById(R.id.badgeCLyt).getVisibility() == View.GONE;
            });
        } finally {
            sections.addProperty("com", true);
        }
    }

    @Test
    public void updateIsOfferedOnceWhenOptionalAndEveryTimeWhenForced() {
        // An optional update is added first; "force" is set further down.
        JsonObject version = new JsonObject();
        version.addProperty("id", 5);
        version.addProperty("title", "نسخه ۹");
        version.addProperty("message", "نسخه تازه آماده است.");
        version.addProperty("link", "https://download.healthapp.example/app.apk");
        version.addProperty("vcode", 91);
        servers.main.data.add("version", version);
        try {
            ActivityController<MainActivity> first = startMain(null);
            // An update shows the dialog with its title and the badge on main_view_badge.
            Dialog dialog = dialogWith(R.id.dialogUpdate_txt_title);
            assertNotNull(dialog);
            assertEquals("نسخه ۹", text(dialog.getWindow().getDecorView(), R.id.dialogUpdate_txt_title));
            assertEquals(View.VISIBLE, first.get().findViewById(R.id.main_view_badge).getVisibility());
            // After cancelling, a second start shows no dialog, so an optional update is offered
            // only once.
            dialog.findViewById(R.id.dialogUpdate_mBtn_cancel).performClick();
            first.destroy();

            ActivityController<MainActivity> second = startMain(null);
            assertNull(dialogWith(R.id.dialogUpdate_txt_title));
            second.destroy();

            // When forced, the dialog comes back on the next start with no cancel button. The
            // direct button opens the link in an ACTION_VIEW intent while the dialog stays
            // showing.
            version.addProperty("force", true);
            MainActivity main = startMain();
            dialog = dialogWith(R.id.dialogUpdate_txt_title);
            assertEquals(View.GONE, dialog.findViewById(R.id.dialogUpdate_mBtn_cancel).getVisibility());
            dialog.findViewById(R.id.dialogUpdate_mBtn_direct).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://download.healthapp.example/app.apk", open.getDataString());
            assertTrue(dialog.isShowing());
        } finally {
            // The version entry is removed so later tests start with no update.
            servers.main.data.remove("version");
        }
    }

    @Test
    public void shareCardSharesTheServersInvitation() {
        MainActivity main = startMain();
        main.findViewById(R.id.main_mCard_share).performClick();
        // The dialog shows the server's d_title and d_body. Its share button closes it and starts
        // a chooser.
        Dialog dialog = dialogWith(R.id.dialogShare_txt_title);
        JsonObject share = servers.main.data.getAsJsonObject("share");
        assertEquals(share.get("d_title").getAsString(), text(dialog.getWindow().getDecorView(), R.id.dialogShare_txt_title));
        assertEquals(share.get("d_body").getAsString(), text(dialog.getWindow().getDecorView(), R.id.dialogShare_txt_content));
        dialog.findViewById(R.id.dialogShare_mBtn_share).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent's text is the server's body with "##" replaced by the account's reagent
        // code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(share.get("body").getAsString().replace("##", servers.main.accounts.byMobile.get(MOBILE).reagent_code),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
