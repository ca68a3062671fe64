/*
 * Shows one image full screen in a zoomable PhotoView. The image URL comes from the
 * "zoomImageBundle" extra and is loaded through ImageHelper; a null or empty value shows the
 * placeholder drawable. The close button and back both finish with the same fade pair.
 */
package activities;

import Helpers.ImageHelper;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

public class ZoomImageActivity extends ActivityEnhanced {
    private PhotoView imgZoom;
    private AppCompatImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        lockSlide();
        imgZoom = findViewById(R.id.zoomImage_photoView);
        imgClose = findViewById(R.id.zoomImage_aImg_close);

        Bundle bundle = getIntent().getExtras();
        // If the extras are missing or empty, neither branch runs and the PhotoView keeps whatever
        // the layout gives it.
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                String nullOrUrl = bundle.getString("zoomImageBundle");
                if (nullOrUrl == null || nullOrUrl.isEmpty()) {
                    imgZoom.setImageResource(R.drawable.placeholder_img);
                } else {
                    ImageHelper.getImage().loadImage(imgZoom, nullOrUrl, this);
                }
            }
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
                // Called right after finish so this fade pair replaces the default exit
                // transition.
                overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does the same thing as the close button, keeping the same fade exit.
        finish();
        overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
    }
}
