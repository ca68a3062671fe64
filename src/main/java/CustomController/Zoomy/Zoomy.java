package CustomController.Zoomy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch-to-zoom on a view: while two fingers pinch, the view grows around the pinch point (up to
 * 4x), and it shrinks back when the fingers lift. One-finger gestures go to the swipe listener.
 */
public class Zoomy {

    private static final float MAX_SCALE = 4f;

    public static class Builder {
        private final Activity activity;
        private View target;
        private boolean immersiveMode = true;
        private GestureDetector.OnGestureListener swipeListener;
        /**
         * Read by register(); with false, pinches are ignored and only swipes are reported.
         */
        public boolean zoomable = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        /**
         * With true (the default), the system bars hide while a zoom is on screen.
         */
        public Builder enableImmersiveMode(boolean enable) {
            this.immersiveMode = enable;
            return this;
        }

        public Builder swipeListener(GestureDetector.OnGestureListener listener) {
            this.swipeListener = listener;
            return this;
        }

        /**
         * Replaces the target's touch listener with the zoom and swipe handling.
         */
        @SuppressLint("ClickableViewAccessibility")
        public void register() {
            final boolean canZoom = zoomable;
            final View view = target;
            final View decor = activity.getWindow().getDecorView();
            final GestureDetector swipes = swipeListener != null ? new GestureDetector(activity, swipeListener) : null;
            final ScaleGestureDetector pinch = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                private int systemUi;

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    view.animate().cancel();
                    view.setPivotX(detector.getFocusX());
                    view.setPivotY(detector.getFocusY());
                    if (immersiveMode) {
                        systemUi = decor.getSystemUiVisibility();
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    }
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * detector.getScaleFactor()));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                    view.animate().scaleX(1f).scaleY(1f).start();
                    if (immersiveMode) decor.setSystemUiVisibility(systemUi);
                }
            });
            view.setOnTouchListener((v, event) -> {
                if (canZoom) pinch.onTouchEvent(event);
                boolean zooming = canZoom && (pinch.isInProgress() || event.getPointerCount() > 1);
                if (swipes != null && !zooming) swipes.onTouchEvent(event);
                return true;
            });
        }
    }
}
