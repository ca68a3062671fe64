/*
 * Shows a full-screen pager of images whose URLs and starting page come from the launching
 * intent's extras, and closes with the same fade animation from both the close icon and back.
 */
package activities;

import CustomController.ViewPagerFixed;

import adapter.SliderImageAdapter;

import android.os.Bundle;
import android.view.View;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

import java.util.ArrayList;

public class SliderImageActivity extends ActivityEnhanced {


    private final ArrayList<String> urls = new ArrayList<>();
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_image);

        initBundle();
        initViews();


    }

    private void initBundle() {
        //handle bundles
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                // A missing position starts at page 0; a missing URL list leaves urls empty, and
                // initViews then sets no adapter.
                position = bundle.getInt("SliderImageActivityPosition", 0);
                ArrayList<String> urlsFromBundle = bundle.getStringArrayList("SliderImageActivityUrls");
                if (urlsFromBundle != null) {
                    urls.addAll(urlsFromBundle);
                }
            } else finish();
        } else finish();

    }

    private void initViews() {
        lockSlide();

        View imgBack = findViewById(R.id.zoomImage_aImg_close);
        imgBack.setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
        });

        ViewPagerFixed sliderViewPage = findViewById(R.id.slider_viewpaegr);

        if (urls == null) return;
        if (urls.isEmpty()) return;

        SliderImageAdapter sliderImageAdapter = new SliderImageAdapter(this, urls);
        sliderViewPage.setAdapter(sliderImageAdapter);
        // The adapter is set first because setCurrentItem needs pages to exist; the jump to the
        // start page is animated.
        sliderViewPage.setCurrentItem(position, true);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
    }
}
