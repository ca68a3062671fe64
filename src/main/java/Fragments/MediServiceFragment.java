/*
 * Hosts a WebView that opens the service's Authenticate page with a bearer token from
 * SecureSharedPrefHelper and reports load success or failure to MediServiceActivity as ErrorEvents
 * on EventBus. The WebViewClient keeps non-network links out of the WebView and tracks visited
 * URLs in lastUrl and isAuthenticated. Reaching the Authenticate page after the root page, or
 * reaching the back page, finishes the activity. A sticky error flag hides the view after any load
 * or SSL error until refresh clears it. The WebChromeClient opens a system picker for images or
 * videos and holds the pending result in callback.
 */
package Fragments;

import Helpers.SecureSharedPrefHelper;

import activities.MediServiceActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvatro.app.App;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MediServiceFragment extends Fragment {

    private WebView webView;
    /**
     * Becomes true once the root page has been visited and is never reset here; later visits to
     * Authenticate only close the activity after that.
     */
    private boolean isAuthenticated = false;
    /**
     * Last URL recorded by doUpdateVisitedHistory; refresh reloads it.
     */
    public String lastUrl;
    private HashMap<String, String> headers;
    public static final int FILECHOOSER_RESULTCODE = 1022;// be any number greater than 0.
    /**
     * Holds the WebView's pending file-chooser request; it is public so code outside this fragment
     * can deliver the chosen Uris.
     */
    public ValueCallback<Uri[]> callback;
    /**
     * Once set by postError, it stays true until refresh, which stops onPageFinished from showing
     * the view again.
     */
    private boolean error = false;

    public MediServiceFragment() {
    }

    public static MediServiceFragment newInstance() {
        return new MediServiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView is created in code rather than inflated, and it has to be fully configured
        // before it is returned as the fragment's view.
        webView = new WebView(requireActivity());
        handleWebView();
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void handleWebView() {
        // The cache is cleared and disabled so every load, including the authenticated one, comes
        // from the network.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String fallbackUrl = request.getUrl().toString();
                // http and https URLs stay in the WebView (false). Other schemes are handed to an
                // ACTION_VIEW intent. If no app accepts the intent, the exception path returns
                // false and lets the WebView try.
                if (URLUtil.isNetworkUrl(fallbackUrl)) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After a failure in this load cycle, the page finishing does not re-show the view
                // or post a success event.
                if (!error) {
                    postSuccess();
                }
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
               // Cancelling aborts the load instead of proceeding; the failure is then reported
               // like any other error.
               handler.cancel();
               postError();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                postError();
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Exceptions are swallowed here; for example, requireActivity throws
                // IllegalStateException if the fragment is already detached.
                try {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    if (url != null) {
                        // URLs are compared exactly, ignoring case only. A trailing slash or query
                        // string on these pages therefore does not match.
                        if (url.equalsIgnoreCase("https://service.clinicapp.example/")) {
                            isAuthenticated = true;
                        }
                        if (url != null)
                            if (isAuthenticated && url.equalsIgnoreCase("https://service.clinicapp.example/Authenticate"))
                                requireActivity().finish();
                        if (url != null)
                            if (url.equalsIgnoreCase("https://service.clinicapp.example/back"))
                                requireActivity().finish();
                    }
                    // Every visited URL, including ones that finish the activity, is stored for
                    // refresh.
                    lastUrl = url;
                } catch (Exception ex) {

                }

            }
        });

        WebChromeClient client = new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                try {
                    // The WebView expects each chooser request to be answered. A still-pending
                    // request is completed with null, meaning cancelled, before the new one
                    // replaces it.
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                    callback = filePathCallback;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                    // The result goes to the activity under FILECHOOSER_RESULTCODE, so the
                    // activity's result handling has to pass the Uris back through callback.
                    requireActivity().startActivityForResult(Intent.createChooser(intent, "انتخاب تصویر یا ویدئو"), FILECHOOSER_RESULTCODE);
                    return true;
                } catch (Exception ex) {
                    // Returning false tells the WebView that no chooser was shown and that it
                    // should not wait for callback.
                    return false;
                }
            }
        };

        webView.setWebChromeClient(client);

        WebSettings config = webView.getSettings();

        config.setJavaScriptEnabled(true);
        config.setDomStorageEnabled(true);
        config.setSupportMultipleWindows(false);
        config.setAllowContentAccess(true);
        config.setAllowFileAccessFromFileURLs(true);
        config.setAllowUniversalAccessFromFileURLs(true);
        config.setJavaScriptCanOpenWindowsAutomatically(true);
        config.setLoadWithOverviewMode(true);
        headers = new HashMap<>();
        // The Authorization header is only sent with this first request; later navigations inside
        // the WebView do not carry it.
        headers.put("Authorization", getToken());
        webView.loadUrl("https://service.clinicapp.example/Authenticate", headers);
    }

    private String getToken() {

        // The stored "token" value gets the "Bearer " prefix, giving a header such as "Bearer abc"
        // for a stored token "abc".
        return "Bearer " + SecureSharedPrefHelper.getInstance(App.getApp().CONTEXT, "pelvatro", "PREF_HASH_KEY_PLACEHOLDER", true).getString("token");

    }

    /**
     * Hides the WebView, sets the sticky error flag and tells the activity to show its error
     * state.
     */
    private void postError() {
        webView.setVisibility(View.GONE);
        error = true;
        EventBus.getDefault().post(new MediServiceActivity.ErrorEvent(true));
    }

    private void postSuccess() {
        webView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MediServiceActivity.ErrorEvent(false));
    }

    /**
     * Clears the error flag first so the next onPageFinished can report success. If the last page
     * was Authenticate, handleWebView runs again so the token header is re-sent along with fresh
     * clients and settings; otherwise lastUrl is reloaded without headers.
     */
    public void refresh() {
        error = false;
        if (Objects.equals(lastUrl, "https://service.clinicapp.example/Authenticate")) {
            handleWebView();
        } else {
            webView.loadUrl(lastUrl);
        }
    }

}
