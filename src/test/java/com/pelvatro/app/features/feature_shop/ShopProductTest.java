/*
 * Drives the shop's product page against the stub shop server, checking what the page shows and
 * what its buttons change on the server. Each test uses its own mobile number, and
 * customer(mobile) reads that user's wishlist and cart on the server. A test opens ShopActivity,
 * reaches a product through a home row's cell or a link extra, acts on the page, and then waits
 * until the server's customer record and the screen agree. openProduct is the shared route: it
 * taps a cell, waits for the detail fragment by its tag and then for the product's name, so that
 * the page has its answer before any test reads it.
 */
package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell.HomeNormalItemCell;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.bottomSheet.AddedToCartBottomSheet;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ShopApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopProductTest extends ShopBuyerTest {

    /** Opens the product at position of a home row, as a tap on its cell does. */
    private static View openProduct(ShopActivity shop, int homeRow, int position) {
        ((HomeNormalItemCell) row(shop.findViewById(homeRow), position)).getMCardView().performClick();
        // The detail page is found by its tag "Product_Detail_Fragment", and its view must exist
        // before any field can be read.
        View root = fragment(shop, "Product_Detail_Fragment", ShopProductDetailFragment.class).requireView();
        TextView name = root.findViewById(R.id.shopProductDetail_txt_name);
        // The name stays empty until the product's answer arrives, so a non-empty name marks the
        // page as filled; without this wait the assertions would read blank fields.
        waitFor("the product", () -> name.getText().length() > 0);
        return root;
    }

    @Test
    public void productPageShowsAttributesAndTogglesTheWishList() {
        String mobile = "09128003001";
        ShopActivity shop = openShop(mobile, new Intent());
        // The cell at position 3 of the newest row is the product with SKU MP-1007, whose server
        // id is 7, as the wishlist checks below show.
        View root = openProduct(shop, R.id.shopHome_rv_newest, 3);
        assertEquals("روپوش پزشکی", ((TextView) root.findViewById(R.id.shopProductDetail_txt_name)).getText().toString());
        assertEquals("شناسه کالا: MP-1007", ((TextView) root.findViewById(R.id.txtSku)).getText().toString());
        assertEquals("سلامت‌یار", ((TextView) root.findViewById(R.id.shopProductDetail_txt_brand)).getText().toString());
        TextView price = root.findViewById(R.id.shopProductDetail_txt_price);
        assertEquals("۹۰۰,۰۰۰", price.getText().toString());

        // There are two attribute groups, and the group at position 1 holds the sizes.
        RecyclerView attributes = root.findViewById(R.id.shopProductDetail_nestedRv_attributes);
        assertEquals(2, attributes.getAdapter().getItemCount());
        RecyclerView sizes = row(attributes, 1).findViewById(R.id.itemAttrParent_childRv);
        // Choosing the size at position 2 reprices the page from 900,000 to 950,000 (shown in
        // Persian digits), so the price follows the chosen size.
        row(sizes, 2).findViewById(R.id.itemAttrText_mCard).performClick();
        assertEquals("۹۵۰,۰۰۰", price.getText().toString());

        View bookmark = root.findViewById(R.id.action_aImg_bookmark);
        bookmark.performClick();
        // The wait needs both the server's wishlist and the icon's resource, because the icon is
        // set only once the server has answered, as icon notes.
        waitFor("the wish", () -> customer(mobile).wishlist.contains(7) && icon(bookmark) == R.drawable.ic_bookmark_selected);
        // A second click undoes the first: id 7 leaves the wishlist and the icon returns to
        // unselected.
        bookmark.performClick();
        waitFor("the wish removed", () -> !customer(mobile).wishlist.contains(7) && icon(bookmark) == R.drawable.ic_bookmark_unselected);
    }

    @Test
    public void aProductOpenedByItsLinkTogglesItsOwnWish() {
        String mobile = "09128003004";
        // The link extra carries the SKU rather than the id, with api_detail_bundle set to true,
        // and the shop opens straight onto the product page with no home cell tapped.
        ShopActivity shop = openShop(mobile, new Intent().putExtra("id-product- detail-bundle", "MP-1007").putExtra("api_detail_bundle", true));
        // This lets a second of looper time pass so that the detail fragment has been added before
        // it is looked up.
        idleFor(1000);
        View bookmark = fragment(shop, "Product_Detail_Fragment", ShopProductDetailFragment.class).requireView().findViewById(R.id.action_aImg_bookmark);
        // The test treats an enabled bookmark as the sign that the product has loaded.
        waitFor("the product", bookmark::isEnabled);
        bookmark.performClick();
        // The wish goes to product id 7 even though the link named only the SKU, so the page
        // resolved the link to its product.
        waitFor("the wish", () -> customer(mobile).wishlist.contains(7) && icon(bookmark) == R.drawable.ic_bookmark_selected);
    }

    /** The resource the bookmark icon shows: the app sets it once the server has answered. */
    private static int icon(View bookmark) {
        // Robolectric's shadow reports which drawable resource the current drawable was created
        // from, so the icon can be compared with R.drawable ids instead of pixels.
        return shadowOf(((ImageView) bookmark).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addToCartShowsTheSheetWhoseRecommendationsAddAndContinueToCheckout() {
        String mobile = "09128003002";
        // This stores an address for this user on the stub server before the shop opens.
        putAddress(mobile);
        ShopActivity shop = openShop(mobile, new Intent());
        View root = openProduct(shop, R.id.shopHome_rv_bestsales, 2);
        // Attribute group 0 holds the colours, and its position 1 is picked; the server records it
        // as #1565c0.
        RecyclerView colours = row(root.findViewById(R.id.shopProductDetail_nestedRv_attributes), 0).findViewById(R.id.itemAttrParent_childRv);
        row(colours, 1).findViewById(R.id.itemAttrColor_mCard).performClick();
        root.findViewById(R.id.shopProductDetail_addToCart).findViewById(R.id.mBtn_addToCart).performClick();

        // Waiting for the sheet shows that the add went through. The server's cart then has one
        // line, which is read as its first value.
        AddedToCartBottomSheet sheet = fragment(shop, AddedToCartBottomSheet.class);
        ShopApiServer.Line line = customer(mobile).cart.items.values().iterator().next();
        assertEquals(2, line.productId);
        assertEquals("#1565c0", line.color);
        assertEquals("به سبد خرید اضافه شد", ((TextView) sheet.requireView().findViewById(R.id.txtTitle)).getText().toString());
        BottomNavigationView nav = shop.findViewById(R.id.shop_bottomNav);
        // The badge on the cart tab appears only after the cart count comes back, so the test
        // waits for it rather than asserting at once.
        waitFor("the cart badge", () -> nav.getBadge(R.id.shopCartFragment) != null);

        RecyclerView recommended = sheet.requireView().findViewById(R.id.recyclerView);
        // The sheet fills in four recommended products after it opens.
        waitFor("the recommendations", () -> recommended.getAdapter().getItemCount() == 4);
        // Adding the first recommendation creates a second cart line, and the badge then counts 2.
        row(recommended, 0).findViewById(R.id.mBtn_addToCart).performClick();
        waitFor("the recommended product in the cart", () -> customer(mobile).cart.items.size() == 2);
        waitFor("the badge of two", () -> nav.getBadge(R.id.shopCartFragment).getNumber() == 2);

        sheet.requireView().findViewById(R.id.mBtnPay).performClick();
        // Finding the checkout fragment by its tag is the assertion that the pay button moved on
        // to checkout.
        fragment(shop, "Checkout_Fragment", CheckoutFragment.class);
    }

    @Test
    public void anAddBeyondTheStockShowsTheServersRefusalAndNoSheet() {
        String mobile = "09128003003";
        // This puts 10 of product 7, with a size and a colour, in the server's cart before the
        // shop opens, so that the page's add of one more goes beyond what the server accepts.
        ShopApiServer.Line had = put(customer(mobile).cart, 7, 10);
        had.size = "M";
        had.color = "#ffffff";
        ShopActivity shop = openShop(mobile, new Intent());
        View root = openProduct(shop, R.id.shopHome_rv_newest, 3);
        root.findViewById(R.id.shopProductDetail_addToCart).findViewById(R.id.mBtn_addToCart).performClick();
        // The refusal arrives as a snackbar carrying the server's message, found by searching
        // under the activity's decor view.
        waitFor("the refusal", () -> "موجودی این کالا کافی نیست.".equals(snackbar(shop.getWindow().getDecorView())));
        // The server's line keeps its 10, and no added-to-cart sheet was opened.
        assertEquals(10, had.qty);
        assertTrue(shop.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AddedToCartBottomSheet));
    }
}
