/*
 * No-argument callback that is invoked when a status view is closed.
 */
package Interfaces;

public interface OnStatusCloseListener {
    void onClose();

}
