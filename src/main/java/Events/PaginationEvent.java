package Events;

import java.util.List;

/**
 * The list is stored untyped; getList() hands it back as the model type of the subclass that the
 * receiver expects.
 */
public class PaginationEvent extends BaseEvent {

    private boolean loaded;
    private int pages;
    private int currentPage;
    private List<?> list;

    /**
     * Values are stored as given; nothing ties currentPage to pages or checks the list for null.
     */
    public PaginationEvent(boolean loaded, int pages, int currentPage, List<?> list, String message) {
        super(message);
        this.loaded = loaded;
        this.pages = pages;
        this.currentPage = currentPage;
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @SuppressWarnings("rawtypes")
    public List getList() {
        return list;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
