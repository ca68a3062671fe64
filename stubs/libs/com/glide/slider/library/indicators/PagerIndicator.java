package com.glide.slider.library.indicators;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for GlideSlider: a row of dots, one per page of the pager it is bound to. The dot of
 * the current page is white, the others translucent white; each size is set in dp.
 */
public class PagerIndicator extends LinearLayout {

    /**
     * Only DP exists here, and both size setters ignore their Unit argument and always scale the
     * sizes by screen density, unlike GlideSlider, whose Unit also has PX and whose setters use
     * sizes given in PX as pixels.
     */
    public enum Unit { DP }

    private final float density;
    private ViewPager pager;
    private int selectedWidth;
    private int selectedHeight;
    private int unselectedWidth;
    private int unselectedHeight;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        selectedWidth = selectedHeight = unselectedWidth = unselectedHeight = Math.round(6 * density);
        setGravity(Gravity.CENTER);
    }

    public void setDefaultSelectedIndicatorSize(float width, float height, Unit unit) {
        selectedWidth = Math.round(width * density);
        selectedHeight = Math.round(height * density);
        redraw();
    }

    public void setDefaultUnselectedIndicatorSize(float width, float height, Unit unit) {
        unselectedWidth = Math.round(width * density);
        unselectedHeight = Math.round(height * density);
        redraw();
    }

    /** Follows pager's page count and current page from now on. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                redraw();
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraw();
            }
        });
        redraw();
    }

    private void redraw() {
        removeAllViews();
        if (pager == null) return;
        int margin = Math.round(3 * density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            boolean selected = i == pager.getCurrentItem();
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(selected ? 0xFFFFFFFF : 0x88FFFFFF);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(selected ? selectedWidth : unselectedWidth, selected ? selectedHeight : unselectedHeight);
            params.setMargins(margin, margin, margin, margin);
            addView(view, params);
        }
    }
}
