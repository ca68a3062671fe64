package CustomController;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns flings into swipes in four directions.
 */
public class SwipeDetector {

    /**
     * Called with the direction of each swipe.
     */
    public interface SwipeActions {
        void onSwipeLeft();

        void onSwipeRight();

        void onSwipeUp();

        void onSwipeDown();
    }

    /**
     * Gesture listener that reports a fling of at least 100 px and 100 px/s along its main axis
     * as one swipe.
     */
    public static class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_DISTANCE = 100;
        private static final int SWIPE_VELOCITY = 100;
        private final SwipeActions actions;

        public SwipeGestureDetector(SwipeActions actions) {
            this.actions = actions;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null) return false;
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();
            if (Math.abs(dx) > Math.abs(dy)) {
                if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) return false;
                if (dx < 0) actions.onSwipeLeft();
                else actions.onSwipeRight();
            } else {
                if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) return false;
                if (dy < 0) actions.onSwipeUp();
                else actions.onSwipeDown();
            }
            return true;
        }
    }
}
