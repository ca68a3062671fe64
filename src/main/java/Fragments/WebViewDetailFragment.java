/*
 * Shows one URL in a WebView, adding a dark-theme query when the app's night-mode preference is
 * on. The WebView stays invisible while loading and appears shortly after progress reaches 100 or
 * the page finishes, while the spinner tracks each load. A failed main-frame load shows an error
 * layout whose retry button reloads the same URL. The host uses the public methods for back
 * navigation and release.
 */
package Fragments;

import CustomController.LollipopFixedWebView;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

public class WebViewDetailFragment extends Fragment {

    /**
     * Argument key; newInstance stores the URL under it and onCreate reads it back as a String.
     */
    private static final String PARAM = "param";
    private LollipopFixedWebView webView;
    private SpinKitView spinKit;
    private String url = null;
    private ViewGroup container;
    private LinearLayout lytError;
    /**
     * Read once in onCreate from the app preferences, so a later change applies only to a new
     * fragment.
     */
    private boolean isNightMode;
    private String theme = "";

    public WebViewDetailFragment() {
    }

    public static WebViewDetailFragment newInstance(String url) {
        WebViewDetailFragment fragment = new WebViewDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(PARAM);
        }

        isNightMode = App.getApp().preferences.getBoolean("night-mode", false);

        // Appended in loadUrl: with night mode on, a URL like /page loads as /page?theme=dark;
        // otherwise it loads unchanged.
        theme = isNightMode ? "?theme=dark" : "";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.container = container;
        return inflater.inflate(R.layout.fragment_webview_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.webview_detail);
        // Kept hidden until a load completes, so a partly drawn page is not shown.
        webView.setVisibility(View.INVISIBLE);
        spinKit = view.findViewById(R.id.spinkit);
        lytError = view.findViewById(R.id.errorConnection_lyt);
        // Retry hides the error layout and repeats the same load.
        view.findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> {
            lytError.setVisibility(View.GONE);
            loadUrl();
        });
        initData();
    }

    private void initData() {
        // With the cache cleared and disabled, each load, retries included, is fetched from the
        // network.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings settings = webView.getSettings();

        // Force dark only exists from Android 10 (API 29), so older devices skip it; otherwise it
        // follows the night-mode flag either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isNightMode) {
                settings.setForceDark(WebSettings.FORCE_DARK_ON);
            } else {
                settings.setForceDark(WebSettings.FORCE_DARK_OFF);
            }
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Either this or onPageFinished reveals the WebView 100 ms later on the main
                // thread; the null check covers a release within that delay.
                if (newProgress == 100) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (webView != null) {
                            webView.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                spinKit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                spinKit.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (webView != null) {
                        webView.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error does not load.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload fires for any failed resource, not only the main page, so only a
                // main-frame failure shows the error layout.
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    spinKit.setVisibility(View.GONE);
                    lytError.setVisibility(View.VISIBLE);
                }
            }
        });

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        loadUrl();
    }

    private void loadUrl() {
        // A null or empty URL loads nothing and leaves the WebView hidden.
        if (url != null && !url.isEmpty()) {
            spinKit.setVisibility(View.VISIBLE);
            webView.loadUrl(url + theme);
        }
    }

    /**
     * Empties the parent captured in onCreateView, blanks and destroys the WebView, then nulls the
     * field so the back-navigation methods become no-ops and delayed visibility posts skip it.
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

    /**
     * Returns false once the WebView has been released.
     */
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
}
