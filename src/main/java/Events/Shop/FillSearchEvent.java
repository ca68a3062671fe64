/*
 * Carries one final title string, and passes an empty message to the base event.
 */
package Events.Shop;

import Events.BaseEvent;

public class FillSearchEvent extends BaseEvent {

    private final String title;

    public FillSearchEvent(String title) {
        super("");
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
