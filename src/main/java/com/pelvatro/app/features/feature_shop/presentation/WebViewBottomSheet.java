/*
 * Shows a web page inside a Material bottom sheet. A factory method packs the URL and two flags
 * into the fragment arguments, and onCreate reads them back. onViewCreated builds a WebView in
 * code and loads the page, and onDestroyView tears the WebView down. When the dialog is shown, the
 * sheet is sized to the full window height or 70% of it, and any drag forces it back to expanded.
 * When the header flag is set, the first request carries an Authorization header built from a
 * token in encrypted preferences, and a progress bar tracks loading.
 */
package com.pelvatro.app.features.feature_shop.presentation;

import Helpers.SecureSharedPrefHelper;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.BottomsheetWebviewBinding;

import java.util.HashMap;

public class WebViewBottomSheet extends BottomSheetDialogFragment {
    /**
     * These Bundle keys are shared by newInstance and onCreate, so renaming a key on one side only
     * would leave url null and both flags false.
     */
    private static final String WEBVIEW_SHEET_ARGS = "webview-args";
    private static final String FULL_ARGS = "full-sheet-args";
    private static final String HEADER_ARGS = "header-args";
    private BottomsheetWebviewBinding binding;
    private String url;
    /**
     * isFull makes the sheet take the whole window height and peek at that height; otherwise the
     * sheet is 70% of the window. hasHeader adds an Authorization header to the load.
     */
    private boolean isFull = false;
    private boolean hasHeader = false;
    private WebView webView;
    /**
     * Extra request headers for loadUrl, filled only when hasHeader is set.
     */
    private final HashMap<String, String> headers = new HashMap<>();

    /**
     * The framework recreates fragments through this no-argument constructor, so values must
     * travel in the arguments set by newInstance.
     */
    public WebViewBottomSheet() {
    }

    public static WebViewBottomSheet newInstance(String url, boolean isFull, boolean hasHeader) {
        WebViewBottomSheet fragment = new WebViewBottomSheet();
        Bundle args = new Bundle();
        args.putString(WEBVIEW_SHEET_ARGS, url);
        args.putBoolean(FULL_ARGS, isFull);
        args.putBoolean(HEADER_ARGS, hasHeader);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Short form that gives a 70%-height sheet with no Authorization header.
     */
    public static WebViewBottomSheet newInstance(String url) {
        return newInstance(url, false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With missing or empty arguments, url stays null and both flags keep their false
        // defaults.
        if (getArguments() != null) {
            if (!getArguments().isEmpty()) {
                url = getArguments().getString(WEBVIEW_SHEET_ARGS);
                isFull = getArguments().getBoolean(FULL_ARGS);
                hasHeader = getArguments().getBoolean(HEADER_ARGS);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomsheetWebviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView is created in code with the activity context and placed in the container,
        // which is why onDestroyView must remove it and destroy it.
        webView = new WebView(requireActivity());
        binding.webViewContainer.addView(webView);
        binding.aImgClose.setOnClickListener(v -> dismiss());
        // handleWebView uses both binding and webView, so it must run after both are set.
        handleWebView();
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached before destroy and then nulled, so a recreated view starts with
        // a new WebView. binding is cleared only afterwards.
        if (webView != null) {
            binding.webViewContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        binding = null;
        super.onDestroyView();
    }

    private void handleWebView() {
        // Clearing the cache and using LOAD_NO_CACHE make each opening fetch the page from the
        // network rather than from stored copies.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Each new page resets the bar to 0 and makes it visible again.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.progressBar.setProgress(0);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.progressBar.setProgress(100);
                    }

                    @Override
                    public void onReceivedSslError(
                            WebView view, SslErrorHandler handler, SslError error) {
                        // Any SSL certificate error cancels the load rather than continuing.
                        handler.cancel();
                    }
                });
        webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Both clients hide the bar at 100, so whichever callback fires last, the
                        // bar ends hidden.
                        binding.progressBar.setProgress(newProgress);
                        if (newProgress == 100) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }
                });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // The header map is passed only to this initial loadUrl call.
        if (hasHeader) {
            headers.put("Authorization", getToken());
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Reads the stored token on each call and prefixes it, so a stored "abc" gives "Bearer abc".
     */
    private String getToken() {
        SecureSharedPrefHelper mSharedPrefHandler = SecureSharedPrefHelper.getInstance(
                App.getApp().CONTEXT, "pelvatro", "YOUR_PREFS_SECRET", true);
        return "Bearer " + mSharedPrefHandler.getString("token");
    }

    /**
     * Overrides the default configuration of the {@link BottomSheetDialog} by calling setupFullHeight when the dialog is shown.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // setupFullHeight runs from the show listener, once the sheet's container is part of the
        // dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Resize the bottom sheet once it is shown
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            setupFullHeight(bottomSheetDialog);
        });
        return dialog;
    }


    /**
     * Sets the height of the bottom sheet to the full screen height, or to 70% of it when not full.
     *
     * @param bottomSheetDialog The BottomSheetDialog instance whose height is set.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the Material library's container for the sheet content. If it is
        // not found, the resize and the drag handling below are all skipped.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = null;
        if (bottomSheet != null)
            layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // For example, a window height of 2000 px gives 1400 px when not full and 2000 px when
            // full.
            layoutParams.height = !isFull ? (int) (windowHeight * 0.7) : windowHeight;
        }
        if (bottomSheet != null)
            bottomSheet.setLayoutParams(layoutParams);

        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // A full sheet peeks at the whole window height, so it opens fully expanded; the
            // change is animated.
            if (isFull)
                bottomSheetBehavior.setPeekHeight(getWindowHeight(), true);

            // Add the BottomSheetBehavior callback to handle bottomSheet state changes
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A drag snaps the sheet straight back to expanded, so dragging does not
                    // collapse or hide it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // Do nothing
                }
            });
        }
    }

    /**
     * Returns the display height in pixels. If requireContext throws because the fragment is not
     * attached, it falls back to 1000 px.
     */
    private int getWindowHeight() {
        int windowHeight;
        try {
            Resources resources = requireContext().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            windowHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            windowHeight = 1000;
        }
        return windowHeight;
    }
}
