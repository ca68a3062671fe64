/*
 * Drives the health product catalogue screen under Robolectric against the test server's data. The
 * first test checks the first row and banner, then toggles a product bookmark, then combines the
 * brand and disease filters and opens the remaining product. The second test checks the type
 * filter after paging and an empty search that offers a support report. The filter helper opens
 * FilterItemActivity from one of the catalogue's action buttons and picks a row there, and that
 * screen must finish so the catalogue reloads with the choice. The names helper reads the
 * adapter's current list so the waits can compare product names as one string.
 */
package activities;

import DataBase.ProductCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Product;

import adapter.HealthCatalogAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HealthCatalogTest extends ContentTest {

    @Test
    public void browseFilterBookmarkAndOpen() {
        signIn("09123000401");
        HealthCatalogActivity activity = Robolectric.buildActivity(HealthCatalogActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.catalogHealth_rv);
        View row = row(rv, 0);
        assertEquals("کرم مرطوب‌کننده اوره ۱۰٪", ((TextView) row.findViewById(R.id.itemProduct_txt_name)).getText().toString());
        RecyclerView banners = activity.findViewById(R.id.catalogHealth_rVp_banner);
        assertEquals(View.VISIBLE, banners.getVisibility());
        row(banners, 0).performClick();
        // The first banner leads to the detail of product 1, the same product as the first row.
        assertEquals(1, ((Product) next(activity, ProductDetailActivity.class).getSerializableExtra("product_bundle")).getId());

        // The same icon toggles the bookmark: the first click adds product 1 and the second
        // removes it. Each change is confirmed on the server first, then in the shared-preferences
        // cache and the local database.
        row.findViewById(R.id.itemProduct_aImg_bookmark).performClick();
        // The server keeps bookmarked product ids as a string, so this is "1" after adding and an
        // empty value after removing.
        waitFor("the bookmark on the server", () -> favs("09123000401").contains("\"products\":\"1\""));
        assertTrue(SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:products", "1"));
        assertTrue(ProductCommandsDB.getCommands().existsBookmark(1));
        row.findViewById(R.id.itemProduct_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000401").contains("\"products\":\"\""));
        assertFalse(ProductCommandsDB.getCommands().existsBookmark(1));

        View filterBar = activity.findViewById(R.id.catalogHealth_lyt_filter);
        // The filter bar stays hidden until at least one filter has been chosen.
        assertEquals(View.GONE, filterBar.getVisibility());
        // The brand list is searched with "cin" and its first match is picked. The catalogue then
        // holds only that brand's two products.
        filter(activity, R.id.actionHealthCatalog_lyt_brand, "BRAND", "cin", 0);
        waitFor("the brand's products", () -> names(rv).equals("[کرم ترمیم‌کننده دست, شامپو تقویت‌کننده مو]"));
        // The disease filter is applied with no search term and the third row. Together with the
        // brand it narrows the list to one product, and the bar text joins both chosen names with
        // a comma.
        filter(activity, R.id.actionHealthCatalog_lyt_dis, "DIS", "", 2);
        waitFor("the brand's products for the disease", () -> names(rv).equals("[شامپو تقویت‌کننده مو]"));
        assertEquals("سینره، ریزش مو", ((TextView) activity.findViewById(R.id.catalogHealth_txt_filter)).getText().toString());
        assertEquals(View.VISIBLE, filterBar.getVisibility());

        // After filtering, row 0 is product 3. It travels as a serialized Product with
        // serializable_detail_bundle set to true.
        row(rv, 0).findViewById(R.id.itemProduct_card).performClick();
        Intent next = next(activity, ProductDetailActivity.class);
        assertEquals(3, ((Product) next.getSerializableExtra("product_bundle")).getId());
        assertTrue(next.getBooleanExtra("serializable_detail_bundle", false));
    }

    @Test
    public void filterAndSearchAfterPaging() {
        signIn("09123000402");
        // With two products per page the list is paged before filtering. The filtered result must
        // then start again from page 1 rather than be appended to the paged rows. The finally
        // block puts the page size back to 10 so later tests see the usual size.
        servers.main.perPage = 2;
        try {
            HealthCatalogActivity activity = Robolectric.buildActivity(HealthCatalogActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.catalogHealth_rv);
            pageToEnd(rv, 4);
            filter(activity, R.id.actionHealthCatalog_lyt_type, "TYPE", "", 2);
            waitFor("the type's products from page 1", () -> names(rv).equals("[شامپو تقویت‌کننده مو, شامپو ملایم روزانه]"));

            // A term that matches nothing hides the list and shows the not-found text and the
            // support button. Clicking the button reports the term under "Products_s" with no item
            // id.
            search(activity, "zzzz");
            TextView txt = activity.findViewById(R.id.catalogHealth_txt_search);
            waitFor("the not-found text", () -> txt.getText().toString().equals(activity.getString(R.string.not_found)));
            assertEquals(View.GONE, rv.getVisibility());
            View support = activity.findViewById(R.id.serach_mBtn_sendToSupport);
            assertEquals(View.VISIBLE, support.getVisibility());
            support.performClick();
            waitFor("the support report", () -> reported("Products_s", null, "zzzz"));
        } finally {
            servers.main.perPage = 10;
        }
    }

    /**
     * Opens the filter screen from the catalogue's (enabled) button, types term in its search and
     * picks the item at position.
     */
    private static void filter(HealthCatalogActivity activity, int button, String type, String term, int position) {
        // The catalogue must have enabled the button before the test clicks it.
        assertTrue(activity.findViewById(button).isEnabled());
        activity.findViewById(button).performClick();
        Intent intent = next(activity, FilterItemActivity.class);
        // filterTitle tells the filter screen which list to show, here "BRAND", "DIS" or "TYPE".
        assertEquals(type, intent.getStringExtra("filterTitle"));
        FilterItemActivity filter = Robolectric.buildActivity(FilterItemActivity.class, intent).setup().get();
        RecyclerView items = filter.findViewById(R.id.ffilterItem_rv);
        // Each filter list in the test data holds three items before any search is applied.
        assertEquals(3, items.getAdapter().getItemCount());
        search(filter, term);
        row(items, position).findViewById(R.id.itemFilter_card).performClick();
        // Picking an item finishes the filter screen, and that is how the choice returns to the
        // catalogue.
        assertTrue(filter.isFinishing());
    }

    /**
     * Items with id 0 are left out so a loading row at the end of a page never appears among the
     * names. The result is the list's toString, in the form "[a, b]".
     */
    private static String names(RecyclerView rv) {
        return ((HealthCatalogAdapter) rv.getAdapter()).differ.getCurrentList().stream()
                .filter(p -> p.getId() != 0).map(Product::getName).toList().toString();
    }
}
