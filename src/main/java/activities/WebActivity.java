/*
 * Shows one in-app web page chosen by intent extras. onCreate picks a URL and title: "TypeOfUrl"
 * selects a page name joined to a base path, and an unknown type falls back to the site root. A
 * non-empty "SIGNUP_RULES" extra overrides both. In night mode "?theme=dark" is appended, then
 * showUrlInWebView configures the WebView and loads the page. Back steps through the WebView
 * history before leaving.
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
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

public class WebActivity extends ActivityEnhanced {
    private LollipopFixedWebView webView;
    private SpinKitView spinKitView;
    private String url;
    private String title;
    /**
     * Either empty or "?theme=dark"; it is added as a query suffix, so INFO in night mode loads
     * the base path plus "about_app?theme=dark".
     */
    private String theme = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        initViews();

        theme = (isNightMode()) ? "?theme=dark" : "";

        String type = getIntent().getStringExtra("TypeOfUrl");
        String signupRulesUrl = getIntent().getStringExtra("SIGNUP_RULES");
        String baseUrl = "https://api.healthportal.example/page/";

        // A null or empty type leaves url and title null unless SIGNUP_RULES supplies them.
        if (type != null && !type.isEmpty()) {
            switch (type) {
                case "INFO":
                    url = baseUrl + "about_app" + theme;
                    title = getString(R.string.info);
                    break;
                case "GUIDE":
                    url = baseUrl + "help_app" + theme;
                    title = getString(R.string.guide);
                    break;
                case "RULES":
                    url = baseUrl + "terms_app" + theme;
                    title = getString(R.string.rules);
                    break;
                case "SUGGESTIONS":
                    url = baseUrl + "feedback_app" + theme;
                    title = getString(R.string.suggestions);
                    break;
                case "MEDINAR_RULE":
                    url = baseUrl + "medinar_app" + theme;
                    title = getString(R.string.medinar_rule);
                    break;
                case "CONTACT":
                    url = baseUrl + "contact_app" + theme;
                    title = getString(R.string.contact);
                    break;
                default:
                    url = "https://healthportal.example/" + theme;
                    title = getString(R.string.app_name);
                    break;
            }
        }
        // Checked after the switch so it wins over TypeOfUrl; the theme is joined directly, so a
        // given URL that already has a query ends up with a second "?".
        if (signupRulesUrl != null && !signupRulesUrl.isEmpty()) {
            url = signupRulesUrl + theme;
            title = getString(R.string.rules_2);
        }
        // With no usable extra, nothing loads and the title bar keeps its layout text, because the
        // title is only set in showUrlInWebView.
        if (url != null && !url.isEmpty()) {
            showUrlInWebView();
        }
    }

    private void showUrlInWebView() {
        TextView txtTitle = findViewById(R.id.appbar_txt_title);
        txtTitle.setText(title);
        // Clearing the cache and using LOAD_NO_CACHE makes each opening fetch the page again from
        // the network.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The view stays disabled, with the spinner shown, from each page start until
                // onPageFinished turns it back on.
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
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }
        });
        // The progress callback is empty; loading feedback comes only from the spinner in the
        // WebViewClient.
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
        this.unlockSlide();

        // action menu
        findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WebView is destroyed before the activity finishes, matching the no-history
                // branch of onBackPressed.
                webView.destroy();
                finish();
            }
        });

        // getting views
        webView = findViewById(R.id.web_wv);
        spinKitView = findViewById(R.id.web_spinkit);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and only closes the screen when there is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            super.onBackPressed();
        }
    }
}
