/*
 * The constructor builds the pager and an adapter over slides, and the next runnable advances the
 * pager and reposts itself. setDuration, stopAutoCycle and touches only remove or repost that one
 * runnable.
 */
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GlideSlider: pages through the slides given to addSlider. It cycles to the next
 * slide every duration ms (4000 by default) from creation until stopAutoCycle, and a touch pauses
 * the cycle. Page changes go to the added listeners, clicks to each slide's listener.
 */
public class SliderLayout extends RelativeLayout {

    /** How pages move: Default slides them, Tablet also turns them about the vertical axis. */
    public enum Transformer { Default, Tablet }

    private final ViewPagerEx pager;
    private final List<BaseSliderView> slides = new ArrayList<>();
    private DescriptionAnimation animation;
    private long duration = 4000;
    private boolean cycling;
    private boolean autoRecover;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPagerEx(context);
        addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = slides.get(position).getView();
                view.setTag(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View view = pager.findViewWithTag(position);
                if (animation != null && view != null) animation.onNextItemAppear(view);
            }
        });
        // Cycling starts here whatever the layout says, unlike the library's SliderLayout, which
        // reads its own auto_cycle attribute; the AttributeSet goes only to RelativeLayout.
        cycling = true;
        postDelayed(next, duration);
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        slides.add(slider);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setPresetTransformer(Transformer transformer) {
        pager.setPageTransformer(false, transformer == Transformer.Tablet ? (page, position) -> {
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(-30f * position);
        } : null);
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        indicator.setViewPager(pager);
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    /** Time between two slides while cycling, in ms. */
    public void setDuration(long duration) {
        this.duration = duration;
        if (cycling) {
            removeCallbacks(next);
            postDelayed(next, duration);
        }
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /** A touch always pauses cycling; with autoRecover it resumes one duration after the touch. */
    public void stopCyclingWhenTouch(boolean autoRecover) {
        this.autoRecover = autoRecover;
    }

    public void setCurrentPosition(int position, boolean smooth) {
        pager.setCurrentItem(position, smooth);
    }

    public void stopAutoCycle() {
        cycling = false;
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && cycling && autoRecover) {
            removeCallbacks(next);
            postDelayed(next, duration);
        }
        return super.dispatchTouchEvent(event);
    }
}
