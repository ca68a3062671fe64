/*
 * Builds the page list for a favorites pager. Five fragments are created in a fixed order on every
 * construction, and up to three more are appended only when the given title list contains the
 * matching string resource. getItem and getCount both read that one list, so position i is always
 * the i-th fragment added.
 */
package adapter;

import Fragments.FavoritesComplementFragment;
import Fragments.FavoritesDrugFragment;
import Fragments.FavoritesLabFragment;
import Fragments.FavoritesMedinarFragment;
import Fragments.FavoritesProductFragment;
import Fragments.FavoritesTreatFragment;
import Fragments.FavoritesTrickFragment;
import Fragments.FavoritesTutorialFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class FavViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> pageTitle;
    private List<Fragment> fragments = new ArrayList<>();

    public FavViewPagerAdapter(FragmentManager fm, List<String> pageTitle) {
        super(fm);
        this.pageTitle = pageTitle;
        fragments.add(new FavoritesProductFragment());
        fragments.add(new FavoritesDrugFragment());
        fragments.add(new FavoritesTreatFragment());
        fragments.add(new FavoritesLabFragment());
        fragments.add(new FavoritesMedinarFragment());

        // Each optional page is checked in turn, medinfo, mediplus, then medi_clip, so a missing
        // title moves every later fragment down one position. The lookup needs
        // App.getApp().ACTIVITY to be set before construction.
        if (pageTitle.contains(App.getApp().ACTIVITY.getString(R.string.medinfo))){
            fragments.add(new FavoritesTrickFragment());
        }
        if (pageTitle.contains(App.getApp().ACTIVITY.getString(R.string.mediplus))){
            fragments.add(new FavoritesComplementFragment());
        }
        if (pageTitle.contains(App.getApp().ACTIVITY.getString(R.string.medi_clip))){
            fragments.add(new FavoritesTutorialFragment());
        }

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
