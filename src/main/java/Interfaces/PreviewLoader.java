/*
 * Callback that asks the implementer to load a preview for a minTime to maxTime range.
 */
package Interfaces;

public interface PreviewLoader {
    void loadPreview(long minTime, long maxTime);
}
