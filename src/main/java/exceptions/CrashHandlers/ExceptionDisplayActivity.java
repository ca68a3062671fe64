/*
 * Screen shown after a crash: it takes the error text from the launching intent, sends it as a
 * support report and lets the user restart the app. When a ReportEvent arrives through EventBus
 * that is null or has an error, the note is kept in preferences as last-crash.
 */
package exceptions.CrashHandlers;

import Events.ReportEvent;

import activities.MainActivity;

import android.content.Intent;
import android.os.Bundle;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExceptionDisplayActivity extends ActivityEnhanced {

    private String reportNote = "ExceptionDisplayActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exception_display_layout);

        EventBus.getDefault().register(this);
        lockSlide();

        initBundle();

        App.getApp().webApiClient.report("support", 0, reportNote);

        findViewById(R.id.expDisplay_mBtn_runAgain).setOnClickListener(v -> {
            runAppAgain();
        });
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || bundle.isEmpty())
            return;

         // Replaces the default note with the error extra whenever extras exist.
         reportNote = bundle.getString("error");
    }

    @Override
    @Subscribe
    public void onReportEvent(ReportEvent event) {
        if (event == null || event.isHasError()){
            saveLastCrash();
        }
    }

    private void saveLastCrash() {
        // An existing last-crash entry is never overwritten, so only the first saved note stays.
        if (!App.getApp().preferences.contains("last-crash")) {
            App.getApp().editor.putString("last-crash", this.reportNote).apply();
        }
    }

    @Override
    public void onBackPressed() {
        runAppAgain();
    }

    public void runAppAgain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Clears the current task so MainActivity starts fresh as the only activity; a back press
        // also comes here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }
}
