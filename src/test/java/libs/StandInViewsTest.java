package libs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.vipulasri.timelineview.TimelineView;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.kelmer.android.fabmenu.MenuInterface;
import com.kelmer.android.fabmenu.linear.AdvancedFabMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.seifhadjhassen.recyclerviewpager.PagerModel;
import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in views of unserved libraries do what their callers rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void show(View view) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sliderShowsCyclesAndReportsClicks() {
        SliderLayout slider = new SliderLayout(activity);
        PagerIndicator indicator = new PagerIndicator(activity);
        List<BaseSliderView> clicked = new ArrayList<>();
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < 3; i++)
            slider.addSlider(new TextSliderView(activity).image("file:///none.png").setOnSliderClickListener(clicked::add));
        slider.setCustomIndicator(indicator);
        slider.setDuration(4000);
        slider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        show(slider);
        assertEquals(3, indicator.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(List.of(1), selected);
        slider.stopAutoCycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(List.of(1), selected);

        ViewGroup pager = (ViewGroup) slider.getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals(1, clicked.size());
    }

    @Test
    public void fabMenuTellsOpenAndClose() {
        AdvancedFabMenu menu = new AdvancedFabMenu(activity);
        List<String> calls = new ArrayList<>();
        menu.setClosedOnTouchOutside(true);
        menu.setToggleListener(new MenuInterface() {
            @Override
            public void menuOpen() {
                calls.add("open");
            }

            @Override
            public void menuClose() {
                calls.add("close");
            }
        });
        show(menu);
        menu.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, menu.getChildAt(0).getVisibility());
        long now = SystemClock.uptimeMillis();
        menu.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, menu.getChildAt(0).getVisibility());
        assertEquals(List.of("open", "close"), calls);
    }

    @Test
    public void timelineTypesFollowThePlaceInTheList() {
        assertEquals(3, TimelineView.getTimeLineViewType(0, 1));
        assertEquals(1, TimelineView.getTimeLineViewType(0, 3));
        assertEquals(0, TimelineView.getTimeLineViewType(1, 3));
        assertEquals(2, TimelineView.getTimeLineViewType(2, 3));
    }

    @Test
    public void recyclerPagerShowsItemsAndReportsClicks() {
        RecyclerViewPager pager = new RecyclerViewPager(activity);
        List<Integer> clicked = new ArrayList<>();
        pager.addItem(new PagerModel("file:///a.png", ""));
        pager.addItem(new PagerModel("file:///b.png", ""));
        pager.setCardWidthRatio(0.85f);
        pager.setCardHeightRatio(0.5f);
        pager.setAutoRun(false);
        pager.start();
        pager.setOnItemClickListener(clicked::add);
        show(pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(340, pager.getChildAt(0).getWidth());
        pager.getChildAt(0).performClick();
        assertEquals(List.of(0), clicked);
    }
}
