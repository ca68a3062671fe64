/*
 * Drives the shop's wish list through the UI. It seeds five wished products for a new customer and
 * lowers the server's page size to three. It then checks that scrolling to the end loads the
 * second page. Finally it unbookmarks the first product from its detail screen and checks that the
 * list drops it and survives the back press.
 */
package com.pelvatro.app.features.feature_shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;
import com.pelvatro.app.features.feature_shop.feature_wishlist.presentation.WishListFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class WishListTest extends ShopScreenTest {

    /**
     * Product n is read as the n-th entry of the server's products array, so ids 1 to 5 map to
     * indexes 0 to 4.
     */
    private static String name(int product) {
        return servers.shop.data.getAsJsonArray("products").get(product - 1).getAsJsonObject().get("name").getAsString();
    }

    @Test
    public void wishListPagesAndDropsAProductRemovedInItsDetail() {
        String mobile = "09120005601";
        openShop(mobile, null);
        waitFor("the shop customer", () -> customer(mobile) != null);
        customer(mobile).wishlist.addAll(List.of(1, 2, 3, 4, 5));
        // Five wished products at three per page need two pages; the finally block puts back the
        // page size that other tests share.
        servers.shop.perPage = 3;
        try {
            tab(R.id.shopProfileFragment);
            click(fragment(ShopProfileFragment.class).getView(), R.id.mBtnFavList);
            RecyclerView list = fragment(WishListFragment.class).getView().findViewById(R.id.rvWish);
            // 4 is the three rows of page one plus the loading row shown while more may follow.
            waitTicking("the first page and its loading row", () -> list.getAdapter().getItemCount() == 4);
            scrollToEnd(list);
            waitTicking("the last page", () -> list.getAdapter().getItemCount() == 5);
            assertEquals(name(5), text(row(list, 4), R.id.txtTitle));

            row(list, 0).performClick();
            View detail = fragment(ShopProductDetailFragment.class).getView();
            waitFor("the product", () -> detail.findViewById(R.id.action_aImg_bookmark).isEnabled());
            click(detail, R.id.action_aImg_bookmark);
            waitFor("the removal", () -> !customer(mobile).wishlist.contains(1));
            // Removing product 1 leaves four rows, so product 2 moves to the top.
            waitTicking("the list without it", () -> list.getAdapter().getItemCount() == 4 && text(row(list, 0), R.id.txtTitle).equals(name(2)));
            shop.onBackPressed();
            // Getting the same RecyclerView back after the back press shows that the fragment's
            // view was kept, not rebuilt.
            assertEquals(list, fragment(WishListFragment.class).getView().findViewById(R.id.rvWish));
        } finally {
            servers.shop.perPage = 10;
        }
    }
}
