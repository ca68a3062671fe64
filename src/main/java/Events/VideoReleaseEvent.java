/*
 * Signal event with no payload and an empty message. Only its type carries meaning.
 */
package Events;

public class VideoReleaseEvent extends BaseEvent {

    public VideoReleaseEvent() {
        super("");
    }

}
