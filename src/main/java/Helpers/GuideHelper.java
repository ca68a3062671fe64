package Helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatro.app.App;
import com.pelvatro.app.databinding.GuideLayoutIconsBinding;

/**
 * Guided tour: each step dims the screen except one view and explains it beside that view. A tap
 * anywhere ends the step and runs its listener, which may start the next step.
 */
public class GuideHelper {
    private final Activity activity;

    private GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public static GuideHelper get(Activity activity) {
        return new GuideHelper(activity);
    }

    /**
     * onClose may be null.
     */
    public void show(View target, String text, OnCloseListener onClose) {
        TextView txt = new TextView(activity);
        txt.setText(text);
        txt.setTextColor(Color.WHITE);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txt.setGravity(Gravity.CENTER);
        if (App.getApp().FONT_NORMAL != null)
            txt.setTypeface(App.getApp().FONT_NORMAL);
        show(target, txt, onClose);
    }

    /**
     * Like show, with the text as the title of the legend of list icons (guide_layout_icons).
     */
    public void showWithImage(View target, String text, OnCloseListener onClose) {
        GuideLayoutIconsBinding binding = GuideLayoutIconsBinding.inflate(activity.getLayoutInflater());
        binding.title.setText(text);
        show(target, binding.getRoot(), onClose);
    }

    private void show(View target, View content, OnCloseListener onClose) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] location = new int[2];
        target.getLocationInWindow(location);
        Rect hole = new Rect(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());

        GuideView guide = new GuideView(activity, hole);
        int margin = (int) DisplayUtils.getDisplay().dpToPx(activity, 16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        // Below a target in the upper half of the screen, above one in the lower half.
        if (hole.centerY() < decor.getHeight() / 2) {
            params.gravity = Gravity.TOP;
            params.topMargin = hole.bottom + margin;
        } else {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = decor.getHeight() - hole.top + margin;
        }
        guide.addView(content, params);
        guide.setOnClickListener(v -> {
            decor.removeView(guide);
            if (onClose != null)
                onClose.onClose();
        });
        decor.addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Full-screen dim layer with a clear hole over the target.
     */
    private static class GuideView extends FrameLayout {
        private final Rect hole;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideView(Context context, Rect hole) {
            super(context);
            this.hole = hole;
            paint.setColor(0xCC000000);
            path.setFillType(Path.FillType.EVEN_ODD);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRect(hole.left, hole.top, hole.right, hole.bottom, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
