/*
 * Image view whose height follows the drawable's aspect ratio at the width it is given. When no
 * drawable is set, the normal ImageView measuring is used.
 */
package CustomController;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * <pre>
 *     usage: Customize an imageview for a proportional width & height
 * </pre>
 */
public class ProportionalImageView extends androidx.appcompat.widget.AppCompatImageView {

    public ProportionalImageView(Context context) {
        super(context);
    }

    public ProportionalImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // Takes the width from the spec whatever its mode, ignores the height spec, and scales
            // with integer maths; a 400x300 drawable at width 800 gives 300 * 800 / 400 = 600.
            int h = d.getIntrinsicHeight() * w / d.getIntrinsicWidth();
            setMeasuredDimension(w, h);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
