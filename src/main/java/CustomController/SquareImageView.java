/*
 * Image view that is always as tall as it is wide, taking its side length from the width the
 * normal measurement produced.
 */
package CustomController;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * <pre>
 *     usage: Customize an imageview for a square width & height
 * </pre>
 */
public class SquareImageView extends androidx.appcompat.widget.AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int  measuredWidth  = getMeasuredWidth();

        // The superclass measures first and only its width is kept; a width of 240 px gives
        // 240x240, whatever the height spec asked for.
        setMeasuredDimension(measuredWidth,measuredWidth); //Snap to width

    }
}
