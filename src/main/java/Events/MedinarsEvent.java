/*
 * Paginated event whose list holds Medinar items, plus a separate Category list that
 * PaginationEvent doesn't hold; getList returns the medinars and getCategoriesList the categories.
 */
package Events;

import Models.Category;
import Models.Medinar;

import java.util.List;

public class MedinarsEvent extends PaginationEvent {

    private List<Category> categoriesList;

    public MedinarsEvent(boolean loaded, int pages, int currentPage, List<Medinar> medinars,List<Category> categoriesList, String message) {
        super(loaded, pages, currentPage, medinars, message);
        this.categoriesList = categoriesList;
    }

    public List<Category> getCategoriesList() {
        return categoriesList;
    }
}
