/*
 * Paginated event whose list holds Complement items; the loaded flag, page count, current page and
 * message pass straight to PaginationEvent.
 */
package Events;

import Models.Complement;

import java.util.List;

public class ComplementsEvent extends PaginationEvent {

    public ComplementsEvent(boolean loaded, int pages, int currentPage, List<Complement> complementArrayList, String message) {
        super(loaded, pages, currentPage, complementArrayList, message);
    }
}
