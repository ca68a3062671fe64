/*
 * Adapter that shows brand logos from a list the caller submits through getDiffer. Each row
 * inflates the brand layout, loads the brand's photo from a fixed partner image path and passes
 * the Brand to onClickEvent when tapped. A brand without a photo gets an empty row that ignores
 * clicks.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter;

import Helpers.ImageHelper;

import Interfaces.OnClickEvent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Brand;

public class ShopBrandMainAdapter extends RecyclerView.Adapter<ShopBrandMainAdapter.ViewHolder> {

    private final Context context;
    private final OnClickEvent onClickEvent;
    private final AsyncListDiffer<Brand> differ;

    public ShopBrandMainAdapter(Context context, OnClickEvent onClickEvent) {
        this.context = context;
        this.onClickEvent = onClickEvent;

        // Identity and content are both decided by compareTo. A brand whose compared fields change
        // is therefore diffed as a removal plus an insertion, not as an in-place update.
        AsyncDifferConfig<Brand> config = new AsyncDifferConfig.Builder<>(
                new DiffUtil.ItemCallback<Brand>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull Brand oldItem, @NonNull Brand newItem) {
                        return oldItem.compareTo(newItem) == 0;
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull Brand oldItem, @NonNull Brand newItem) {
                        return oldItem.compareTo(newItem) == 0;
                    }
                }
        ).build();
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_brands, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Brands without a photo are not bound; their row is cleared.
        if (differ.getCurrentList().get(position).getPhoto() != null)
            holder.bind(differ.getCurrentList().get(position), onClickEvent);
        else {
            // Both views are reset because holders are recycled; without this, a row would keep
            // the previous brand's logo and click target.
            holder.imgBrand.setImageDrawable(null);
            holder.cardView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public AsyncListDiffer<Brand> getDiffer() {
        return differ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final MaterialCardView cardView;
        private final AppCompatImageView imgBrand;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.shopItemBrand_mCard);
            imgBrand = itemView.findViewById(R.id.shopItemBrand_aImg);
        }

        /**
         * The photo name is appended to the partner image base path. The listener captures this
         * brand, so each rebind points the click at the row's current item.
         */
        public void bind(Brand brand, OnClickEvent onClickEvent) {
            ImageHelper.getImage().loadImage(imgBrand, "https://shop.pharmacy.example/assets/images/partner/" + brand.getPhoto(), context);
            cardView.setOnClickListener(v -> onClickEvent.onClick(brand));
        }
    }
}
