/*
 * Carries the shop home page's latest, discounted and trending product lists and its categories
 * with a loaded flag. This is a four-list form without the slider, brand and banner lists of
 * HomeItemsEvent. It has the same success and failure paths, and each list is kept as passed,
 * without copying.
 */
package Events.Shop;

import Events.BaseEvent;

import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ShopCategory;

import java.util.List;

public class HomeItemsEventBackup extends BaseEvent {
    private final List<Product2> latestProducts;
    private final List<Product2> discountedProducts;
    private final List<Product2> trendingProducts;
    private final List<ShopCategory> categories;
    private final boolean loaded;

    /**
     * Success form with no explicit super call, so the no-argument BaseEvent constructor runs
     * implicitly.
     */
    public HomeItemsEventBackup(boolean loaded, List<Product2> latestProducts, List<Product2> discountedProducts, List<Product2> trendingProducts, List<ShopCategory> categories) {
        this.loaded = loaded;
        this.latestProducts = latestProducts;
        this.discountedProducts = discountedProducts;
        this.trendingProducts = trendingProducts;
        this.categories = categories;
    }

    /**
     * Private, and reached only from the message constructor. The message comes last here, unlike
     * in HomeItemsEvent's private constructor.
     */
    private HomeItemsEventBackup(boolean loaded,List<Product2> latestProducts, List<Product2> discountedProducts, List<Product2> trendingProducts, List<ShopCategory> categories, String message) {
        super(message);
        this.latestProducts = latestProducts;
        this.discountedProducts = discountedProducts;
        this.trendingProducts = trendingProducts;
        this.categories = categories;
        this.loaded = loaded;
    }

    /**
     * Failure form: loaded is false and all four lists are null, so callers should test isLoaded
     * first.
     */
    public HomeItemsEventBackup(String message) {
        this(false, null,null,null,null, message);
    }

    public List<Product2> getLatestProducts() {
        return latestProducts;
    }

    public List<ShopCategory> getCategories() {
        return categories;
    }

    public List<Product2> getDiscountedProducts() {
        return discountedProducts;
    }

    public List<Product2> getTrendingProducts() {
        return trendingProducts;
    }

    public boolean isLoaded() {
        return loaded;
    }

}
