/*
 * Loads the payment URL passed in the "web-reg-url" extra into a WebView and turns the result into
 * a ShopPlinkResultEvent on the default EventBus before closing. When a finished page's URL
 * contains "shopcallback", the presence of "NOK" selects a failure event carrying the message
 * parameter; otherwise a success event carrying the oid parameter is posted. Back presses,
 * including the toolbar arrow, an empty URL and SSL errors, post a fixed cancellation event. The
 * view fields must be bound by initViews before showUrlInWebView or onBackPressed touch them.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.presentation;

import CustomController.LollipopFixedWebView;

import Events.Shop.ShopPlinkResultEvent;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

import org.greenrobot.eventbus.EventBus;

public class WebShopPlinkActivity extends ActivityEnhanced {

    private String url;
    private TextView txtTitle;
    private String theme = "";
    private ProgressBar progressBar;
    private LollipopFixedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_reg);
        // Must run before the URL check, because the else branch calls onBackPressed, which
        // destroys webView.
        initViews();

        theme = isNightMode() ? "?theme=dark" : "";
        txtTitle = findViewById(R.id.appbar_txt_title);
        url = getIntent().getStringExtra("web-reg-url");

        // A missing or empty extra never loads anything. onBackPressed posts the cancellation
        // event and closes the screen.
        if (url != null && !url.isEmpty()) {
            txtTitle.setText(url);
            showUrlInWebView();
        } else {
            onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showUrlInWebView() {
        // Clearing the cache and switching to no-cache mode makes every payment page load come
        // from the network.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Input is disabled while a page loads and re-enabled in onPageFinished. The title
                // follows each URL the WebView navigates to.
                webView.setEnabled(false);
                txtTitle.setText(url);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webView.setVisibility(View.VISIBLE);
                webView.setEnabled(true);
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
                // Detection is by substring on the full URL. A URL containing "shopcallback" and
                // "NOK" counts as failure, and any other URL containing "shopcallback" counts as
                // success.
                if (url.contains("shopcallback")) {
                    if (url.contains("NOK")) {
                        // Fallback text, kept unless the URL has a non-empty message query
                        // parameter.
                        String msg = "خطا در پرداخت…";
                        try {
                            String mUrl = Uri.parse(url).getQueryParameter("message");
                            if (mUrl != null && !mUrl.isEmpty()) {
                                msg = mUrl;
                            }
                        } catch (Exception ignored) { }
                        // Status 2 is the value every failure path in this class posts, always
                        // with order id 0.
                        EventBus.getDefault().post(new ShopPlinkResultEvent(2, msg, 0));
                    } else {
                        // oId stays 0 when oid is absent, empty or not an integer. For example,
                        // "oid=1234" gives 1234, while "oid=abc" makes parseInt throw, the
                        // exception is swallowed, and the value stays 0.
                        int oId = 0;
                        try {
                            String value = Uri.parse(url).getQueryParameter("oid");
                            if (value != null && !value.isEmpty()) {
                                oId = Integer.parseInt(value);
                            }
                        } catch (Exception ignored) { }
                        EventBus.getDefault().post(new ShopPlinkResultEvent(1, "", oId));
                    }
                    // finish() is used rather than onBackPressed, so the cancellation event does
                    // not follow the result event.
                    finish();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load, and the back-press path then reports a
                // cancellation.
                handler.cancel();
                onBackPressed();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Hides the bar at full progress, as onPageFinished does too.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // JavaScript and DOM storage are enabled before loadUrl, so the first page already has
        // them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
    }

    private void initViews() {
        lockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_wv);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void onBackPressed() {
        // Destroys the WebView before the activity closes. Any later access to webView in this
        // activity would use a destroyed view.
        webView.destroy();
        // Posted on every back press, so the toolbar arrow, an empty URL and SSL errors all report
        // status 2 with this fixed text and order id 0.
        EventBus.getDefault().post(new ShopPlinkResultEvent(
                2,
                "\u0639\u0645\u0644\u06cc\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0648\u0633\u0637 \u0634\u0645\u0627 \u0644\u063a\u0648 \u0634\u062f.",
                0));
        super.onBackPressed();
    }

}
