/*
 * Event pairing a filter type string with one ProductFilterModel and a message.
 */
package Events;

import Models.ProductFilterModel;

public class FilterItemEvent extends BaseEvent {

    /**
     * A plain string that isn't checked against any set of values here; receivers decide what it
     * means.
     */
    private String filterType;
    private ProductFilterModel productFilterModel;

    public FilterItemEvent(String message, String filterType, ProductFilterModel productFilterModel) {
        super(message);
        this.filterType = filterType;
        this.productFilterModel = productFilterModel;
    }

    public ProductFilterModel getProductFilterModel() {
        return productFilterModel;
    }

    public String getFilterType() {
        return filterType;
    }
}
