/*
 * Paginated event whose list holds Drug items, all kept by PaginationEvent.
 */
package Events;

import Models.Drug;

import java.util.List;

public class DrugsEvent extends PaginationEvent {

    public DrugsEvent(boolean loaded, int pages, int currentPage, List<Drug> drugs, String message) {
        super(loaded, pages, currentPage, drugs, message);
    }
}
