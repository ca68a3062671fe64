/*
 * Base activity that applies the saved night-mode preference before creation, wires a navigation
 * drawer that slides from the end edge, and turns drawer item taps into screen launches, a bottom
 * sheet or an EventBus post. A subclass must call initDrawer after setting a layout that holds the
 * drawer ids, because onNavigationItemSelected and onBack use the drawer field it assigns. Theme
 * changes arrive as ThemeEvent: the handler flips isNightMode, applies the new mode and saves it
 * under the same "night-mode" key that configTheme reads on the next creation.
 */
package com.pelvatro.app;

import Events.ThemeEvent;
import Events.UpdateFromDrawerEvent;

import Fragments.BottomSheet.SettingsBottomSheet;

import Helpers.ShareHelper;

import activities.FavoritesActivity;
import activities.MainActivity;
import activities.ProfileActivity;
import activities.WebActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityDrawer extends ActivityEnhanced implements NavigationView.OnNavigationItemSelectedListener {


    public  boolean isThemeChanging = false;
    public static boolean darkModeChecked = false;
    public static boolean cacheModeChecked = false;
    protected DrawerLayout drawer;
    protected NavigationView navigationView;
    protected CircleImageView cImProfDrawer;
    protected TextView txtUserNameDrawer;
    protected View badgeViewInDrawerItem;
    protected View badgeView;
    private Bundle webActivityBundle;
    private SettingsBottomSheet settingsBottomSheet;

    /**
     * Mirrors the stored preference; configTheme loads it and onThemeEvent flips it, so the two
     * stay in step.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so the night mode is already set when the base class builds
        // the activity.
        configTheme();

        super.onCreate(savedInstanceState);

    }

    /**
     * Every lookup here assumes the ids exist in the current layout; a missing view gives null and
     * the next call on it throws.
     */
    protected void initDrawer() {

        drawer = super.findViewById(R.id.drawer_layout);
        navigationView = super.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        View btnMenu = super.findViewById(R.id.action_aImg_menu);

        // The drawer opens from GravityCompat.END, and every close and open check below uses the
        // same edge.
        btnMenu.setOnClickListener(v -> drawer.openDrawer(GravityCompat.END));


        badgeView = findViewById(R.id.main_view_badge);
        // The update item's badge sits inside its action view, so that item needs an action view
        // for this lookup to work.
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.nav_update);
        View actionView = menuItem.getActionView();
        badgeViewInDrawerItem = actionView.findViewById(R.id.drawer_view_badge);


        View headView = navigationView.getHeaderView(0);

        cImProfDrawer = headView.findViewById(R.id.navHeader_cImg_prof);

        cImProfDrawer.setOnClickListener(v -> ActivityDrawer.super.runActivity(ProfileActivity.class));

        txtUserNameDrawer = headView.findViewById(R.id.navHeader_txt_name);

        TextView txtVersion = headView.findViewById(R.id.navigationHeader_txt_version);

        // The version label is a fixed "8.5" filled into the {0} placeholder.
        txtVersion.setText(MessageFormat.format("نسخه {0}", "8.5"));

        // The name is shown only when the user and both name parts are non-null; otherwise the
        // label keeps its layout text.
        if (App.getApp().webApiClient.getUser() != null &&
                App.getApp().webApiClient.getUser().getFname() != null &&
                App.getApp().webApiClient.getUser().getLname() != null) {


            // For first name "A" and last name "B" this gives the dr_prof prefix followed by "A
            // B".
            String fullName = getString(R.string.dr_prof) +
                    App.getApp().webApiClient.getUser().getFname() + " " + App.getApp().webApiClient.getUser().getLname();
            txtUserNameDrawer.setText(fullName);
        }
    }

    private void configTheme() {

        isNightMode = App.getApp().preferences.getBoolean("night-mode", false);
        AppCompatDelegate.setDefaultNightMode(isNightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // One bundle is reused across taps; each web item overwrites the "TypeOfUrl" key before
        // launching.
        if (webActivityBundle == null) webActivityBundle = new Bundle();

        switch (item.getItemId()) {

            case R.id.nav_setting:

                // The sheet is built once and reused until a destroyed-view ThemeEvent clears it.
                if (settingsBottomSheet == null) settingsBottomSheet = new SettingsBottomSheet();
                settingsBottomSheet.show(getSupportFragmentManager(), null);
                break;
            case R.id.nav_info:

                webActivityBundle.putString("TypeOfUrl", "INFO");
                runActivity(WebActivity.class, webActivityBundle);
                break;
            case R.id.nav_favorites:

                ActivityDrawer.super.runActivity(FavoritesActivity.class);
                break;
            case R.id.nav_rules:

                webActivityBundle.putString("TypeOfUrl", "RULES");
                runActivity(WebActivity.class, webActivityBundle);
                break;
            case R.id.nav_guide:

                webActivityBundle.putString("TypeOfUrl", "GUIDE");
                runActivity(WebActivity.class, webActivityBundle);
                break;
            case R.id.nav_call:

                webActivityBundle.putString("TypeOfUrl", "CONTACT");
                runActivity(WebActivity.class, webActivityBundle);
                break;
            case R.id.nav_update:

                // The update item posts an event instead of opening a screen, leaving the work to
                // subscribers.
                EventBus.getDefault().post(new UpdateFromDrawerEvent(true));
                break;
            case R.id.nav_share:

                ShareHelper.getShare().shareApp(ActivityDrawer.this);
                break;
            default:
                // Any other id, such as a home item, falls back to MainActivity.
                super.runActivity(MainActivity.class, true);
                break;
        }
        // Every branch ends here, so the drawer always closes and the tap is reported as handled.
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * Only closes an open drawer; when it is already closed this does nothing.
     */
    protected void onBack() {

        if (drawer.isDrawerOpen(GravityCompat.END))
            drawer.closeDrawer(GravityCompat.END);
    }


    @Subscribe
    public void onThemeEvent(ThemeEvent event) {

        try {
            // A destroyed-view event only dismisses and drops the sheet, so the next settings tap
            // creates a fresh one.
            if (event.isViewDestroyed()) {

                if (settingsBottomSheet != null) {
                    settingsBottomSheet.dismiss();
                    settingsBottomSheet = null;
                }
            } else {

                // Applies the opposite of the current flag: with isNightMode false this sets
                // MODE_NIGHT_YES, then the flag becomes true and true is saved.
                AppCompatDelegate.setDefaultNightMode(isNightMode ?
                        AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);


                isNightMode = !isNightMode;

                // Saved under the key configTheme reads, so the next onCreate starts in the new
                // mode.
                App.getApp().editor.putBoolean("night-mode", isNightMode).apply();

            }
        } catch (Exception ignored) {

        }
    }
}
