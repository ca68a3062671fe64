/*
 * Hosts a meeting page in a WebView inside a ShowMedinarActivity, loading the link of the Medinar
 * given to newInstance. initData configures the WebView and attaches a loading client that toggles
 * the spinner and reacts to page URLs. In preview mode it also starts a one-second timer that
 * pushes "preview-mode" into the page. The page calls back through the JavaScript interface with a
 * number; handle10MinPreview stops that timer and, past 599, asks the activity to show its
 * registration dialog. The host activity drives back navigation, release and success messages
 * through the public methods.
 */
package Fragments;

import CustomController.LollipopFixedWebView;

import Dialog.PermissonDeniedDialog;

import Interfaces.OnStatusCloseListener;

import Models.Medinar;

import WebViewUtils.Interfaces.MyJavaScriptInterface;
import WebViewUtils.MyWebChromeClient;
import WebViewUtils.MyWebViewClient;

import activities.ShowMedinarActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class MedniarMeetingFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the Medinar and onCreate reads it back.
     */
    private static final String MEDINAR_PARAM = "medinar-param";
    /**
     * Fixed desktop-browser user-agent string sent by the WebView in place of its default one.
     */
    private static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.97 Safari/537.36";
    private LollipopFixedWebView webView;
    private Medinar medinar;
    private SpinKitView spinKit;
    private OnStatusCloseListener onStatusCloseListener;
    private PermissonDeniedDialog permissonDialog;
    private ShowMedinarActivity activity;
    private ViewGroup container;
    /**
     * Public flag read by handle10MinPreview; while it is true, the registration dialog is not
     * shown.
     */
    public boolean goToWebReg = false;
    private Timer timer;

    public MedniarMeetingFragment() {

    }

    /**
     * Empties the container captured in onCreateView, loads a blank page so running content stops,
     * then pauses and destroys the WebView. Nulling the field afterwards turns webViewCanGoBack,
     * webViewGoBack and the script calls into no-ops.
     */
    public void releaseWebView() {
        if (container != null) {
            container.removeAllViews();
        }

        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.onPause();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.pauseTimers();
            webView.destroy();
            webView = null;
        }
    }

    public boolean webViewCanGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }

        return false;
    }

    public void webViewGoBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void setOnStatusCloseListener(OnStatusCloseListener onStatusCloseListener) {
        this.onStatusCloseListener = onStatusCloseListener;
    }

    /**
     * The Medinar travels as a Serializable argument so it survives fragment recreation; loadUrl
     * relies on it being present.
     */
    public static MedniarMeetingFragment newInstance(Medinar medinar) {
        MedniarMeetingFragment fragment = new MedniarMeetingFragment();
        Bundle args = new Bundle();
        args.putSerializable(MEDINAR_PARAM, medinar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            medinar = (Medinar) getArguments().getSerializable(MEDINAR_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept so releaseWebView can remove the fragment's views from their parent.
        this.container = container;
        return inflater.inflate(R.layout.fragment_medniar_meeting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must be a ShowMedinarActivity, because preview flags, registration state and
        // the dialog are read from it.
        activity = (ShowMedinarActivity) getActivity();
        webView = view.findViewById(R.id.medinarMeeting_webview);
        spinKit = view.findViewById(R.id.medinarMeeting_spinkit);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Stops the preview timer so it no longer posts scripts once the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    private void initData() {
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(USER_AGENT);
        settings.setMediaPlaybackRequiresUserGesture(false);


        webView.setWebChromeClient(new MyWebChromeClient());
        MyWebViewClient webViewClient = new MyWebViewClient();
        webViewClient.setLoadingClient(new MyWebViewClient.LoadingClient() {
            @Override
            public void onPageStarted(String url) {
                spinKit.setVisibility(View.VISIBLE);

                // Landing on the conference home or error page means the meeting is over
                if ((url != null)
                        && (url.equalsIgnoreCase("https://conference.example/")
                        || url.contains("https://conference.example/?errors="))) {
                    activity.selfReleaseWebView(false);
                }
            }

            @Override
            public void onPageFinished(String url) {
                spinKit.setVisibility(View.GONE);

                if (onStatusCloseListener != null) {
                    // A finished URL containing "status=close", such as one ending in
                    // "?status=close", notifies the listener if one was set.
                    if (url.contains("status=close")) {
                        onStatusCloseListener.onClose();
                    }
                }

                // Sent again on every finished page, so a newly loaded page also receives the
                // preview flag.
                if (isPreview()) {
                    sendDataToWebView(webView, "preview-mode");
                }


            }
        });

        // Starts at once and repeats every 1000 ms until handle10MinPreview or onDestroyView
        // cancels it.
        if (isPreview()) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on a background thread while WebView calls must run on the UI
                    // thread, hence the post.
                    activity.runOnUiThread(() -> sendDataToWebView(webView, "preview-mode"));
                }
            }, 0, 1000);
        }

        webView.setWebViewClient(webViewClient);

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);

        MyJavaScriptInterface myJavaScriptInterface = new MyJavaScriptInterface(getContext());

        if (isPreview()) {
            // Only in preview mode is the page's numeric callback routed to handle10MinPreview.
            myJavaScriptInterface.setOnDataReceivedFromWebView(this::handle10MinPreview);

        }

        // The name given here is the global object the page's scripts call; it is registered
        // before loadUrl so the first page already sees it.
        webView.addJavascriptInterface(myJavaScriptInterface, "MyJavaScriptInterface");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        loadUrl();
    }

    /**
     * Reads both activity flags on every call, so a change on the activity takes effect at the
     * next page finish or callback.
     */
    private boolean isPreview() {
        return activity.hasPreview && activity.previewMode;
    }


    private void handle10MinPreview(int time) {
        // The first callback from the page cancels the periodic pushes for good; later page
        // finishes still send the flag once each.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        Log.e("Time =======> ", "now is: " + time);
        // Fires for values from 600 upward, so 600 shows the dialog and 599 does not, and only
        // while still in preview, unregistered and with goToWebReg false. The dialog work is
        // posted to the UI thread because the callback is not guaranteed to arrive on it.
        if (time > 599 && isPreview() && !activity.isRegistered && !goToWebReg) {
            activity.runOnUiThread(() -> {
                dismissRegDialog();
                activity.showRegisterDialog(false);
            });

        }
    }

    /**
     * Replaces any dismiss callback on the activity's registration dialog with one that dismisses
     * it and clears the activity's reference; nothing happens when no dialog is held.
     */
    private void dismissRegDialog() {
        if (activity.regDialog != null) {
            activity.regDialog.setOnDissmiss(null);
            activity.regDialog.setOnDissmiss(() -> {
                activity.regDialog.dismiss();
                activity.regDialog = null;
            });
        }
    }

    private void sendDataToWebView(WebView webView, String data) {
        if (webView != null) {
            // The data goes between double quotes unescaped, which suits fixed strings like
            // "preview-mode".
            webView.evaluateJavascript("javascript: updateFromNative(\"" + data + "\")", null);
        }
    }

    public void sendSuccessToWebView(String data) {
        if (webView != null) {
            // JSONObject.quote turns the text into a quoted, escaped string literal, so a"b
            // arrives as "a\"b" and any data reaches updateFromNative2 intact.
            webView.evaluateJavascript("javascript: updateFromNative2(" + JSONObject.quote(data) + ")", null);
        }
        // Once the activity reports registration, the dialog handling runs on the UI thread.
        if (activity.isRegistered) {

            activity.runOnUiThread(MedniarMeetingFragment.this::dismissRegDialog);
        }
    }

    private void loadUrl() {
        // Nothing loads when the Medinar has no link; the spinner shown here is hidden again by
        // onPageFinished.
        if (medinar.getBbb_link() != null) {
            spinKit.setVisibility(View.VISIBLE);
            webView.loadUrl(medinar.getBbb_link());
        }
    }


}
