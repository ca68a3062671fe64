/*
 * Paginated event whose list holds Lab items, all kept by PaginationEvent.
 */
package Events;

import Models.Lab;

import java.util.List;

public class LabsEvent extends PaginationEvent {

    public LabsEvent(boolean loaded, int pages, int currentPage, List<Lab> labArrayList, String message) {
        super(loaded, pages, currentPage, labArrayList, message);
    }
}
