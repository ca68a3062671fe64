/*
 * Builds product detail pages from a list of KeyValue pairs. Each page is a ProductDetailFragmnet
 * made from one entry's value, its title is that entry's name, and the page count is the list
 * size. The list is held by reference, so each lookup uses its current contents.
 */
package adapter;

import Fragments.ProductDetailFragmnet;

import Models.KeyValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ProductDetailViewPagerAdapter extends FragmentPagerAdapter {
    private List<KeyValue> infos;

    public ProductDetailViewPagerAdapter(@NonNull FragmentManager fm, List<KeyValue> infos) {
        super(fm);
        this.infos = infos;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ProductDetailFragmnet.newInstance(infos.get(position).getValue());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return infos.get(position).getName();
    }

    @Override
    public int getCount() {
        return infos.size();
    }
}
