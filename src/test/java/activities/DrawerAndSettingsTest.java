/*
 * Covers the navigation drawer in MainActivity and the settings sheet it opens. openDrawer clicks
 * the menu icon and draws frames so the slide animation finishes before it checks that the drawer
 * is open at the END edge. Each menu item is fired through performIdentifierAction and its started
 * intent is checked. The settings test flips switches and the compose font slider, then confirms.
 * It checks the result in the stub account, the shared preferences, the cached user, the night
 * mode and a newly built WebActivity.
 */
package activities;

import Fragments.BottomSheet.SettingsBottomSheet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function0;

import stubserver.StubServer.Account;

import static activities.MainActivityTest.nextActivity;
import static activities.MainActivityTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerAndSettingsTest extends StubbedAppTest {
    private static final String MOBILE = "09120000901";

    @Before
    public void signInUser() {
        signIn(MOBILE);
    }

    private static NavigationView openDrawer(MainActivity main) {
        main.findViewById(R.id.action_aImg_menu).performClick();
        // Opening is animated, so isDrawerOpen is only true after these frames have run.
        frames(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));
        return main.findViewById(R.id.nav_view);
    }

    /** Draws the screen frame by frame for half a second, which runs the drawer's slide. */
    private static void frames(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view; createBitmap throws on a zero width or
        // height, so the activity must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 steps of 17 ms give about 510 ms of frames at roughly 60 per second.
        for (int i = 0; i < 30; i++) {
            idleFor(17);
            root.draw(canvas);
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = startMain();
        NavigationView nav = openDrawer(main);
        Intent info = null;
        // Map.of has no fixed iteration order, so the INFO intent is picked out by its value
        // rather than by position.
        for (Map.Entry<Integer, String> page : Map.of(R.id.nav_info, "INFO", R.id.nav_guide, "GUIDE",
                R.id.nav_rules, "RULES", R.id.nav_call, "CONTACT").entrySet()) {
            nav.getMenu().performIdentifierAction(page.getKey(), 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class, shadowOf(next).getIntentClass());
            assertEquals(page.getValue(), next.getStringExtra("TypeOfUrl"));
            // Keeps the INFO intent so a WebActivity can be built from it after the loop.
            if (page.getValue().equals("INFO"))
                info = next;
        }
        nav.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        assertEquals(FavoritesActivity.class, nextActivity(main));
        nav.getHeaderView(0).findViewById(R.id.navHeader_cImg_prof).performClick();
        assertEquals(ProfileActivity.class, nextActivity(main));
        nav.getMenu().performIdentifierAction(R.id.nav_update, 0);
        // The update item starts no screen; it only shows a toast, whose exact text is checked.
        assertEquals("نسخه شما به‌روز است.", toastText());
        frames(main);
        // Choosing items closes the drawer with the same slide, hence another run of frames before
        // the check.
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.END));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, info).setup().get();
        assertEquals("https://api.healthportal.example/page/about_app", shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }

    @Test
    public void settingsAreSavedOnTheServerAndApplied() {
        MainActivity main = startMain();
        openDrawer(main).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // Gives the bottom sheet half a second to be added before the fragment list is searched.
        idleFor(500);
        SettingsBottomSheet sheet = (SettingsBottomSheet) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingsBottomSheet).findFirst().get();
        View view = sheet.requireView();
        view.findViewById(R.id.bottomsheetSettings_switch_darkMode).performClick();
        view.findViewById(R.id.bottomsheetSettings_switch_cache).performClick();
        // Each click toggles its switch; the assertions below expect dark mode and cache to end on
        // and SMS to end off.
        view.findViewById(R.id.bottomsheetSettings_switch_sms).performClick();
        // The last clickable node is the slider's large step, which produces the LARGE font size
        // checked below.
        clickLast((ComposeView) view.findViewById(R.id.bottomsheetSettings_composeView));
        view.findViewById(R.id.bottomsheetSettings_mBtn_ok).performClick();
        // Saving goes through the server, so the night-mode preference turning true marks the end
        // of that round trip.
        waitFor("the settings", () -> app().preferences.getBoolean("night-mode", false));

        Account account = servers.main.accounts.byMobile.get(MOBILE);
        assertTrue(account.dark);
        assertTrue(account.cache);
        assertFalse(account.sms);
        assertTrue(account.notice);
        assertTrue(app().preferences.getBoolean("caching-medinar-enabled", false));
        assertEquals("LARGE", app().preferences.getString("font-size", null));
        assertFalse(app().webApiClient.getUser().isSms());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Confirming also dismisses the sheet.
        assertFalse(sheet.isAdded());

        Intent info = new Intent(main, WebActivity.class).putExtra("TypeOfUrl", "INFO");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, info).setup().get();
        // With dark mode on, the same INFO page is loaded with a theme=dark query added.
        assertEquals("https://api.healthportal.example/page/about_app?theme=dark",
                shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());
        // The LARGE setting shows up as a 1.33 font scale, compared with a tolerance of 0.001.
        assertEquals(1.33f, web.getResources().getConfiguration().fontScale, 0.001f);
    }

    /** Clicks the last clickable node of a compose view: the font slider's large step. */
    @SuppressWarnings("unchecked")
    private static void clickLast(ComposeView composeView) {
        // The ComposeView's first child is its compose root, used for its semantics owner; only
        // nodes with an OnClick action are kept, and the list must be nonempty or the get below
        // throws.
        List<SemanticsNode> clickable = SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) composeView.getChildAt(0)).getSemanticsOwner(), false, true)
                .stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())).collect(Collectors.toList());
        ((AccessibilityAction<Function0<Boolean>>) clickable.get(clickable.size() - 1).getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }
}
