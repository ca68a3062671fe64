/*
 * Lists cart items on the checkout review screen, showing each product's image and its quantity in
 * Persian digits with a fixed suffix. Items arrive through getDiffer().submitList and are bound
 * from the differ's current list. A tap on a row passes that item's Product2 to the callback. The
 * adapter keeps no selection state.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.presentation.adapter;

import Helpers.DisplayUtils;
import Helpers.TextHelper;

import Interfaces.OnClickCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ItemReviewProductBinding;
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;

import java.util.Objects;

public class ReviewProductsAdapter extends RecyclerView.Adapter<ReviewProductsAdapter.ViewHolder> {

    private final Context context;
    private final OnClickCallback<Product2> onClickCallback;
    private final AsyncListDiffer<CartItem> differ;

    public ReviewProductsAdapter(Context context, OnClickCallback<Product2> onClickCallback) {
        this.context = context;
        this.onClickCallback = onClickCallback;
        // Identity comes from CartItem.equals, and content equality from compareTo returning 0.
        DiffUtil.ItemCallback<CartItem> diffCallback = new DiffUtil.ItemCallback<CartItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        // The differ sends its computed updates to this adapter's notify methods.
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReviewProductBinding binding = ItemReviewProductBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position), onClickCallback);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout clyt;
        private final AppCompatImageView img;
        private final TextView txt;

        public ViewHolder(ItemReviewProductBinding binding) {
            super(binding.getRoot());
            clyt = binding.clyt;
            img = binding.itemReviewProduct;
            txt = binding.txt;
        }

        /**
         * The click listener is replaced on every bind so it always refers to the item now shown
         * in this recycled holder.
         */
        private void bind(CartItem item, OnClickCallback<Product2> onClickCallback) {
            clyt.setOnClickListener(view -> {
                if (onClickCallback != null) {
                    // getItem() can be null, as the check below allows, and the callback then
                    // receives null.
                    onClickCallback.onClick(item.getItem());
                }
            });
            // The image address is a fixed path plus the product's photo name, center-cropped and
            // given 8dp rounded corners.
            if (item.getItem() != null) {
                Glide
                        .with(context)
                        .load("https://shop.app.example/assets/images/products/" + item.getItem().getPhoto())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.placeholder_img)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners((int) DisplayUtils.getDisplay().dpToPx(context, 8.0F))
                        )
                        .into(img);
            } else {
                // Cancels any pending load and empties the view, so a recycled row does not keep
                // the previous product's image.
                Glide.with(context).clear(img);
                img.setImageDrawable(null);
            }
            // The quantity becomes digit text, is converted by TextHelper.toPersianNumber, and
            // then gets the fixed suffix. A quantity of 3 becomes "3" before conversion.
            txt.setText(TextHelper.toPersianNumber(String.valueOf(item.getQty())) + " \u0639\u062f\u062f");
        }
    }

    public AsyncListDiffer<CartItem> getDiffer() {
        return differ;
    }

}
