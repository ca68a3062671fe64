/*
 * Carries one page of Tutorial items. Paging fields, data and message are all passed straight to
 * PaginationEvent.
 */
package Events;

import Models.Tutorial;

import java.util.List;

public class TutorialsEvent extends PaginationEvent {

    public TutorialsEvent(boolean loaded, int currentPage, int lastPage, List<Tutorial> datas, String message) {
        super(loaded, currentPage, lastPage, datas, message);
    }

}
