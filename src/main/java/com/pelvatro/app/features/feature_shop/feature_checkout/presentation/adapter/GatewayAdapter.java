/*
 * Shows payment gateways in a RecyclerView and keeps a single selection in selectedPos, which
 * starts at 0, so the first row is selected before any tap. Callers fill the list through
 * getDiffer().submitList. Each bind draws its card as selected or unselected by comparing
 * selectedPos with the holder's position. A tap marks the card at once, schedules a rebind of the
 * old row, moves selectedPos and calls the callback. getSelectedGateway reads the differ's current
 * list at selectedPos.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ItemGatewayBinding;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.model.Gateway;

import java.util.Objects;

public class GatewayAdapter extends RecyclerView.Adapter<GatewayAdapter.ViewHolder> {

    private final Context context;
    /**
     * Colors are resolved once here rather than per bind. select and deselect use primary and gray
     * for the card stroke.
     */
    private final int primary, gray, defColor, blueBg;
    /**
     * Index into differ.getCurrentList(). With -1, every row draws unselected and
     * getSelectedGateway returns null.
     */
    private int selectedPos = 0;
    private final OnClickCallback<Gateway> onClickCallback;
    private final AsyncListDiffer<Gateway> differ;

    public GatewayAdapter(Context context, OnClickCallback<Gateway> onClickCallback) {
        this.context = context;
        this.onClickCallback = onClickCallback;
        // Row identity comes from Gateway.equals, and content change from compareTo returning 0.
        // Two equal gateways whose compareTo is non-zero are rebound in place rather than moved.
        DiffUtil.ItemCallback<Gateway> diffCallback = new DiffUtil.ItemCallback<Gateway>() {
            @Override
            public boolean areItemsTheSame(@NonNull Gateway oldItem, @NonNull Gateway newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Gateway oldItem, @NonNull Gateway newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        // The differ computes diffs off the main thread and sends the resulting notify calls to
        // this adapter.
        differ = new AsyncListDiffer<>(this, diffCallback);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true resolves references, and resourceId is then handed to getColor, so the
        // attribute has to point at a color resource.
        theme.resolveAttribute(R.attr.cardBackground2, typedValue, true);
        defColor = ContextCompat.getColor(context, typedValue.resourceId);

        TypedValue typedValue2 = new TypedValue();
        theme.resolveAttribute(R.attr.rvSelectorCard, typedValue2, true);
        blueBg = ContextCompat.getColor(context, typedValue2.resourceId);

        gray = ContextCompat.getColor(context, R.color.gray);
        primary = ContextCompat.getColor(context, R.color.primary);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGatewayBinding binding = ItemGatewayBinding.inflate(LayoutInflater.from(context), parent, false);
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
     * Reads the list at selectedPos without a bounds check. With the default 0 and an empty list,
     * get(0) throws IndexOutOfBoundsException.
     */
    public Gateway getSelectedGateway() {
        if (selectedPos != -1) {
            return differ.getCurrentList().get(selectedPos);
        } else return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle, txtDesc;
        private final AppCompatImageView img;
        private final AppCompatImageView imgTick;
        private final MaterialCardView cardView;

        public ViewHolder(ItemGatewayBinding binding) {
            super(binding.getRoot());
            cardView = binding.mCard;
            img = binding.aImg;
            imgTick = binding.aImgTick;
            txtTitle = binding.txtTitle;
            txtDesc = binding.txtDesc;
        }

        /**
         * Both states are set on every bind because holders are recycled and may still show
         * another row's selection.
         */
        void bind(Gateway gateway, OnClickCallback<Gateway> onClickCallback) {
            if (selectedPos == -1) {
                deselect(cardView, imgTick);
            } else {
                if (selectedPos == getAbsoluteAdapterPosition()) {
                    select(cardView, imgTick);
                } else {
                    deselect(cardView, imgTick);
                }
            }

            // The listener captures this bind's gateway, so it is replaced each time the holder is
            // rebound.
            cardView.setOnClickListener(view -> {
                select(cardView, imgTick);

                // notifyItemChanged only schedules the rebind, and selectedPos is updated first.
                // For example, with row 0 selected and row 2 tapped, row 0 is notified,
                // selectedPos becomes 2, and row 0 later rebinds unselected. Tapping the already
                // selected row only fires the callback again.
                if (selectedPos != getAbsoluteAdapterPosition()) {
                    notifyItemChanged(selectedPos);
                    selectedPos = getAbsoluteAdapterPosition();
                }

                if (onClickCallback != null) {
                    onClickCallback.onClick(gateway);
                }
            });

            txtTitle.setText(gateway.getTitle());
            txtDesc.setText(gateway.getSubtitle());

            // The image address is a fixed path plus the gateway's photo name. The image is
            // center-cropped first and then given 9dp rounded corners, converted to pixels.
            Glide
                    .with(context)
                    .load("https://shop.app.example/assets/images/gateways/" + gateway.getPhoto())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.placeholder_img)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners((int) DisplayUtils.getDisplay().dpToPx(context, 9.0F))
                    )
                    .into(img);
            // Asks for a new layout pass after the texts change, so the wrapping follows the new
            // lengths.
            txtTitle.requestLayout();
            txtDesc.requestLayout();
        }
    }

    public AsyncListDiffer<Gateway> getDiffer() {
        return differ;
    }

    /**
     * Unselected look: the tick is hidden but keeps its space, and the stroke is 1dp gray.
     */
    private void deselect(MaterialCardView cardView, AppCompatImageView imageView) {
        imageView.setVisibility(View.INVISIBLE);
        cardView.setStrokeWidth((int) dpToPx(1));
        cardView.setStrokeColor(gray);
    }

    /**
     * Selected look: the tick is shown and the stroke is 3dp in the primary color.
     */
    private void select(MaterialCardView cardView, AppCompatImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        cardView.setStrokeWidth((int) dpToPx(3));
        cardView.setStrokeColor(primary);
    }

    /**
     * Delegates to DisplayUtils. Callers cast the float result to int, which drops the fraction.
     */
    private float dpToPx(int dp) {
        return DisplayUtils.getDisplay().dpToPx(context, dp);

    }

}
