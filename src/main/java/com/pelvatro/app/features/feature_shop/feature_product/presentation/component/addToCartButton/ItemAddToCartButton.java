/*
 * Shows a minus, count and plus row whose number is set only from outside through setCount. The
 * plus and minus taps only notify their listeners, so the caller must work out the new amount and
 * push it back with setCount. setLoading hides the number behind a spinner and disables both icons
 * until loading ends.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton;

import Helpers.TextHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnMinusClickListener;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnPlusClickListener;

public class ItemAddToCartButton extends MaterialCardView {
    /**
     * Changed only through setCount; clicks do not touch it.
     */
    private int count = 0;
    private boolean loading;
    private OnPlusClickListener onPlusClickListener;
    private OnMinusClickListener onMinusClickListener;
    private MaterialCardView cardView;
    private AppCompatImageView imgPlus;
    private AppCompatImageView imgMinus;
    private TextView txtCount;
    private SpinKitView spinKit;

    public ItemAddToCartButton(@NonNull Context context) {
        super(context);
        initialize();
    }

    public ItemAddToCartButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ItemAddToCartButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {

        // INFLATE AND BIND VIEWS

        View rootView = inflate(getContext(), R.layout.item_add_to_cart_button_dep, this);

        cardView = rootView.findViewById(R.id.card_parent);
        imgPlus = rootView.findViewById(R.id.aImg_plus);
        txtCount = rootView.findViewById(R.id.txt_count);
        spinKit = rootView.findViewById(R.id.spinkit);
        imgMinus = rootView.findViewById(R.id.aImg_minus);

        // Run once after binding so the initial 0 and the minus icon show before any caller sets a
        // count.
        handleStates();

        // LISTENERS

        imgPlus.setOnClickListener(v -> {
            if (onPlusClickListener != null)
                onPlusClickListener.onClick();
        });

        imgMinus.setOnClickListener(v -> {

            if (onMinusClickListener != null)
                onMinusClickListener.onClick();
        });
    }

    /**
     * Always uses the minus icon, whatever the count, and writes count through
     * TextHelper.toPersianNumber. It does not change visibility, so text set during loading stays
     * hidden until setLoading(false).
     */
    public void handleStates() {

        imgMinus.setImageResource(R.drawable.ic_remove);
        txtCount.setText(TextHelper.toPersianNumber(String.valueOf(count)));
    }

    // GETTER SETTER

    public void setOnPlusClickListener(OnPlusClickListener onPlusClickListener) {
        this.onPlusClickListener = onPlusClickListener;
    }

    public void setOnMinusClickListener(OnMinusClickListener onMinusClickListener) {
        this.onMinusClickListener = onMinusClickListener;
    }

    public void setLoading(boolean loading) {

        this.loading = loading;
        // The change is applied only when all four views were found in the inflated layout.
        if (spinKit != null && txtCount != null && imgPlus != null && imgMinus != null) {

            if (loading) {

                // INVISIBLE rather than GONE keeps the count's space, so the icons stay in place
                // while the spinner shows.
                txtCount.setVisibility(INVISIBLE);
                imgPlus.setEnabled(false);
                imgMinus.setEnabled(false);
                spinKit.setVisibility(VISIBLE);
            } else {

                txtCount.setVisibility(VISIBLE);
                imgPlus.setEnabled(true);
                imgMinus.setEnabled(true);
                spinKit.setVisibility(GONE);
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public int getCount() {
        return count;
    }

    /**
     * Refreshes the text straight away and calls no listener, so it can be used inside the click
     * listeners without firing them again.
     */
    public void setCount(int count) {
        this.count = count;
        handleStates();
    }
}
