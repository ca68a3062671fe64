/*
 * Carries a checked flag and a viewDestroyed flag, both final, under an empty base message.
 */
package Events;

public class ThemeEvent extends BaseEvent {
    private final boolean checked;
    private final boolean viewDestroyed;

    public ThemeEvent(boolean checked,boolean viewDestroyed) {
        super("");
        this.checked = checked;
        this.viewDestroyed = viewDestroyed;
    }

    /**
     * Shortcut form for when only viewDestroyed matters. It always reports checked as false.
     */
    public ThemeEvent(boolean viewDestroyed) {
        this(false, viewDestroyed);
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isViewDestroyed() {
        return viewDestroyed;
    }
}
