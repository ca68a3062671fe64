package CustomController

import androidx.recyclerview.widget.RecyclerView

/*
 * Enables only a single scrolling direction.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // The same instance is registered as both item-touch and scroll listener, so it receives touch
    // events and scroll-state changes from this RecyclerView.
    val enforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}
