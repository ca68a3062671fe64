/*
 * Shows the activity_show_pdf layout on creation; everything else is inherited from
 * ActivityEnhanced.
 */
package activities;

import android.os.Bundle;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

public class ShowPdfActivity extends ActivityEnhanced {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pdf);
    }
}
