/*
 * Paginated event whose list holds Product items, with three extra ProductFilterModel lists for
 * brands, types and diseases. The constructor passes the products to PaginationEvent and keeps the
 * filter lists itself, storing each list as passed.
 */
package Events;

import Models.Product;
import Models.ProductFilterModel;

import java.util.List;

public class ProductsEvent extends PaginationEvent {

    private List<ProductFilterModel> brands;
    private List<ProductFilterModel> types;
    private List<ProductFilterModel> diseases;

    /**
     * The three filter lists share one type and sit next to each other, so passing them in the
     * wrong order still compiles.
     */
    public ProductsEvent(boolean loaded, int pages, int currentPage, List<Product> productList, List<ProductFilterModel> brands,
                         List<ProductFilterModel> types, List<ProductFilterModel> diseases, String message) {
        super(loaded, pages, currentPage, productList, message);
        this.brands = brands;
        this.types = types;
        this.diseases = diseases;
    }

    public List<ProductFilterModel> getBrands() {
        return brands;
    }

    public List<ProductFilterModel> getTypes() {
        return types;
    }

    public List<ProductFilterModel> getDiseases() {
        return diseases;
    }
}
