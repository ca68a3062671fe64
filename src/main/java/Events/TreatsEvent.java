/*
 * Carries one page of Treat items plus a category list that only this subclass holds. Paging
 * fields, data and message go to PaginationEvent.
 */
package Events;

import Models.Category;
import Models.Treat;

import java.util.List;

public class TreatsEvent extends PaginationEvent {

    private List<Category> categoriesList;

    public TreatsEvent(boolean loaded, int currentPage, int lastPage, List<Treat> datas, List<Category> categoriesList, String message) {
        super(loaded, currentPage, lastPage, datas, message);
        this.categoriesList = categoriesList;
    }

    /**
     * The category list may be null, since the constructor stores whatever it is given.
     */
    public List<Category> getCategoriesList() {
        return categoriesList;
    }
}
