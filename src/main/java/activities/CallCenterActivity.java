/*
 * Shows the call-center screen. Its call button opens the phone dialer with the number from the
 * phone string resource, and its back button closes the activity.
 */
package activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

public class CallCenterActivity extends ActivityEnhanced {

    private static final int REQUEST_CALL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_call_center);

        // Runs after setContentView, since initViews looks up views in that layout.
        initViews();
    }

    private void initViews() {

        findViewById(R.id.callCenter_mBtn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri number = Uri.parse("tel:" + getString(R.string.phone));
                // ACTION_DIAL only opens the dialer with the number filled in, so the user places
                // the call and no call permission is needed.
                Intent callCenter = new Intent(Intent.ACTION_DIAL, number);

                // If no app on the device handles the dial intent, the exception is swallowed and
                // the tap does nothing.
                try {
                    startActivity(callCenter);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
