/*
 * Immutable event with a loaded flag and an ArrayList of MessageSlider items. The list reference
 * is stored and returned as passed, so changes to it are seen by both sender and receiver.
 */
package Events;

import Models.MessageSlider;

import java.util.ArrayList;

public class MessageSliderEvent extends BaseEvent {

    private final boolean loaded;
    private final ArrayList<MessageSlider> sliders;

    public MessageSliderEvent(boolean loaded, ArrayList<MessageSlider> sliders) {
        super("");
        this.loaded = loaded;
        this.sliders = sliders;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public ArrayList<MessageSlider> getSliders() {
        return sliders;
    }
}
