/*
 * Bridges a WebView page's JavaScript to Java. The page calls getDataFromWebView with an integer
 * percent, and that value is forwarded to the listener registered through
 * setOnDataReceivedFromWebView.
 */
package WebViewUtils.Interfaces;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class MyJavaScriptInterface {

    private final Context context;
    private OnDataReceivedFromWebView onDataReceivedFromWebView;

    public interface OnDataReceivedFromWebView {
        void onReceived(int percent);
    }

    public void setOnDataReceivedFromWebView(OnDataReceivedFromWebView onDataReceivedFromWebView) {
        this.onDataReceivedFromWebView = onDataReceivedFromWebView;
    }

    public MyJavaScriptInterface(Context context) {

        this.context = context;
    }

    /**
     * The annotation exposes this method to page JavaScript. A listener must be registered before
     * the page calls it, because it is used without a null check.
     */
    @JavascriptInterface

    public void getDataFromWebView(int percent) {
        onDataReceivedFromWebView.onReceived(percent);
    }
}
