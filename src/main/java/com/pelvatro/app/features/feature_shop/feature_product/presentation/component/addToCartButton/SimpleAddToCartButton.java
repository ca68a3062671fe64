/*
 * Wraps a single add button and a spinner in a frame, passing button taps to the add listener.
 * setLoading swaps between the button and the spinner. step, maxCount and the max-buy listener are
 * kept in fields and exposed through accessors; no click handler or state change in this class
 * uses them.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnAddClickListener;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnMaxBuyListener;

/**
 * Unlike the card-based variants, this frame keeps no count and shows no minus or plus controls.
 */
public class SimpleAddToCartButton extends FrameLayout {
    private boolean loading;
    private OnAddClickListener onAddClickListener;
    private OnMaxBuyListener onMaxBuyListener;
    private int step = 1;
    private int maxCount = 1;
    private MaterialButton btnAddToCart;
    private SpinKitView spinKit;

    public SimpleAddToCartButton(@NonNull Context context) {
        super(context);
        initialize();
    }

    public SimpleAddToCartButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SimpleAddToCartButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {

        // INFLATE AND BIND VIEWS

        View rootView = inflate(getContext(), R.layout.simple_add_to_cart_button, this);

        btnAddToCart = rootView.findViewById(R.id.mBtn_addToCart);
        spinKit = rootView.findViewById(R.id.spinkit);

        // LISTENERS

        btnAddToCart.setOnClickListener(v -> {
            // Taps only call the listener; the button itself keeps no quantity state.
            if (onAddClickListener != null)
                onAddClickListener.onClick();
        });
    }

    // GETTER SETTER

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnMaxBuyListener(OnMaxBuyListener onMaxBuyListener) {
        this.onMaxBuyListener = onMaxBuyListener;
    }

    public void setLoading(boolean loading) {

        this.loading = loading;
        // Nothing changes when either view was not found in the layout.
        if (spinKit != null && btnAddToCart != null) {

            if (loading) {

                btnAddToCart.setVisibility(GONE);
                spinKit.setVisibility(VISIBLE);
                // Disabling it as well as hiding it means no tap gets through before loading ends.
                btnAddToCart.setEnabled(false);
            } else {

                spinKit.setVisibility(GONE);
                // Shown again whatever the state was before loading, since this control has only
                // the one idle state.
                btnAddToCart.setVisibility(VISIBLE);
                btnAddToCart.setEnabled(true);
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Replaces the button label directly, and works only after initialize has bound the button,
     * which every constructor does.
     */
    public void setText(String text) {
        btnAddToCart.setText(text);
    }
}
