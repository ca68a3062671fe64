/*
 * with() wraps the view, displayIn() stores the menu item id, and setBadge() acts on it; displayIn
 * must come before setBadge, or the id is still 0.
 */
package Helpers;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Sets the count badge of one bottom-navigation item, e.g.
 * with(bottomNavigation).displayIn(R.id.shopCartFragment).setBadge(3).
 */
public class BottomNavBadgeUtil {
    private final BottomNavigationView bottomNavigationView;
    private int menuItemId;

    private BottomNavBadgeUtil(BottomNavigationView bottomNavigationView) {
        this.bottomNavigationView = bottomNavigationView;
    }

    public static BottomNavBadgeUtil with(BottomNavigationView bottomNavigationView) {
        return new BottomNavBadgeUtil(bottomNavigationView);
    }

    public BottomNavBadgeUtil displayIn(int menuItemId) {
        this.menuItemId = menuItemId;
        return this;
    }

    /**
     * A count of zero or less removes the badge.
     */
    public void setBadge(int count) {
        if (count <= 0) {
            bottomNavigationView.removeBadge(menuItemId);
            return;
        }
        // An existing badge is reused, so calling again with 5 after 3 only changes the number.
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(menuItemId);
        badge.setNumber(count);
        // A badge hidden earlier shows again.
        badge.setVisible(true);
    }
}
