/*
 * Loads one fixed page in a WebView. A "?theme=dark" suffix is added when the "night-mode"
 * preference is true. The title bar shows the current URL and is updated on each page start, while
 * a progress bar is driven by WebChromeClient progress and hidden at 100. A certificate error and
 * both back actions destroy the WebView and close the screen without using page history.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

public class WebENamadActivity extends ActivityEnhanced {

    private LollipopFixedWebView webView;
    private TextView txtTitle;
    private ProgressBar progressBar;
    private String url;

    private String theme = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_reg);

        initViews();

        // The stored preference is read directly, defaulting to false when it has never been set.
        theme = (App.getApp().preferences.getBoolean("night-mode", false)) ? "?theme=dark" : "";

        txtTitle = findViewById(R.id.appbar_txt_title);

        url = "https://healthportal.example/licenses/";
        if (url != null && !url.isEmpty()) {
            // The title starts as the plain URL without the theme suffix and is replaced by
            // onPageStarted as pages load.
            txtTitle.setText(url);
            showUrlInWebView();
        } else {
            onBackPressed();
        }
    }

    private void showUrlInWebView() {
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webView.setEnabled(false);
                // Each new page or redirect writes its own URL into the title.
                txtTitle.setText(url);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {

                webView.setVisibility(View.VISIBLE);
                webView.setEnabled(true);
                // Setting 100 here covers loads where onProgressChanged did not report 100 before
                // the page finished.
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                // After cancelling, onBackPressed destroys the WebView and closes the screen.
                onBackPressed();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                progressBar.setProgress(newProgress);
                // The bar hides at 100 and is shown again by the next onPageStarted.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // The theme is appended only to this first load; pages reached by links keep their own
        // URLs.
        webView.loadUrl(url + theme);
    }

    private void initViews() {
        this.lockSlide();

        // action menu
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> {
            onBackPressed();
        });

        // getting views
        webView = findViewById(R.id.web_wv);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void onBackPressed() {
        // Back ignores WebView history and always destroys the view before leaving.
        webView.destroy();
        super.onBackPressed();
    }


}
