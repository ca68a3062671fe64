/*
 * Reports whether storage permission is held, along with a message. FavoritesComplementFragment
 * reacts to a true flag by starting its pending download.
 */
package Events;

public class StoragePermissionsEvent extends BaseEvent {
    private boolean hasPermission;

    public StoragePermissionsEvent(boolean hasPermission, String message) {
        super(message);
        this.hasPermission = hasPermission;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

}
