/*
 * Carries one page of Trick items. All state, the message included, is kept by PaginationEvent.
 */
package Events;

import Models.Trick;

import java.util.List;

public class TricksEvent extends PaginationEvent {


    public TricksEvent(boolean loaded, int currentPage, int lastPage, List<Trick> datas, String message) {
        super(loaded, currentPage, lastPage, datas, message);
    }
}
