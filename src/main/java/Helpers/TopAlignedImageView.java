/*
 * Image view that scales its drawable to cover the whole view, centred horizontally and pinned to
 * the top edge. It recomputes the image matrix whenever the frame changes size or position, or a
 * new image is set.
 */
package Helpers;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopAlignedImageView extends AppCompatImageView {

    /**
     * Stays false until the first frame change, so images set before layout skip the matrix step.
     */
    private boolean mHasFrame = false;
    private final Matrix mMatrix = new Matrix();


    public TopAlignedImageView(Context context) {
        this(context,null,0);
    }

    public TopAlignedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopAlignedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The matrix is recomputed only when the frame actually changed.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            mHasFrame = true;
            setupScaleMatrix(r - l, b - t);
        }
        return changed;
    }

    private void setupScaleMatrix(int width, int height) {
        if (!mHasFrame) {
            return;
        }

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Matrix matrix = mMatrix;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float widthScale = width;
        float heightScale = height;

        // Takes the larger ratio so the image covers the view, e.g. view 300x200 and image 100x100
        // give max(2, 3) = 3, so it is drawn at 300x300 and the bottom 100 rows are cropped.
        float scale = Math.max(heightScale / intrinsicHeight, widthScale / intrinsicWidth);
        // Moves the image centre to x = 0, scales from the origin, then moves it to the view
        // centre; y is never shifted, so the top edge stays at 0. For example 100 wide: -50, times
        // 3 is -150, plus 150 gives a left edge of 0.
        matrix.setTranslate(-(float) intrinsicWidth / 2, 0);
        matrix.postScale(scale, scale, 0, 0);
        matrix.postTranslate(widthScale / 2, 0);

        setImageMatrix(matrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // getWidth and getHeight are 0 before layout, but mHasFrame is still false then, so
        // nothing is computed.
        setupScaleMatrix(getWidth(), getHeight());
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        setupScaleMatrix(getWidth(), getHeight());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        setupScaleMatrix(getWidth(), getHeight());
    }
}
