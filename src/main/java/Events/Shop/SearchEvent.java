/*
 * Carries one page of Product2 search results. Loaded state, page numbers, data and an empty
 * message are handed to PaginationEvent.
 */
package Events.Shop;

import Events.PaginationEvent;

import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;

import java.util.List;

public class SearchEvent extends PaginationEvent {
    public SearchEvent(boolean loaded, int currentPage, int lastPage, List<Product2> datas) {
        super(loaded, currentPage, lastPage, datas, "");
    }

    /**
     * Failure form: not loaded, current and last page both 0, data null, and the given message.
     */
    public SearchEvent(String message) {
        super(false,0,0,null, message);
    }

}
