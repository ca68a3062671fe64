/*
 * Tests the care product detail screen. The first test opens product 1 by id through
 * HealthCatalogActivity, which must forward to ProductDetailActivity with the api flag. It then
 * checks the loaded name, brand, price, spec lists, info tabs and gallery, a bookmark kept in step
 * with the server favorites and the local database, and the share link. The second test passes a
 * product holding only an id and a name with the serializable flag, and requires the views that
 * have no data to be hidden. The next, row, favs and shared helpers come from ContentTest.
 */
package activities;

import DataBase.ProductCommandsDB;

import Models.Product;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProductDetailTest extends ContentTest {

    @Test
    public void careProductByIdGallerySpecsTabsBookmark() {
        signIn("09123000501");
        Product product = new Product();
        product.setId(1);
        // PRESENTING_ID is a static field set before the list screen starts, and with it set the
        // list must hand straight off to the detail screen.
        MainActivity.PRESENTING_ID = 1;
        HealthCatalogActivity list = Robolectric.buildActivity(HealthCatalogActivity.class, new Intent().putExtra("product_bundle", product)).setup().get();
        Intent intent = next(list, ProductDetailActivity.class);
        assertTrue(intent.getBooleanExtra("api_detail_bundle", false));

        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.productDetail_txtName);
        // The product arrives asynchronously, so the wait ends only when the name matches exactly.
        waitFor("the product", () -> name.getText().toString().equals("کرم مرطوب‌کننده اوره ۱۰٪"));
        assertTrue(name.isShown());
        assertEquals("درماتک", ((TextView) activity.findViewById(R.id.productDetail_txtBrand)).getText().toString());
        // The price uses Persian digits and the Arabic thousands separator, and the comparison is
        // exact.
        assertEquals("۲۸۵٬۰۰۰ تومان", ((TextView) activity.findViewById(R.id.productDetail_txtPrice)).getText().toString());
        RecyclerView general = activity.findViewById(R.id.general_rv_spec);
        assertEquals(2, general.getAdapter().getItemCount());
        assertEquals("خشک", ((TextView) row(general, 1).findViewById(R.id.itemSpecial_txt_content)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.special_rv_spec)).getAdapter().getItemCount());
        TabLayout tabs = activity.findViewById(R.id.favorites_tabLyt);
        assertEquals(2, tabs.getTabCount());
        assertEquals("روش مصرف", tabs.getTabAt(1).getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.productDetail_vp_info)).getAdapter().getCount());

        // The gallery's first child is a ViewPager whose pages are tagged by position, so tag 0
        // finds the first image.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.productDetail_gSlider)).getChildAt(0);
        assertEquals(3, ((ViewPager) pager).getAdapter().getCount());
        pager.findViewWithTag(0).performClick();
        Intent slider = next(activity, SliderImageActivity.class);
        assertEquals(3, slider.getStringArrayListExtra("SliderImageActivityUrls").size());

        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        // favs returns the account's favorites as JSON text. Bookmarking must set products to "1",
        // and removing it must leave an empty string.
        waitFor("the bookmark on the server", () -> favs("09123000501").contains("\"products\":\"1\""));
        assertEquals("درماتک", ProductCommandsDB.getCommands().getOneBookmark(1).getMbrand());
        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000501").contains("\"products\":\"\""));
        assertFalse(ProductCommandsDB.getCommands().existsBookmark(1));
        assertTrue(shared(activity).endsWith("pelvatro://care/1"));
    }

    @Test
    public void passedProductHidesWhatItLacks() {
        signIn("09123000502");
        Product product = new Product();
        product.setId(9);
        product.setName("ژل شستشو");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, new Intent()
                .putExtra("product_bundle", product).putExtra("serializable_detail_bundle", true)).setup().get();
        assertEquals("ژل شستشو", ((TextView) activity.findViewById(R.id.productDetail_txtName)).getText().toString());
        // The product has no price, specs, tabs or images, so each of those views must be GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.productDetail_txtPrice).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.general_rv_spec).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.favorites_tabLyt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.productDetail_gSlider).getVisibility());
    }
}
