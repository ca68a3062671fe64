/*
 * Carries the content of the shop home page: latest, discounted and trending products, categories,
 * sliders, brands, two more banner lists, and a loaded flag. A success event comes from the public
 * list constructor. A failure event comes from a message alone, which goes through the private
 * constructor with loaded false and every list null. Each list is kept as the reference passed in,
 * with no copy made, so later changes to a caller's list show through the getters.
 */
package Events.Shop;

import Events.BaseEvent;

import com.pelvatro.app.features.feature_shop.feature_product.data.model.Banner2;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Brand;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ShopCategory;

import java.util.List;

public class HomeItemsEvent extends BaseEvent {
    private final List<Product2> latestProducts;
    private final List<Product2> discountedProducts;
    private final List<Product2> trendingProducts;
    private final List<ShopCategory> categories;
    private final List<Banner2> sliders;
    private final List<Brand> brands;
    private final List<Banner2> sBanners;
    private final List<Banner2> rBanners;

    private final boolean loaded;

    /**
     * The success form has no explicit super call, so Java runs the no-argument BaseEvent
     * constructor implicitly. The message is whatever that constructor sets, not an empty string
     * passed here.
     */
    public HomeItemsEvent(boolean loaded, List<Product2> latestProducts, List<Product2> discountedProducts, List<Product2> trendingProducts, List<ShopCategory> categories, List<Banner2> sliders, List<Brand> brands, List<Banner2> sBanners, List<Banner2> rBanners) {
        this.loaded = loaded;
        this.latestProducts = latestProducts;
        this.discountedProducts = discountedProducts;
        this.trendingProducts = trendingProducts;
        this.categories = categories;
        this.sliders = sliders;
        this.brands = brands;
        this.sBanners = sBanners;
        this.rBanners = rBanners;
    }

    /**
     * Private, so it can only be reached through the message-only constructor. It is the only path
     * that hands a message to BaseEvent.
     */
    private HomeItemsEvent(boolean loaded, String message, List<Product2> latestProducts, List<Product2> discountedProducts, List<Product2> trendingProducts, List<ShopCategory> categories, List<Banner2> sliders, List<Brand> brands, List<Banner2> sBanners, List<Banner2> rBanners) {
        super(message);
        this.loaded = loaded;
        this.latestProducts = latestProducts;
        this.discountedProducts = discountedProducts;
        this.trendingProducts = trendingProducts;
        this.categories = categories;
        this.sliders = sliders;
        this.brands = brands;
        this.sBanners = sBanners;
        this.rBanners = rBanners;
    }

    /**
     * Failure form: loaded is false and all eight lists are null. A consumer must check isLoaded
     * before it reads or iterates any list, or it will hit null.
     */
    public HomeItemsEvent(String message) {
        this(false, message, null, null, null, null, null, null, null, null);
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

    public List<Banner2> getSliders() {
        return sliders;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Banner2> getsBanners() {
        return sBanners;
    }

    public List<Banner2> getrBanners() {
        return rBanners;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
