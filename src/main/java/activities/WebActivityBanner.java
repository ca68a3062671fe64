/*
 * Shows a single page whose URL comes from the "banner_url_bundle" extra and closes right away if
 * that extra is missing or empty. Loading works like WebActivity: the cache is cleared and
 * disabled, a spinner covers each page load, and certificate errors cancel the load. No title or
 * night theme suffix is applied, and back walks the WebView history before destroying it and
 * leaving.
 */
package activities;

import CustomController.LollipopFixedWebView;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

public class WebActivityBanner extends ActivityEnhanced {

    private LollipopFixedWebView webView;
    private SpinKitView spinKitView;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_banner);

        initViews();

        // The URL is loaded exactly as given, with no theme query added.
        url = getIntent().getStringExtra("banner_url_bundle");
        if (url != null && !url.isEmpty()) {
            showUrlInWebView();
        } else {
            // no url to show
            finish();
        }
    }

    private void showUrlInWebView() {
        // Disabling the cache means the banner page is fetched fresh each time.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Input is disabled and the spinner shown until onPageFinished enables the view
                // again.
                webView.setEnabled(false);
                spinKitView.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                spinKitView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.setEnabled(true);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling leaves the page unloaded on any certificate error.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(url);
    }

    private void initViews() {
        this.lockSlide();

        // action menu
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> {
            // The back arrow always closes, skipping page history, unlike the system back button
            // below.
            webView.destroy();
            finish();
        });

        // getting views
        webView = findViewById(R.id.web_wv);
        spinKitView = findViewById(R.id.web_spinkit);
    }

    @Override
    public void onBackPressed() {
        // History is consumed first, so several back presses may be needed before the screen
        // closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            super.onBackPressed();
        }
    }


}
