/*
 * Adapter that shows shop categories, each as a circular image with its name, from a list the
 * caller submits through getDiffer. Binding loads the category photo from a fixed categories path
 * and passes the ShopCategory to onClickEvent when the row is tapped. A category with a null name
 * gets a cleared row with no click listener.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter;

import Helpers.ImageHelper;

import Interfaces.OnClickEvent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ShopCategory;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopCategoryMainAdapter extends RecyclerView.Adapter<ShopCategoryMainAdapter.ViewHolder> {

    private final Context context;
    private final OnClickEvent onClickEvent;
    private final AsyncListDiffer<ShopCategory> differ;

    public ShopCategoryMainAdapter(Context context, OnClickEvent onClickEvent) {
        this.context = context;
        this.onClickEvent = onClickEvent;

        // Rows are matched by id and rebound only when compareTo reports a difference. A category
        // whose other fields change therefore keeps its row and is updated in place.
        AsyncDifferConfig<ShopCategory> config = new AsyncDifferConfig.Builder<>(
                new DiffUtil.ItemCallback<ShopCategory>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull ShopCategory oldItem, @NonNull ShopCategory newItem) {
                        return oldItem.getId() == newItem.getId();
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull ShopCategory oldItem, @NonNull ShopCategory newItem) {
                        return oldItem.compareTo(newItem) == 0;
                    }
                }
        ).build();
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Categories with a null name are not bound; their row is cleared instead.
        if (differ.getCurrentList().get(position).getName() != null)
            holder.bind(differ.getCurrentList().get(position), onClickEvent);
        else {
            // All three views are reset because holders are recycled; otherwise the previous
            // category's text, image and click target would remain.
            holder.txtCategoryName.setText("");
            holder.imgCategory.setImageDrawable(null);
            holder.lytParent.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public AsyncListDiffer<ShopCategory> getDiffer() {
        return differ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtCategoryName;
        private final CircleImageView imgCategory;
        private final ConstraintLayout lytParent;

        public ViewHolder(View itemView) {
            super(itemView);

            lytParent = itemView.findViewById(R.id.itemShopCategory_constLyt);
            txtCategoryName = itemView.findViewById(R.id.itemShopCategory_txt);
            imgCategory = itemView.findViewById(R.id.itemShopCategory_cImg);
        }

        private void bind(ShopCategory category, OnClickEvent onClickEvent) {
            // bind applies its own empty-text fallback for a null name, independent of the check
            // in onBindViewHolder.
            if (category.getName() != null) {
                txtCategoryName.setText(category.getName());
            } else txtCategoryName.setText("");

            // The photo name is appended to the categories image base path and loaded through the
            // shared ImageHelper.
            String imageCategory = "https://shop.pharmacy.example/assets/images/categories/" + category.getPhoto();
            ImageHelper.getImage().loadImage(imgCategory, imageCategory, context);

            // The lambda captures this category, so each rebind sends clicks to the row's current
            // item.
            lytParent.setOnClickListener(view -> onClickEvent.onClick(category));
        }

    }
}
