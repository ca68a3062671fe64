/*
 * Each draw reads the pager's adapter count and current item, so the dots follow adapter changes
 * too; setViewPager adds a page listener that only asks for a redraw, and onMeasure fixes the
 * height to two dot diameters plus padding while taking the width as given.
 */
package CustomController.Intro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page, centred; the current page's dot is in the app's
 * blue, the others gray.
 */
public class PageIndicator extends View {

    public enum IndicatorType {
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius is 4 dp in pixels, e.g. 8 px at density 2.
     */
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private ViewPager viewPager;
    private IndicatorType indicatorType = IndicatorType.CIRCLE;

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call after the pager has its adapter; the dots follow its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void setIndicatorType(IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four radii make two diameters, e.g. radius 8 px with no padding gives 32 px; resolveSize
        // keeps an EXACTLY height as given and caps this one at an AT_MOST limit.
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is set.
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        float step = radius * 4;
        // Dot centres are step apart, so the row spans step * (count - 1); e.g. width 200, step 32
        // and count 3 start at x = 68, then 100 and 132. With zero pages the loop draws nothing.
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += step) {
            paint.setColor(i == viewPager.getCurrentItem() ? 0xFF009ADA : 0xFFC8C8C8);
            // CIRCLE is the only type, so every dot is a filled circle in the colour picked above.
            if (indicatorType == IndicatorType.CIRCLE) canvas.drawCircle(x, y, radius, paint);
        }
    }
}
