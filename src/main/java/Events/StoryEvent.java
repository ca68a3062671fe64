/*
 * Reports whether stories loaded, with a message handed to the base event.
 */
package Events;

public class StoryEvent extends BaseEvent {

    private boolean loaded;

    public StoryEvent(boolean loaded, String message) {
        super(message);
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

}
