/*
 * Shows shipping options in a RecyclerView with one selection held in selectedPos, which starts at
 * 0, so the first option is preselected. Selection is drawn through the card's background color,
 * elevation and stroke, using colors resolved from the theme in the constructor. Callers submit
 * lists through getDiffer(). A tap restyles the card at once, schedules a rebind of the old row,
 * moves selectedPos and calls the callback. getSelectedShipping reads the current list at
 * selectedPos.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.presentation.adapter;

import Helpers.DisplayUtils;

import Interfaces.OnClickCallback;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ItemShippingBinding;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.model.Shipping;

import java.util.Objects;

public class ShippingAdapter extends RecyclerView.Adapter<ShippingAdapter.ViewHolder> {

    private final Context context;
    /**
     * Background colors for unselected (defColor) and selected (blueBg) cards, resolved once from
     * theme attributes.
     */
    private final int defColor, blueBg;
    /**
     * Index into differ.getCurrentList(). With -1, all rows draw unselected and
     * getSelectedShipping returns null.
     */
    private int selectedPos = 0;
    private final OnClickCallback<Shipping> onClickCallback;
    private final AsyncListDiffer<Shipping> differ;

    public ShippingAdapter(Context context, OnClickCallback<Shipping> onClickCallback) {
        this.context = context;
        this.onClickCallback = onClickCallback;
        // Identity comes from Shipping.equals, and content change from compareTo returning 0.
        DiffUtil.ItemCallback<Shipping> diffCallback = new DiffUtil.ItemCallback<Shipping>() {
            @Override
            public boolean areItemsTheSame(@NonNull Shipping oldItem, @NonNull Shipping newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Shipping oldItem, @NonNull Shipping newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        differ = new AsyncListDiffer<>(this, diffCallback);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resourceId is passed to getColor, so both attributes must reference color resources in
        // the current theme.
        theme.resolveAttribute(R.attr.cardBackground2, typedValue, true);
        defColor = ContextCompat.getColor(context, typedValue.resourceId);

        TypedValue typedValue2 = new TypedValue();
        theme.resolveAttribute(R.attr.rvSelectorCard, typedValue2, true);
        blueBg = ContextCompat.getColor(context, typedValue2.resourceId);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShippingBinding binding = ItemShippingBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position), onClickCallback);
    }

    /**
     * No bounds check is made. With the default 0 and an empty list, get(0) throws
     * IndexOutOfBoundsException.
     */
    public Shipping getSelectedShipping() {
        if (selectedPos != -1) {
            return differ.getCurrentList().get(selectedPos);
        } else return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle, txtDesc;
        private final MaterialCardView cardView;

        public ViewHolder(ItemShippingBinding binding) {
            super(binding.getRoot());
            cardView = binding.mCard;
            txtTitle = binding.txtTitle;
            txtDesc = binding.txtDesc;
        }

        /**
         * Both selected and unselected styles are applied explicitly, because a recycled holder
         * may carry the other state.
         */
        void bind(Shipping shipping, OnClickCallback<Shipping> onClickCallback) {
            if (selectedPos == -1) {
                deselect(cardView);
            } else {
                if (selectedPos == getAbsoluteAdapterPosition()) {
                    select(cardView);
                } else {
                    deselect(cardView);
                }
            }

            cardView.setOnClickListener(view -> {
                select(cardView);

                // The old row is notified before selectedPos changes, but it rebinds later and so
                // draws unselected. For example, with 1 selected and 3 tapped, row 1 is refreshed
                // and selectedPos becomes 3.
                if (selectedPos != getAbsoluteAdapterPosition()) {
                    notifyItemChanged(selectedPos);
                    selectedPos = getAbsoluteAdapterPosition();
                }

                if (onClickCallback != null) {
                    onClickCallback.onClick(shipping);
                }
            });

            txtTitle.setText(shipping.getTitle());

            // Only null hides the subtitle. An empty string still leaves the view visible.
            // Clearing the text keeps a recycled holder from showing an old subtitle.
            if (shipping.getSubtitle() != null) {
                txtDesc.setVisibility(View.VISIBLE);
                txtDesc.setText(shipping.getSubtitle());
            } else {
                txtDesc.setVisibility(View.GONE);
                txtDesc.setText("");
            }

            // Asks for a new layout pass after the text and visibility changes.
            txtTitle.requestLayout();
            txtDesc.requestLayout();
        }
    }

    public AsyncListDiffer<Shipping> getDiffer() {
        return differ;
    }

    /**
     * Unselected look: the theme's default card color, no elevation and no stroke.
     */
    private void deselect(MaterialCardView cardView) {
        cardView.setCardBackgroundColor(defColor);
        cardView.setCardElevation(0f);
        cardView.setStrokeWidth(0);
    }

    /**
     * Selected look: the theme's selector color with 2dp elevation and a 2dp stroke. The stroke
     * color is whatever the card already has.
     */
    private void select(MaterialCardView cardView) {
        cardView.setCardBackgroundColor(blueBg);
        cardView.setCardElevation(dpToPx(2));
        cardView.setStrokeWidth((int) dpToPx(2));
    }

    /**
     * Converts dp to pixels through DisplayUtils. The stroke caller truncates the result to int.
     */
    private float dpToPx(int dp) {
        return DisplayUtils.getDisplay().dpToPx(context, dp);
    }

}
