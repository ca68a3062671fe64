/*
 * Paginated event whose list holds Notice items, all kept by PaginationEvent.
 */
package Events;

import Models.Notice;

import java.util.List;

public class NoticeEvent extends PaginationEvent {

    public NoticeEvent(boolean loaded,int pages,int currentPage ,List<Notice> list , String message) {
        super(loaded,pages,currentPage,list,message);
    }
}
