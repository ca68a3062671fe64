/*
 * Shows the edit-profile layout, sets the app bar title to the edit-profile string and closes the
 * screen when the back action is tapped.
 */
package activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

public class EditProfileActivity
extends ActivityEnhanced {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_profile);
        this.initViews();
    }

    private void initViews() {
        TextView txtAppBarTitle = this.findViewById(R.id.appbar_txt_title);
        txtAppBarTitle.setText(this.getString(R.string.edit_profile));
        // Tapping the back action finishes the screen, which has the same effect as the system
        // back, since onBackPressed only delegates to the default.
        this.findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                EditProfileActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
