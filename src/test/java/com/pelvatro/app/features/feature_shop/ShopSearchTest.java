/*
 * Checks the shop's search screen, its not-found product request sheet and the category result
 * list against the stub shop server. Searches are typed into the search field, and results are
 * read from the adapter's differ list, which is what the list shows, including any loading row.
 * The category test shrinks the server's page size so that paging shows within a few rows. It puts
 * the size back in a finally block, so later tests get 10 per page again.
 */
package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.RequestProductBottomSheet;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchResultFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter.SearchAdapter;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopSearchTest extends ShopBuyerTest {

    private static SearchFragment openSearch(ShopActivity shop) {
        shop.findViewById(R.id.showHome_cardSearch).performClick();
        // The search opens as a fragment tagged Search_Shop_Fragment, and fragment waits for it to
        // appear.
        return fragment(shop, "Search_Shop_Fragment", SearchFragment.class);
    }

    private static List<Product2> results(View root) {
        return results((RecyclerView) root.findViewById(R.id.rvSearch));
    }

    private static List<Product2> results(RecyclerView list) {
        // The differ's current list is the list submitted to the adapter, so counts include the
        // loading row that paging adds at the end.
        return ((SearchAdapter) list.getAdapter()).getDiffer().getCurrentList();
    }

    @Test
    public void searchShowsTopSearchesResultsAndKeepsHistory() {
        ShopActivity shop = openShop("09120002001", new Intent());
        View root = openSearch(shop).requireView();
        RecyclerView top = root.findViewById(R.id.rvMostRecent);
        // Four top searches come from the server before anything is typed.
        waitFor("the top searches", () -> top.getAdapter().getItemCount() == 4);

        ((EditText) root.findViewById(R.id.edtSearch)).setText("دستکش");
        // Typing alone runs the search, and the first result for this term is product 4.
        waitFor("the results", () -> !results(root).isEmpty() && results(root).get(0).getId() == 4);
        // The term is kept in preferences under shop_search_history.
        assertEquals("دستکش", app().preferences.getString("shop_search_history", null));

        ((EditText) root.findViewById(R.id.edtSearch)).setText("دست");
        // The history is comma separated with the newest term first. A shorter term contained in
        // an earlier one is still added, which gives دست,دستکش.
        waitFor("a term inside an earlier one in the history",
                () -> "دست,دستکش".equals(app().preferences.getString("shop_search_history", null)));
    }

    @Test
    public void backLeavesSearchForTheShopHome() {
        ShopActivity shop = openShop("09120002004", new Intent());
        // The back arrow closes the search fragment.
        openSearch(shop).requireView().findViewById(R.id.aImgBack).performClick();
        waitFor("the search closed", () -> shop.getSupportFragmentManager().findFragmentByTag("Search_Shop_Fragment") == null);
        // A second of looper time lets the close finish before the search is opened again.
        idleFor(1000);
        openSearch(shop);
        // The system back does the same, and the home's search card is shown again afterwards.
        shop.onBackPressed();
        waitFor("the search closed again", () -> shop.getSupportFragmentManager().findFragmentByTag("Search_Shop_Fragment") == null);
        idleFor(1000);
        assertTrue(shop.findViewById(R.id.showHome_cardSearch).isShown());
    }

    @Test
    public void emptySearchOffersTheProductRequestWithSuggestions() {
        ShopActivity shop = openShop("09120002002", new Intent());
        View root = openSearch(shop).requireView();
        ((EditText) root.findViewById(R.id.edtSearch)).setText("ویلچر");
        TextView notFound = root.findViewById(R.id.txtNotFound);
        // The not-found text is waited for after a term with no products, and it includes the
        // term.
        waitFor("not found", () -> notFound.getVisibility() == View.VISIBLE);
        assertTrue(notFound.getText().toString().contains("ویلچر"));

        root.findViewById(R.id.mBtnRequestProduct).performClick();
        // The request button opens the sheet tagged request_product_sheet, with its input filled
        // with the searched term.
        RequestProductBottomSheet sheet = fragment(shop, "request_product_sheet", RequestProductBottomSheet.class);
        AutoCompleteTextView input = sheet.requireView().findViewById(R.id.autoCompleteInp);
        assertEquals("ویلچر", input.getText().toString());
        input.setText("فشارسنج");
        // The looper clock is moved on a little after the edit, before the test waits for the
        // single suggestion the new term gives.
        idleFor(10);
        waitFor("the suggestions", () -> input.getAdapter().getCount() == 1);

        sheet.requireView().findViewById(R.id.mBtnSubmit).performClick();
        waitFor("the request", () -> !servers.shop.productRequests.isEmpty());
        // The server records the request with the term as it was edited, not the term that was
        // first searched.
        assertEquals("فشارسنج", servers.shop.productRequests.get(0).get("name").getAsString());
        waitFor("the sheet closed", () -> shop.getSupportFragmentManager().findFragmentByTag("request_product_sheet") == null);
    }

    /** Scrolls a list, laid out 50 px high, down to its end, as a user's swipe would. */
    private static void scrollToEnd(RecyclerView list) {
        // A list 50 px high shows only part of its rows, so scrolling by far more than its height
        // reaches the end, which asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50);
        list.scrollBy(0, 100_000);
    }

    @Test
    public void categoryResultsPageToTheEndAndNarrowByBrandChips() {
        ShopActivity shop = openShop("09120002003", new Intent());
        // With two products per page, each page adds two rows.
        servers.shop.perPage = 2;
        try {
            // This opens the first category in the home row, which lands on the result fragment.
            row(shop.findViewById(R.id.shopHome_rv_category), 0).findViewById(R.id.itemShopCategory_constLyt).performClick();
            View root = fragment(shop, "Search_Result_Fragment", SearchResultFragment.class).requireView();
            RecyclerView list = root.findViewById(R.id.rvProduct);
            TextView title = root.findViewById(R.id.txtTitle);
            // Page 1 is 2 products plus the loading row, giving 3 rows.
            waitFor("page 1 and its loading row", () -> results(list).size() == 3);
            assertEquals("تجهیزات تشخیصی", title.getText().toString());
            scrollToEnd(list);
            // Page 2 brings the list to 4 products plus the loading row, giving 5 rows.
            waitFor("page 2", () -> results(list).size() == 5);
            scrollToEnd(list);
            // Page 3 has only one product, so 5 products plus the loading row make 6.
            waitFor("page 3", () -> results(list).size() == 6);
            idleFor(200);
            // Once the short page has shown the end, the loading row is removed and 5 products
            // remain.
            waitFor("the loading row gone", () -> results(list).size() == 5);
            scrollToEnd(list);
            idleFor(200);
            // Scrolling again adds nothing: the list stays at 5, and the last product is id 8.
            assertEquals(5, results(list).size());
            assertEquals(8, results(list).get(4).getId());

            RecyclerView chips = root.findViewById(R.id.rvChips);
            // There are three chips, and the one at position 2 is a brand.
            assertEquals(3, chips.getAdapter().getItemCount());
            row(chips, 2).performClick();
            // The title becomes the brand's name, and the list starts again from the brand's first
            // page, with 3 rows.
            waitFor("the brand's products", () -> "پارس‌طب".equals(title.getText().toString()) && results(list).size() == 3);
            assertEquals(2, results(list).get(0).getId());
            shop.onBackPressed();
            // Back returns to the category, with its title and first page.
            waitFor("the category again", () -> "تجهیزات تشخیصی".equals(title.getText().toString()) && results(list).size() == 3);
        } finally {
            // This restores the server's page size even when an assertion has failed.
            servers.shop.perPage = 10;
        }
    }
}
