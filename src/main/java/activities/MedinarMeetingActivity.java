/*
 * Opens an online meeting link inside a full-screen WebView, with the window marked secure so its
 * content is excluded from screenshots and recordings. The meeting link comes from the serialized
 * Medinar in the launch extras. The WebView is set up for JavaScript, pop-up windows, autoplaying
 * media and third-party cookies, and a spinner tracks page loads. Camera and audio permissions are
 * requested through Dexter. A permanent denial leads, from the second time on, to a dialog that
 * opens the app settings, and returning from there checks the permissions again.
 */
package activities;

import Dialog.PermissonDeniedDialog;

import Models.Medinar;

import WebViewUtils.MyWebChromeClient;
import WebViewUtils.MyWebViewClient;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.VideoLandScapeEnhanced;

import java.util.List;

public class MedinarMeetingActivity extends VideoLandScapeEnhanced {

    private Medinar medinar;

    private WebView webView;
    private SpinKitView spinKit;
    private String url = null;
    private PermissonDeniedDialog permissonDialog;
    /**
     * fromSettings marks that the settings screen was opened from the dialog. isFirstTimeAfterDeny
     * is loaded from preferences and is true until the first permanent denial has been seen.
     */
    private boolean fromSettings = false, isFirstTimeAfterDeny;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medinar_meeting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The bundle is read before the views and data, because initData loads the url it sets. If
        // the extras are missing, finish() is called, but setup still continues with a null url,
        // and the page load is then skipped.
        initBundle();
        initViews();
        initData();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            medinar = (Medinar) bundle.getSerializable("medinar_show_bundle");
            if (medinar != null) {
                // A Medinar object without a link leaves url null, so the WebView stays empty.
                url = medinar.getBbb_link();
            }
        } else {
            finish();
        }
    }

    private void initViews() {
        lockSlide();
        webView = findViewById(R.id.medinarMeeting_webview);
        spinKit = findViewById(R.id.medinarMeeting_spinkit);
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> finish());
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initData() {
        // Empty user agent and media playback without a user gesture
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString("");
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new MyWebChromeClient());
        MyWebViewClient client = new MyWebViewClient();
        client.setLoadingClient(new MyWebViewClient.LoadingClient() {
            @Override
            public void onPageStarted(String url) {
                spinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(String url) {
                spinKit.setVisibility(View.GONE);
            }
        });
        webView.setWebViewClient(client);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Defaults to true so that the first permanent denial on a fresh install does not show the
        // settings dialog.
        isFirstTimeAfterDeny = App.getApp().preferences.getBoolean("first-time-after-deny", true);
        // The page starts loading while the permission request runs in parallel; neither waits for
        // the other.
        loadUrl();
        requestPermission();
    }

    private void loadUrl() {
        if (url != null) {
            spinKit.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    private void requestPermission() {
        Dexter.withContext(this)
                .withPermissions(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        android.Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // skipped the first time, afterwards the user is offered the app settings
                            if (isFirstTimeAfterDeny) {
                                App.getApp().editor.putBoolean("first-time-after-deny", false).apply();
                                isFirstTimeAfterDeny = false;
                            } else {
                                // Permanently Denied state
                                releaseDialog();
                                permissonDialog = new PermissonDeniedDialog(MedinarMeetingActivity.this, true);
                                permissonDialog.setTitle(getString(R.string.permission_meeting_title))
                                        .setMessage(getString(R.string.permission_meeting_content))
                                        .setOnClickDialogButton(() -> {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", App.getApp().ACTIVITY.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                            // The flag makes onResume check the permissions again
                                            // when the user returns from settings.
                                            fromSettings = true;
                                            permissonDialog.dismiss();
                                        }).show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request continues without showing a rationale of its own.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> {
            Log.e("Dexter", "There was an error: " + error.toString());
        }).onSameThread().check();
    }

    private void releaseDialog() {
        if (permissonDialog != null) {
            permissonDialog.dismiss();
            permissonDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after re-requesting, so a later resume does not ask again.
        if (fromSettings) {
            requestPermission();
            fromSettings = false;
        }
    }

    @Override
    protected void onDestroy() {
        // The permission dialog is dismissed before teardown so it does not outlive the activity's
        // window.
        releaseDialog();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the meeting only at the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
