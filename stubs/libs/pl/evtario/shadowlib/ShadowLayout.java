package pl.evtario.shadowlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for shadowlib: a FrameLayout that draws a shadow behind each visible child. The shadow
 * is the child's rectangle grown by spread, moved by dx and dy and blurred by blur, in the shadow
 * colour; it is drawn inside this layout's bounds, so padding makes room for it. Attributes: the
 * ShadowLayout styleable of R (isShadowed, default true; shadowLayoutColor, default 25% black;
 * shadowLayoutBlur, Dx, Dy and Spread, dimensions defaulting to 0).
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean shadowed;
    private float blur;
    private float dx;
    private float dy;
    private float spread;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0);
        shadowed = a.getBoolean(R.styleable.ShadowLayout_isShadowed, true);
        paint.setColor(a.getColor(R.styleable.ShadowLayout_shadowLayoutColor, 0x40000000));
        blur = a.getDimension(R.styleable.ShadowLayout_shadowLayoutBlur, 0);
        dx = a.getDimension(R.styleable.ShadowLayout_shadowLayoutDx, 0);
        dy = a.getDimension(R.styleable.ShadowLayout_shadowLayoutDy, 0);
        spread = a.getDimension(R.styleable.ShadowLayout_shadowLayoutSpread, 0);
        a.recycle();
        // BlurMaskFilter is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadowDy(float dy) {
        this.dy = dy;
        invalidate();
    }

    public void setShadowBlur(float blur) {
        this.blur = blur;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shadowed) {
            paint.setMaskFilter(blur > 0 ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                canvas.drawRect(child.getLeft() - spread + dx, child.getTop() - spread + dy,
                        child.getRight() + spread + dx, child.getBottom() + spread + dy, paint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
