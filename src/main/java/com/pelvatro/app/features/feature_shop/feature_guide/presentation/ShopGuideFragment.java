/*
 * Shows a web page whose URL is passed in the fragment arguments, read in onCreate and loaded once
 * the view exists. onViewCreated builds a WebView in code, adds it to a container in the binding
 * and hands it to handleWebView. handleWebView sets up caching, clients and settings, then starts
 * the load. A progress bar in the binding follows loading through the page client's start and
 * finish callbacks and the chrome client's progress callback. onDestroyView tears the WebView down
 * before it drops the binding, because those callbacks write to the binding.
 */
package com.pelvatro.app.features.feature_shop.feature_guide.presentation;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatro.app.databinding.FragmentShopGuideBinding;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

public class ShopGuideFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the URL and onCreate reads it back.
     */
    private static final String GUIDE_ARGS = "guide-args";

    private FragmentShopGuideBinding binding;
    /**
     * Stays null when the fragment was created without arguments or with an empty bundle.
     */
    private String url;
    private WebView webView;

    /**
     * Passing the URL through arguments rather than a constructor lets the framework restore it
     * when it recreates the fragment.
     */
    public static ShopGuideFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        ShopGuideFragment fragment = new ShopGuideFragment();
        bundle.putString(GUIDE_ARGS, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && !getArguments().isEmpty()) {
            url = getArguments().getString(GUIDE_ARGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShopGuideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Building the WebView in code with the activity context, instead of inflating it, gives
        // this fragment sole ownership of it, so onDestroyView can detach and destroy it.
        webView = new WebView(requireActivity());
        binding.webViewContainer.addView(webView);
        handleWebView();
    }

    @Override
    public void onDestroyView() {
        // The order matters: stop loading, detach from the container, destroy, then clear the
        // field. Only after that is the binding cleared, so client callbacks never find a detached
        // view still loading.
        if (webView != null) {
            webView.stopLoading();
            binding.webViewContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        binding = null;
        super.onDestroyView();
    }

    private void handleWebView() {
        // Clearing the cache and setting no-cache mode makes every visit fetch the page from the
        // network rather than show a stored copy.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            // Each new page load resets the bar to 0 and shows it again.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(0);
            }

            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                binding.progressBar.setProgress(100);
            }

            // Any certificate error cancels the load instead of proceeding with it.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar.setProgress(progress);
                // Progress reaching 100 hides the bar here as well as in onPageFinished, so
                // whichever callback comes first hides it.
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });

        // JavaScript and DOM storage are turned on for the page's scripts, while file-URL pages
        // get no file or universal access.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);

        // Loading comes last so the clients and settings above are already in place when the first
        // callbacks fire.
        webView.loadUrl(url);
    }
}
