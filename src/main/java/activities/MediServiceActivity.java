/*
 * Hosts the medical service web fragment and coordinates it with the toolbar and the system Back
 * button. On creation it registers on EventBus, requests "service" message sliders and places
 * MediServiceFragment in the container. ErrorEvent posts toggle the toolbar refresh button, which
 * calls the fragment's refresh. File chooser results are routed back into the fragment's pending
 * callback.
 */
package activities;

import Events.BaseEvent;
import Events.MessageSliderEvent;

import Fragments.MediServiceFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ActivityMediServiceBinding;
import com.pelvatro.app.features.feature_shop.presentation.dialog.ConfirmExitDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediServiceActivity extends ActivityEnhanced {

    private MediServiceFragment fragment;
    private ActivityMediServiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        lockSlide();
        App.getApp().webApiClient.messageSlider("service");
        // The back arrow asks for confirmation before closing, and only the dialog's button
        // finishes the activity.
        binding.toolbar.actionAImgBack.setOnClickListener(v -> {
            ConfirmExitDialog dialog = new ConfirmExitDialog(this);
            dialog.setOnClickButtonEvent(() -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment = MediServiceFragment.newInstance(), "Medi_Service_Fragment");
        transaction.commit();

        // The fragment field is assigned during the transaction above, so this listener always
        // calls the instance currently hosted.
        binding.toolbar.imgRefresh.setOnClickListener(v -> fragment.refresh());
    }

    /**
     * Back closes the screen only when the fragment's last URL is the service root or its
     * Authenticate page; elsewhere the press is consumed without effect. If lastUrl is still null,
     * equals throws, and the catch closes the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (fragment.lastUrl.equals("https://service.clinicapp.example/") || fragment.lastUrl.equals("https://service.clinicapp.example/Authenticate")) {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Hands the chosen file back to the fragment's pending callback. A cancelled or empty
        // result is delivered as null. The callback is then cleared so it is answered only once.
        if (requestCode == MediServiceFragment.FILECHOOSER_RESULTCODE) {
            try {
                if (fragment.callback == null)
                    return;
                Uri[] results;
                // Check that the response is a good one
                Uri result = null;
                if (intent != null && resultCode == RESULT_OK) {
                    result = intent.getData();
                }

                if (result != null) {
                    results = new Uri[]{result};
                    fragment.callback.onReceiveValue(results);
                } else {
                    fragment.callback.onReceiveValue(null);
                }
                fragment.callback = null;
            } catch (Exception ignore) {
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        try {
            if (event.hasError) {
                binding.toolbar.imgRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.toolbar.imgRefresh.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
    }

    @Subscribe
    public void onMessageSliderEvent(MessageSliderEvent event) {
        try {
            if (event.isLoaded()) {
                // Sliders are shown only when the request from onCreate succeeds; failures are
                // ignored.
                showMessageSliderDialog(event.getSliders());
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The binding is released after super.onDestroy so that no view references outlive the
        // activity.
        binding = null;
    }

    /**
     * Bus event carrying a single immutable flag that controls the refresh button's visibility.
     */
    public static class ErrorEvent extends BaseEvent {

        private final boolean hasError;

        public ErrorEvent(boolean hasError) {
            this.hasError = hasError;
        }

        public boolean hasError() {
            return hasError;
        }
    }
}
