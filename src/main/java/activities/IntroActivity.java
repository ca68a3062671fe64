/*
 * Runs a four-slide introduction before registration. Three parallel arrays supply the image,
 * title and text for each slide, and they feed a SlidePagerAdapter on a ViewPager with a circle
 * PageIndicator. A page-change listener shows or hides the previous, next and finish buttons
 * depending on the current page. The finish button opens RegisterActivity, closes this screen and
 * stores isFirstRun as false through the app-wide preferences editor.
 */
package activities;

import CustomController.Intro.PageIndicator;
import CustomController.Intro.SlidePagerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.Arrays;
import java.util.List;

public class IntroActivity extends ActivityEnhanced {

    /**
     * The three slider arrays are read by index, so entry n of each one describes slide n. They
     * must keep the same length and order.
     */
    public static final Integer[] IMAGES_SLIDER = new Integer[]{
            R.drawable.pharmacy,
            R.drawable.cure,
            R.drawable.lab,
            R.drawable.linksto
    };
    public static final String[] STRING_SLIDER = new String[]{
            "داروهای ایران و جهان",
            "مرجع کامل درمان بیماری ها",
            "مجموعه کامل آزمایشات پزشکی",
            "ارتباط یکپارچه بین\nدارو ، درمان ، آزمایش"
    };
    public static final String[] STRING_TEXT_SLIDER = new String[]{
            "",
            "",
            "",
            ""
    };
    public static int MAX_PAGE_SLIDER = 4;

    private MaterialButton mBtn, nextBtn, previousBtn;

    private ViewPager pager;
    private PageIndicator mPageIndicator;
    private Dialog dialogNetwork;

    String TAG = "IntroActivity";
    TextView tvAppName, tvAppDes;

    String onClicked = "";


    /**
     * Builds an explicit intent for this activity, so callers can start it without knowing its
     * class.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IntroActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_new);
        initView();
    }

    private void initView() {
        lockSlide();

        pager = findViewById(R.id.pager);
        mPageIndicator = findViewById(R.id.indicator);
        mBtn = findViewById(R.id.intro_mBtn);
        nextBtn = findViewById(R.id.intro_mBtn_next);
        previousBtn = findViewById(R.id.intro_mBtn_previous);
        // The page listener is only added after setCurrentItem(0) below, so the starting button
        // state for page 0 has to be set here by hand.
        previousBtn.setVisibility(View.GONE);


        mBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Finishing after starting registration keeps this screen off the back stack. The
                // isFirstRun flag is saved with apply, which writes in the background.
                Intent i = new Intent(IntroActivity.this, RegisterActivity.class);
                startActivity(i);
                IntroActivity.this.finish();
                App.getApp().editor.putBoolean("isFirstRun", false).apply();
            }
        });
        SlidePagerAdapter slidePagerAdapter = new SlidePagerAdapter(getSupportFragmentManager());

        List<Integer> listImages = Arrays.asList(IMAGES_SLIDER);
        List<String> listNames = Arrays.asList(STRING_SLIDER);
        List<String> listText = Arrays.asList(STRING_TEXT_SLIDER);
        // The lists are passed in image, title, text order, matching the slide arrays above.
        slidePagerAdapter.addAll(listImages,listNames,listText);

        pager.setAdapter(slidePagerAdapter);
        pager.setCurrentItem(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 3 is the last of the four slides and is written as a literal. Changing the
                // slide count means updating this check.
                if (i == 3) {
                    mBtn.setVisibility(View.VISIBLE);
                    previousBtn.setVisibility(View.VISIBLE);
                    nextBtn.setVisibility(View.GONE);
                } else if (i == 0) {
                    previousBtn.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtn.setVisibility(View.GONE);
                    previousBtn.setVisibility(View.VISIBLE);
                    nextBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        mPageIndicator.setViewPager(pager);
        mPageIndicator.setIndicatorType(PageIndicator.IndicatorType.CIRCLE);


        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous button is hidden on page 0, and ViewPager clamps indexes that fall
                // outside its page range.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
    }

}
