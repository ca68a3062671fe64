/*
 * Renders a cart-quantity control that is either a single add button or a minus, count and plus
 * row, and keeps its own count in step with that view. The three constructors inflate the layout
 * and bind the child views, then handleStates picks the visible state from count, minCount and
 * maxCount. Click handlers change count, rerun handleStates, and then notify the matching
 * listener. Setters for the count limits also rerun handleStates, while setLoading swaps the count
 * or add button for a spinner.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton;

import Helpers.TextHelper;
import Helpers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnAddClickListener;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnCountIsZeroListener;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnMaxBuyListener;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnMinusClickListener;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.listeners.OnPlusClickListener;

public class AddToCartButton extends MaterialCardView {
    /**
     * Zero means nothing is selected and the add button shows; after handleStates any non-zero
     * value lies between minCount and maxCount.
     */
    private int count = 0;
    /**
     * Amount added or removed per plus or minus click; setStep does not refresh the view, so a new
     * step only matters on the next click.
     */
    private int step = 1;
    /**
     * The add button jumps straight to this value, and any count below it collapses back to zero.
     */
    private int minCount = 1;
    /**
     * Upper bound; handleStates clamps larger counts down to it.
     */
    private int maxCount = 1;
    /**
     * Recorded by setLoading and returned by isLoading; no click handler reads it.
     */
    private boolean loading;
    private OnAddClickListener onAddClickListener;
    private OnPlusClickListener onPlusClickListener;
    private OnMinusClickListener onMinusClickListener;
    private OnMaxBuyListener onMaxBuyListener;
    private OnCountIsZeroListener onCountIsZeroListener;
    private MaterialCardView cardView;
    private MaterialButton btnAddToCart;
    private AppCompatImageView imgPlus;
    private AppCompatImageView imgMinus;
    private TextView txtCount;
    private SpinKitView spinKit;

    public AddToCartButton(@NonNull Context context) {
        super(context);
        initialize();
    }

    public AddToCartButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AddToCartButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {

        // INFLATE AND BIND VIEWS

        View rootView = inflate(getContext(), R.layout.add_to_cart_button, this);

        cardView = rootView.findViewById(R.id.card_parent);
        btnAddToCart = rootView.findViewById(R.id.mBtn_addToCart);
        imgPlus = rootView.findViewById(R.id.aImg_plus);
        txtCount = rootView.findViewById(R.id.txt_count);
        spinKit = rootView.findViewById(R.id.spinkit);
        imgMinus = rootView.findViewById(R.id.aImg_minus);

        // Runs before any listener is set, so with the default count of 0 the add button is what
        // first shows.
        handleStates();

        // LISTENERS

        btnAddToCart.setOnClickListener(v -> {

            // Add sets the count to minCount rather than adding step, so minCount 3 shows 3 after
            // one tap.
            count = minCount;
            handleStates();

            if (onAddClickListener != null)
                onAddClickListener.onClick();
        });

        imgPlus.setOnClickListener(v -> {

            // Only equality is tested because handleStates has already clamped count to at most
            // maxCount; at the cap the count stays put and only onMax fires.
            if (count == maxCount) {
                if (onMaxBuyListener != null)
                    onMaxBuyListener.onMax();
            } else {
                // Can overshoot the cap, e.g. count 4, step 2, maxCount 5 gives 6, which
                // handleStates clamps to 5.
                count = count + step;
                handleStates();
                if (onPlusClickListener != null)
                    onPlusClickListener.onClick();
            }
        });

        imgMinus.setOnClickListener(v -> {

            count = count - step;
            // handleStates runs before the zero test because it is what resets a sub-minimum count
            // to 0. With minCount 2 and step 2, minus from 3 gives 1, which becomes 0, so onZero
            // fires instead of the minus listener.
            handleStates();
            if (count == 0) {
                if (onCountIsZeroListener != null)
                    onCountIsZeroListener.onZero();
            } else {
                if (onMinusClickListener != null)
                    onMinusClickListener.onClick();
            }
        });
    }

    /**
     * Normalises count and then shows one of three states: the add button for zero or below
     * minCount, the bin icon at exactly minCount, or the minus icon up to maxCount. A count above
     * maxCount is clamped and the method runs again.
     */
    public void handleStates() {

        // COUNT = 0 (BUTTON STATE)
        if (count == 0 || count < minCount) {

            // Writing 0 back means getCount and the zero check in the minus handler both see 0,
            // not the leftover value.
            count = 0;
            btnAddToCart.setVisibility(VISIBLE);
            cardView.setStrokeWidth(0);
            imgPlus.setVisibility(INVISIBLE);
            imgMinus.setVisibility(INVISIBLE);
            txtCount.setVisibility(GONE);
        } else {

            // COUNT = MIN_COUNT (REMOVE_BUTTON STATE)
            if (count == minCount) {

                btnAddToCart.setVisibility(GONE);
                cardView.setStrokeWidth(dpToPx(1));
                imgPlus.setVisibility(VISIBLE);
                // The same image view shows either the bin or the minus icon, so each branch sets
                // its own padding; the minus branch resets it to 0.
                imgMinus.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
                imgMinus.setImageResource(R.drawable.ic_recycle_bin);
                imgMinus.setVisibility(VISIBLE);
                txtCount.setText(TextHelper.toPersianNumber(String.valueOf(count)));
                txtCount.setVisibility(VISIBLE);
            } else if (count < maxCount || count == maxCount) {

                btnAddToCart.setVisibility(GONE);
                cardView.setStrokeWidth(dpToPx(1));
                imgPlus.setVisibility(VISIBLE);
                imgMinus.setPadding(0, 0, 0, 0);
                imgMinus.setImageResource(R.drawable.ic_remove);
                imgMinus.setVisibility(VISIBLE);
                txtCount.setText(TextHelper.toPersianNumber(String.valueOf(count)));
                txtCount.setVisibility(VISIBLE);
                txtCount.setVisibility(VISIBLE);
            } else {

                // The second pass ends in one of the first two branches. If maxCount is below
                // minCount, the clamped value falls under minCount and becomes 0.
                count = maxCount;
                handleStates();
            }
        }
    }

    /**
     * Converts through Utils.convertDpToPixel using this view's context and casts the result to
     * int for stroke width and padding.
     */
    private int dpToPx(float dp) {
        return (int) Utils.convertDpToPixel(dp, getContext());
    }

    // GETTER SETTER

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnPlusClickListener(OnPlusClickListener onPlusClickListener) {
        this.onPlusClickListener = onPlusClickListener;
    }

    public void setOnMinusClickListener(OnMinusClickListener onMinusClickListener) {
        this.onMinusClickListener = onMinusClickListener;
    }

    public void setOnMaxBuyListener(OnMaxBuyListener onMaxBuyListener) {
        this.onMaxBuyListener = onMaxBuyListener;
    }

    public void setOnCountIsZeroListener(OnCountIsZeroListener onCountIsZeroListener) {
        this.onCountIsZeroListener = onCountIsZeroListener;
    }

    /**
     * Keeps the plus and minus icons visible but disabled while the spinner shows, so taps are
     * ignored. The changes are applied only when those views were found in the layout.
     */
    public void setLoading(boolean loading) {

        this.loading = loading;
        if (spinKit != null && txtCount != null && imgPlus != null && imgMinus != null) {

            if (loading) {

                btnAddToCart.setVisibility(GONE);
                txtCount.setVisibility(INVISIBLE);
                imgPlus.setEnabled(false);
                imgMinus.setEnabled(false);
                spinKit.setVisibility(VISIBLE);
            } else {

                // Uses the same test as handleStates to decide whether the add button or the count
                // comes back once loading ends.
                if (count == 0 || count < minCount) {
                    btnAddToCart.setVisibility(VISIBLE);
                } else {
                    txtCount.setVisibility(VISIBLE);
                }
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
     * Runs handleStates, so an out-of-range value is normalised, e.g. 1 with minCount 2 becomes 0;
     * no listener is called.
     */
    public void setCount(int count) {
        this.count = count;
        handleStates();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        // Refreshes at once, so raising the minimum above the current count drops it to 0.
        this.minCount = minCount;
        handleStates();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        // Lowering the maximum below the current count clamps the count to the new value straight
        // away.
        this.maxCount = maxCount;
        handleStates();
    }
}
