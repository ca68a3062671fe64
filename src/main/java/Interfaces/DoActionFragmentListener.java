/*
 * Callback that hands the implementer a Fragment to act on.
 */
package Interfaces;

import androidx.fragment.app.Fragment;

public interface DoActionFragmentListener {
    void doActionIn(Fragment fragment);
}
