/*
 * Carries a list of top search strings with a success flag. The list constructor uses an empty
 * message, and the message constructor carries only text.
 */
package Events.Shop;

import Events.BaseEvent;

import java.util.List;

public class TopSearchesEvent extends BaseEvent {
    private List<String> topSearches;
    private boolean success;

    public TopSearchesEvent(boolean success, List<String> topSearches) {
        super("");
        this.topSearches = topSearches;
        this.success = success;
    }

    public List<String> getTopSearches() {
        return topSearches;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The message-only form leaves topSearches null and success false, which are Java's field
     * defaults.
     */
    public TopSearchesEvent(String message) {
        super(message);
    }
}
