/*
 * Base for shop fragments that gives them keyboard control, back-stack popping and one shared way
 * to push a fragment into the shop container. Pushes made by addParenFragment go on the parent
 * fragment manager's back stack under their tag, which the tag form of back can later pop.
 * handleBannerLink turns a banner link into such a push.
 */
package com.pelvatro.app.features.feature_shop.presentation.util;

import Helpers.KeyboardInputHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchResultFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.util.BannerLinkController;

public class BaseFragment extends Fragment {

    //hide virtual keyboard
    protected void hideKeyboard() {
        // Returns quietly when the fragment is not attached, since the helper needs a context.
        if (getContext() == null)
            return;

        KeyboardInputHelper.getKeyboardInput().hideKeyboard(getContext());
    }

    protected void showKeyboard() {
        if (getContext() == null)
            return;

        KeyboardInputHelper.getKeyboardInput().showKeyboard(getContext());
    }

    //pop shown fragment from backstack
    protected void back(String tag) {
        hideKeyboard();
        // Inclusive pop: removes the entry added under this tag and every entry above it, so a tag
        // passed to addParenFragment closes that screen.
        getParentFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void back() {
        hideKeyboard();
        getParentFragmentManager().popBackStack();
    }

    protected void back(int id) {
        hideKeyboard();
        getParentFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    //transition animation
    protected FragmentTransaction transit(FragmentTransaction transaction,
                                          int transitionStyle) {

        return transaction.setTransition(transitionStyle);
    }

    protected FragmentTransaction transit(FragmentTransaction transaction) {
        return transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    protected void addParenFragment(Fragment fragment, String tag) {

        if (fragment == null)
            return;

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

        // Adds on top rather than replacing, so the screen below stays in the container under the
        // new one.
        transaction.add(R.id.shop_fragment_container, fragment, tag);

        transaction.addToBackStack(tag);

        transit(transaction).commit();
    }


    protected void handleBannerLink(String link) {
        BannerLinkController.BannerLinkPack pack =
                new BannerLinkController(link).getPack();

        // A link that parses to nothing, or to no type, does nothing.
        if (pack == null || pack.getType() == null) {
            return;
        }

        if (pack.getType() == BannerLinkController.LinkType.PRODUCT) {
            // A product link without an id, or a search link without meta search, is ignored;
            // other link types fall through with no action.
            if (pack.getProductId() !=null){
                addParenFragment(ShopProductDetailFragment.newInstance(pack.getProductId().intValue()),
                        "Product_Detail_Fragment");
            }

        } else if (pack.getType() == BannerLinkController.LinkType.SEARCH) {
            if (pack.getMetaSearch() == null)
                return;

            addParenFragment(SearchResultFragment.newInstance(pack.getMetaSearch()),
                    "Search_Result_Fragment");
        }

    }
}
