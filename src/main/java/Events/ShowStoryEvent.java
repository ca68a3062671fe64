/*
 * Asks for a story to be shown by its id in a given StoryFragment.DetailMode. Both values are
 * final, and the base message is empty.
 */
package Events;

import Fragments.StoryFragment;

public class ShowStoryEvent extends BaseEvent {

    private final int id;
    private final StoryFragment.DetailMode detailMode;

    public ShowStoryEvent(StoryFragment.DetailMode detailMode, int id) {
        super("");
        this.id = id;
        this.detailMode = detailMode;
    }

    public int getId() {
        return id;
    }

    public StoryFragment.DetailMode getDetailMode() {
        return detailMode;
    }

}
