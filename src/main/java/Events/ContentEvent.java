package Events;

/**
 * Answer to WebApiClient.content(type, id). When loaded, object is the item parsed for type
 * ("product", "drug", "treat", "lab", "tutorial", "medinar" or "story"); otherwise type is empty,
 * object is null and message tells the error.
 */
public class ContentEvent extends BaseEvent {

    private boolean loaded;
    private String type;
    private Object object;

    public ContentEvent(boolean loaded, String type, Object object, String message) {
        super(message);
        this.loaded = loaded;
        this.type = type;
        this.object = object;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
