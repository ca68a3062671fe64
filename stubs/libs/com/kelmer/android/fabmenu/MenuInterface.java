package com.kelmer.android.fabmenu;

/**
 * Stand-in for the kelmer fabmenu library: told when an AdvancedFabMenu opens or closes.
 */
public interface MenuInterface {

    void menuOpen();

    void menuClose();
}
