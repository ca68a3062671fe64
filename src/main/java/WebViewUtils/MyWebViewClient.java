/*
 * Forwards a WebView's page-started and page-finished notifications, with the URL, to a
 * LoadingClient chosen by the owner. The other overrides only call the WebViewClient defaults, so
 * resource loads, errors, HTTP errors, SSL errors and login requests behave as in the base class.
 * setLoadingClient has to be called before the WebView starts loading, since both page callbacks
 * call loadingClient directly.
 */
package WebViewUtils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    private LoadingClient loadingClient;

    public interface LoadingClient {
        void onPageStarted(String url);

        void onPageFinished(String url);
    }

    public void setLoadingClient(LoadingClient loadingClient) {
        this.loadingClient = loadingClient;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The base handling runs first, then the listener gets the URL of the page that began
        // loading.
        loadingClient.onPageStarted(url);

    }




    @Override
    public void onPageFinished(WebView view, String url) {

        super.onPageFinished(view, url);
        // Called once a page finishes loading, so the listener can end whatever it started in
        // onPageStarted.
        loadingClient.onPageFinished(url);

    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Keeps WebViewClient's default SSL handling, which cancels the load.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }
}
