/*
 * No-argument callback that is invoked when a refresh is requested.
 */
package Interfaces;

public interface RefreshListener {
    void onRefresh();
}
