/*
 * Holds the shop home response and derives view state from it. The constructor takes the
 * repository's LiveData and registers it with the base class, and fetchData asks the repository to
 * load. Every getter reads the LiveData's current value at the moment it is called, so before a
 * response arrives the getters return GONE or null. addExtraItems wraps a product list with
 * placeholder items, which the home adapters render as a header row and a footer row.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.home;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.lifecycle.LiveData;

import com.pelvatro.app.features.feature_shop.feature_product.data.dto.HomeItemDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Banner2;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.data.repository.ShopRepo;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel;

import java.util.List;

import repo.remote.event.ResponseEvent;

public class HomeItemViewModel extends BaseViewModel {

    private final ShopRepo repo;
    /**
     * Final, so observers taken from getItemsLiveData stay attached to this one instance no matter
     * how many times fetchData runs.
     */
    private final LiveData<ResponseEvent<HomeItemDto>> itemsLiveData;

    public HomeItemViewModel() {
        repo = new ShopRepo();
        itemsLiveData = repo.getHomeItemLive();

        setLiveDataVariable(itemsLiveData);
    }

    public void fetchData() {
        repo.getHomeItems();
    }

    public LiveData<ResponseEvent<HomeItemDto>> getItemsLiveData() {
        return itemsLiveData;
    }


    /**
     * Changes the list in place, so the list must be mutable; a null or empty list is left
     * untouched, so no header appears without products.
     */
    private void addStartItem(List<Product2> list) {
        if (list == null || list.size() == 0) return;
        Product2 headerProduct = new Product2();
        headerProduct.setName("start-item");
        list.add(0, headerProduct);
    }

    /**
     * Inserting at index size appends, so the placeholder becomes the last element.
     */
    private void addEndItem(List<Product2> list) {
        if (list == null || list.size() == 0) return;
        Product2 headerProduct = new Product2();
        headerProduct.setName("end-item");
        list.add(list.size(), headerProduct);
    }

    /**
     * Example: [A, B] becomes [start-item, A, B, end-item]. ShopBestSalesAdapter treats position 0
     * as its start view and the last position as its end view.
     */
    public void addExtraItems(List<Product2> list) {
        addStartItem(list);
        addEndItem(list);
    }


    private List<Banner2> getRBanners() {
        ResponseEvent<HomeItemDto> response = itemsLiveData.getValue();
        // Returns null both when no response has been posted and when the banner list is null or
        // empty, so callers need only one check.
        if (response == null) return null;

        List<Banner2> banners = null;
        if (!(response.getResult().getData() == null))
            banners = response.getResult().getData().getRBanners();

        return (banners == null || banners.isEmpty()) ?
                null :
                banners;
    }

    private List<Banner2> getSBanners() {
        ResponseEvent<HomeItemDto> response = itemsLiveData.getValue();
        if (response == null) return null;

        List<Banner2> banners = null;
        if (!(response.getResult().getData() == null))
            banners = response.getResult().getData().getSBanners();

        return (banners == null || banners.isEmpty()) ?
                null :
                banners;
    }


    /**
     * Returns null when no response is posted yet or the response carries no data; it calls
     * getResult() on a posted response without a null check.
     */
    public HomeItemDto.HomeItemData getResultData() {
        return (itemsLiveData.getValue() != null) ? itemsLiveData.getValue().getResult().getData() : null;
    }

    /**
     * Each visibility getter returns GONE when there is no data or its list is null or empty;
     * otherwise it returns VISIBLE.
     */
    public int getBrandTitleVisibility() {
        return (getResultData() == null || getResultData().getBrands() == null || getResultData().getBrands().isEmpty()) ? View.GONE : View.VISIBLE;
    }

    public int getLatestRvVisibility() {
        return (getResultData() == null || getResultData().getLatestProducts() == null || getResultData().getLatestProducts().isEmpty()) ? View.GONE : View.VISIBLE;
    }

    public int getDiscountedRvVisibility() {
        return (getResultData() == null || getResultData().getDiscountedProducts() == null || getResultData().getDiscountedProducts().isEmpty()) ? View.GONE : View.VISIBLE;
    }

    public int getTrendingRvVisibility() {
        return (getResultData() == null || getResultData().getTrendingProducts() == null || getResultData().getTrendingProducts().isEmpty()) ? View.GONE : View.VISIBLE;
    }


    /**
     * Returns null when the color string is null or empty. Otherwise Color.parseColor turns a
     * string such as #FF5722 into an ARGB int, and it throws IllegalArgumentException on a
     * malformed string.
     */
    @ColorInt
    public Integer getLatestColor() {
        return (getResultData() != null && !(getResultData().getLatestColor() == null || getResultData().getLatestColor().isEmpty())) ?
                Color.parseColor(getResultData().getLatestColor()) :
                null;
    }

    @ColorInt
    public Integer getDiscountColor() {
        return (getResultData() != null && !(getResultData().getDiscountColor() == null || getResultData().getDiscountColor().isEmpty())) ?
               Color.parseColor(getResultData().getDiscountColor()) :
               null;
    }

    @ColorInt
    public Integer getTrendingColor() {
        return (getResultData() != null && !(getResultData().getTrendingColor() == null || getResultData().getTrendingColor().isEmpty())) ?
               Color.parseColor(getResultData().getTrendingColor()) :
               null;
    }
}
