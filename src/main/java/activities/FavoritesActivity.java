/*
 * Shows the user's saved favorites as swipeable tabs, with a pager and tab strip built from one
 * ordered list of titles. Five tabs are always present, and up to three more (trick, complement,
 * tutorial) are added when their flags in the app's shared preferences parse as true. An optional
 * "FavCol" extra picks the starting tab by mapping a key to a code, the code to a title, and the
 * title to its index in that list. On each resume the fragment on the current page is told to
 * refresh, and a storage-permission result is forwarded to listeners through the event bus.
 */
package activities;

import Events.StoragePermissionsEvent;

import Fragments.FavoritesComplementFragment;
import Fragments.FavoritesDrugFragment;
import Fragments.FavoritesLabFragment;
import Fragments.FavoritesMedinarFragment;
import Fragments.FavoritesProductFragment;
import Fragments.FavoritesTreatFragment;
import Fragments.FavoritesTrickFragment;
import Fragments.FavoritesTutorialFragment;

import Helpers.PermissionHelper;
import Helpers.SecureSharedPrefHelper;

import adapter.FavViewPagerAdapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoritesActivity extends ActivityEnhanced {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FavViewPagerAdapter adapter;
    /**
     * Index of the tab chosen from the "FavCol" extra; it stays -1 when the chosen tab's title is
     * not in the list, for example when that optional tab is disabled.
     */
    private int currentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        initViews();
        // The order of this list fixes each tab's position, and the adapter builds its pages from
        // it, so the index lookups further down depend on this order.
        List<String> listTabTitle = new ArrayList<>();
        listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.medi_care));
        listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.medi_drug));
        listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.medi_treat));
        listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.lab));
        listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.medinar));
        // Optional tabs are appended after the five fixed ones in the order trick, complement,
        // tutorial; the tab lookup below must follow the same order.
        if (enableTrick())
            listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.medinfo));
        if (enableComplement())
            listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.mediplus));
        if (enableTutorial())
            listTabTitle.add(App.getApp().ACTIVITY.getString(R.string.medi_clip));


        adapter = new FavViewPagerAdapter(getSupportFragmentManager(), listTabTitle);
        viewPager.setAdapter(adapter);
        // The pager keeps up to six pages on each side of the current one alive, so with at most
        // eight tabs nearly every page stays created while the user swipes.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setCurrentItem(0, true);
        // Links the tab strip to the pager so it creates one tab per adapter page; this must run
        // after setAdapter, or no tabs would be created.
        tabLayout.setupWithViewPager(viewPager);


        TabLayout.Tab careTab = tabLayout.getTabAt(0);
        TabLayout.Tab drugTab = tabLayout.getTabAt(1);
        TabLayout.Tab treatTab = tabLayout.getTabAt(2);
        TabLayout.Tab labTab = tabLayout.getTabAt(3);
        TabLayout.Tab medinarTab = tabLayout.getTabAt(4);
        TabLayout.Tab trickTab = null;
        TabLayout.Tab tutorialTab = null;
        TabLayout.Tab complementTab = null;

        // Optional tabs start at index 5 and the counter moves on only when a tab is present. With
        // trick disabled and complement enabled, complement gets index 5 and tutorial index 6.
        int tabNumber = 5;


        if (enableTrick()) {
            trickTab = tabLayout.getTabAt(tabNumber++);
        }
        if (enableComplement()) {
            complementTab = tabLayout.getTabAt(tabNumber++);
        }
        if (enableTutorial()) {
            // No increment here, because tutorial is the last optional tab.
            tutorialTab = tabLayout.getTabAt(tabNumber);
        }

        // Each title is set again on the tab itself, and each tab is checked for null because an
        // optional tab is null when its flag is off.
        if (drugTab != null)
            drugTab.setText(getString(R.string.medi_drug));
        if (careTab != null)
            careTab.setText(getString(R.string.medi_care));
        if (complementTab != null)
            complementTab.setText(getString(R.string.mediplus));
        if (trickTab != null)
            trickTab.setText(getString(R.string.medinfo));
        if (tutorialTab != null)
            tutorialTab.setText(getString(R.string.medi_clip));
        if (treatTab != null)
            treatTab.setText(getString(R.string.medi_treat));
        if (labTab != null)
            labTab.setText(getString(R.string.lab));
        if (medinarTab != null)
            medinarTab.setText(getString(R.string.medinar));


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing or unrecognised key leaves page at -1, which the second switch sends to
            // the default branch, the care tab.
            String aString = bundle.getString("FavCol", "");
            int page = -1;
            switch (aString) {
                case "drugCol":
                    page = 0;
                    break;
                case "productCol":
                    page = 1;
                    break;
                case "complementCol":
                    page = 3;
                    break;
                case "trickCol":
                    page = 4;
                    break;
                case "tutorialCol":
                    page = 5;
                    break;
                case "treatCol":
                    page = 6;
                    break;
                case "labCol":
                    page = 7;
                    break;
                case "medinarCol":
                    page = 8;
                    break;
            }
            // Titles are looked up rather than using fixed indexes because optional tabs shift
            // positions. For example, with trick off and complement on, "complementCol" gives code
            // 3 and resolves to index 5.
            switch (page) {
                case 0:
                    currentPos = searchInArrayList(listTabTitle, App.getApp().ACTIVITY.getString(R.string.medi_drug));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
                case 3:
                    currentPos = searchInArrayList(listTabTitle,
                            App.getApp().ACTIVITY.getString(R.string.mediplus));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
                case 4:
                    currentPos = searchInArrayList(listTabTitle,
                            App.getApp().ACTIVITY.getString(R.string.medinfo));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
                case 5:
                    currentPos = searchInArrayList(listTabTitle,
                            App.getApp().ACTIVITY.getString(R.string.medi_clip));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
                case 6:
                    currentPos = searchInArrayList(listTabTitle,
                            App.getApp().ACTIVITY.getString(R.string.medi_treat));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
                case 7:
                    currentPos = searchInArrayList(listTabTitle,
                            App.getApp().ACTIVITY.getString(R.string.lab));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
                case 8:
                    currentPos = searchInArrayList(listTabTitle,
                            App.getApp().ACTIVITY.getString(R.string.medinar));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
                default:
                    currentPos = searchInArrayList(listTabTitle, App.getApp().ACTIVITY.getString(R.string.medi_care));
                    viewPager.setCurrentItem(currentPos, true);
                    break;
            }
            // The listener is only registered when the intent carries extras. It turns sliding on
            // while the first page is showing and off on every other page.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (i == 0) {
                        enableSliding(true);
                    } else {
                        enableSliding(false);
                    }
                }

                @Override
                public void onPageSelected(int i) {
                    if (i == 0) {
                        enableSliding(true);
                    } else {
                        enableSliding(false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Called before any view is used in onCreate; it turns off the sliding gesture from the start
     * and binds the back button, tab strip and pager.
     */
    private void initViews() {
        lockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout = findViewById(R.id.favorites_tabLyt);
        viewPager = findViewById(R.id.favorites_vp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is only null if onCreate did not finish. Only the page currently visible is
        // asked to refresh, so favorites changed in another screen show up after returning.
        if (adapter != null) {
            int curr = viewPager.getCurrentItem();
            // The adapter returns the fragment for the current position; at most one instanceof
            // check matches, and that type's onRefresh runs.
            Fragment fragment = adapter.getItem(curr);
            if (fragment instanceof FavoritesProductFragment) {
                ((FavoritesProductFragment) fragment).onRefresh();
            }
            if (fragment instanceof FavoritesDrugFragment) {
                ((FavoritesDrugFragment) fragment).onRefresh();
            }
            if (fragment instanceof FavoritesComplementFragment) {
                ((FavoritesComplementFragment) fragment).onRefresh();
            }
            if (fragment instanceof FavoritesTrickFragment) {
                ((FavoritesTrickFragment) fragment).onRefresh();
            }
            if (fragment instanceof FavoritesTutorialFragment) {
                ((FavoritesTutorialFragment) fragment).onRefresh();
            }
            if (fragment instanceof FavoritesTreatFragment) {
                ((FavoritesTreatFragment) fragment).onRefresh();
            }
            if (fragment instanceof FavoritesLabFragment) {
                ((FavoritesLabFragment) fragment).onRefresh();
            }
            if (fragment instanceof FavoritesMedinarFragment) {
                ((FavoritesMedinarFragment) fragment).onRefresh();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionHelper.getPermission().WRITE_REQUEST_CODE == requestCode) {
            // An empty result array, as when the permission request is cancelled, is treated as a
            // denial and goes to the else branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(new StoragePermissionsEvent(true, "دسترسی داده شد."));
            } else {
                PermissionHelper.getPermission().setShouldShowStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        }
    }


    /**
     * Boolean.parseBoolean is true only for the text "true" in any letter case, so a missing or
     * null value disables the tab. Each call reads the preferences again, and onCreate calls each
     * flag twice.
     */
    private boolean enableTrick() {
        return Boolean.parseBoolean(SecureSharedPrefHelper.getInstance(this,
                "pelvatro", "pelvaTroApplication#",
                true)
                .getString("enable_tri"));
    }

    private boolean enableComplement() {
        return Boolean.parseBoolean(SecureSharedPrefHelper.getInstance(this,
                "pelvatro", "pelvaTroApplication#",
                true)
                .getString("enable_com"));
    }

    private boolean enableTutorial() {
        return Boolean.parseBoolean(SecureSharedPrefHelper.getInstance(this,
                "pelvatro", "pelvaTroApplication#",
                true)
                .getString("enable_tut"));
    }

    /**
     * Linear scan returning the index of the first exact match, or -1 when no title is equal to
     * the name.
     */
    private int searchInArrayList(List<String> aList, String name) {
        for (int i = 0; i < aList.size(); i++) {
            if (aList.get(i).equals(name)) {
                return i;
            }
        }

        return -1;
    }
}
