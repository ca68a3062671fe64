/*
 * Hosts a registration page from the "web-reg-url" extra and reports how it ended through EventBus
 * as a MedinarRegResultEvent. When a finished page URL contains "medcallback", the result is 2 if
 * the URL contains "NOK" and 1 otherwise, with the "message" query value attached, and the screen
 * closes. Every back action, a missing URL and a certificate error instead post result 2 with no
 * message. A progress bar and a title showing the current URL track each load.
 */
package activities;

import CustomController.LollipopFixedWebView;

import Events.MedinarRegResultEvent;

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

@SuppressWarnings("ConstantConditions")
public class WebRegActivity extends ActivityEnhanced {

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

        theme = (isNightMode()) ? "?theme=dark" : "";

        txtTitle = findViewById(R.id.appbar_txt_title);

        // A missing URL goes through onBackPressed, so listeners still get a failure event.
        url = getIntent().getStringExtra("web-reg-url");
        if (url != null && !url.isEmpty()) {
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
                txtTitle.setText(url);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {

                webView.setVisibility(View.VISIBLE);
                webView.setEnabled(true);
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);

                // The whole URL string is matched, so "medcallback" anywhere in the path or query
                // triggers the result.
                if (url.contains("medcallback")) {
                    String msg = null;
                    try {
                        // The value comes back decoded, or null when the parameter is absent; a
                        // parse exception also leaves msg null.
                        msg = Uri.parse(url).getQueryParameter("message");
                    } catch (Exception e) {
                    }

                    // Any occurrence of "NOK" in the URL, including inside the message text,
                    // selects result 2.
                    if (url.contains("NOK")) {
                        EventBus.getDefault().post(new MedinarRegResultEvent(2, msg));
                    } else {
                        // success
                        EventBus.getDefault().post(new MedinarRegResultEvent(1, msg));
                    }
                    // finish() is used instead of onBackPressed, so the failure event in
                    // onBackPressed is not posted after the result.
                    finish();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                // Cancelling and then going back posts result 2 with a null message.
                onBackPressed();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                progressBar.setProgress(newProgress);
                // The bar is hidden at 100 and shown again on the next page start.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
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
            onBackPressed();
        });

        // getting views
        webView = findViewById(R.id.web_wv);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void onBackPressed() {
        webView.destroy();
        // Posted on every back action, whatever happened on the page, so a result always reaches
        // EventBus listeners.
        EventBus.getDefault().post(new MedinarRegResultEvent(2, null));
        super.onBackPressed();
    }


}
