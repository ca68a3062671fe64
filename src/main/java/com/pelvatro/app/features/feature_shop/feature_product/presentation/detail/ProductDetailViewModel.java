/*
 * Holds the state of a product detail screen: the product response LiveData taken from a ShopRepo,
 * a flag for showing a sheet, and a wished flag. fetchData only starts the repository request.
 * Every query reads the latest value of that LiveData and walks response, result, data and product
 * to answer. The guarded queries catch any exception along that walk, which covers a missing
 * response or a null link, and return false or an empty string. getConsult and the share and
 * prepayment getters let exceptions through, so callers should check isSuccess or the matching has
 * method first.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail;

import Helpers.TextHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvatro.app.features.feature_shop.feature_product.data.dto.ProductDetailDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Consult;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.data.repository.ShopRepo;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel;

import repo.remote.event.ResponseEvent;
import repo.remote.event.Status;

public class ProductDetailViewModel extends BaseViewModel {
    private final LiveData<ResponseEvent<ProductDetailDto>> productLiveDate;
    private final MutableLiveData<Boolean> showSheetEvent;
    private final MutableLiveData<Boolean> wishedLive;
    private ShopRepo repo;

    public ProductDetailViewModel() {
        wishedLive = new MutableLiveData<>(false);
        repo = new ShopRepo();
        productLiveDate = repo.getProductDetailLive();
        showSheetEvent = new MutableLiveData<>();
        setLiveDataVariable(productLiveDate);
    }

    public void fetchData(String productId) {
        repo.getProduct(productId);
    }


    public void showSheet() {
        // Sets true, and nothing here resets it, so an observer that subscribes later still
        // receives true as the latest value.
        showSheetEvent.setValue(true);
    }

    public LiveData<Boolean> getShowSheetEvent() {
        return showSheetEvent;
    }

    public LiveData<ResponseEvent<ProductDetailDto>> getProductLiveDate() {
        return productLiveDate;
    }

    public ResponseEvent<ProductDetailDto> getResponse() {
        return productLiveDate.getValue();
    }

    public boolean isSuccess() {
        return getResponse() != null && getResponse().getStatus() == Status.SUCCESS;
    }

    public void setWished(boolean wished) {
        wishedLive.setValue(wished);
    }

    public boolean isWished() {
        // Falls back to false if the value was set to null; the constructor starts it at false.
        return wishedLive.getValue() != null ? wishedLive.getValue() : false;
    }

    public boolean consultIsNull() {
        try {
            // Returns false both when the consult is present and when the chain cannot be walked,
            // such as before any response, so a false result does not prove a consult exists.
            return getResponse().getResult().getData().getProduct().getConsult() == null;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isInquiryable() {
        try {
            return getResponse().getResult().getData().getProduct().isInquiryable();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean hasError() {
        try {
            // A failed walk reads as no error.
            return getResponse().getResult().getData().getError() != null;
        } catch (Exception e) {
            return false;
        }
    }

    public String getError() {
        try {
            // On failure returns an empty string, not null, so the result can be set as text
            // directly.
            return getResponse().getResult().getData().getError();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean hasStock() {
        try {
            return getResponse().getResult().getData().getProduct().hasStock();
        } catch (Exception e) {
            return false;
        }
    }

    public Consult getConsult() {
        // Unguarded: throws if the response or any link is null; call only after isSuccess is true
        // and consultIsNull is false.
        return getResponse().getResult().getData().getProduct().getConsult();
    }

    public String getSku() {
        try {
            // Prefixes the sku with a fixed Persian label. For example, sku 123 gives the label
            // followed by 123, while a failed walk gives an empty string with no label.
            return "شناسه کالا: " + getResponse().getResult().getData().getProduct().getSku();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean hasShare() {
        // Unguarded, like getShareString, so an absent response throws instead of returning false.
        return getResponse().getResult().getData().getShare() != null;
    }

    public String getShareString() {
        return getResponse().getResult().getData().getShare();
    }

    public boolean hasPrePayment() {
        try {
            return getResponse().getResult().getData().getProduct().getPrePayment() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unguarded; the three prepayment getters below build on it, so check hasPrePayment first.
     */
    public Product2.PrePayment getPrePayment() {
        return getResponse().getResult().getData().getProduct().getPrePayment();
    }

    public MutableLiveData<Boolean> getWishedLive() {
        // Exposes the mutable holder, so callers can also change the wished flag directly.
        return wishedLive;
    }

    public String getPrePaymentTitle() {
        return getPrePayment().getTitle();
    }

    public String getPrePaymentDetail() {
        return getPrePayment().getDetail();
    }

    public String getPrePaymentAmount() {
        // Formatted with toPersianPrice, without the unit that toPersianPriceWithUnit adds in
        // PrePaymentDialog.
        return TextHelper.toPersianPrice(getPrePayment().getAmount());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the repository reference once the view model is cleared; fetchData must not be
        // called after this.
        repo = null;
    }

}
