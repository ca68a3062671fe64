/*
 * No-argument callback that is invoked when focus is requested from the implementer.
 */
package Interfaces;

public interface OnRequestFocusListener {
    void onRequestFocus();
}
