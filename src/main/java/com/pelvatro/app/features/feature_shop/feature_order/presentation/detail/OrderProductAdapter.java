/*
 * Lists an order's cart items in a RecyclerView through an AsyncListDiffer. The caller submits
 * lists through getDiffer().submitList, and both the item count and each bind read the differ's
 * current list. Each row shows the product image, a color swatch, title, quantity, price and a
 * property line, plus an optional per-item button. A row tap passes the product to one callback,
 * and a button tap passes the whole cart item to the other.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.detail;

import Helpers.DisplayUtils;
import Helpers.TextHelper;

import Interfaces.OnClickCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvatro.app.databinding.ItemOrderProductBinding;
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem;
import com.pelvatro.app.features.feature_shop.feature_order.data.model.VendorOrder;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ViewHolder> {

    /**
     * Used for inflating rows, for Glide loads and for the dp-to-pixel conversion of the image
     * corners.
     */
    private final Context context;
    private final OnClickCallback<Product2> onClickCallback;
    private final OnClickCallback<CartItem> onClickReturn;

    private final AsyncListDiffer<CartItem> differ;


    public OrderProductAdapter(Context context, OnClickCallback<Product2> onClickCallback, OnClickCallback<CartItem> onClickReturn) {
        this.context = context;
        this.onClickCallback = onClickCallback;
        this.onClickReturn = onClickReturn;
        // Both checks rely on CartItem.compareTo. An item that compares equal counts as the same
        // item and as unchanged, so it is never rebound in place; any difference shows up as a
        // removal plus an insertion.
        DiffUtil.ItemCallback<CartItem> itemCallback = new DiffUtil.ItemCallback<CartItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
                return oldItem.compareTo(newItem) == 0;
            }

            @Override
            public boolean areContentsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        // The differ dispatches its computed updates straight to this adapter.
        differ = new AsyncListDiffer<>(this, itemCallback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderProductBinding binding = ItemOrderProductBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions index into the differ's current list, which matches getItemCount.
        holder.bind(differ.getCurrentList().get(position), onClickCallback, onClickReturn);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Exposed so the fragment can call submitList; the adapter has no setter of its own.
     */
    public AsyncListDiffer<CartItem> getDiffer() {
        return differ;
    }


    /**
     * Not static, so binding can reach the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout lytParent;
        private final AppCompatImageView imgProduct, colorView;
        private final CardView cardColor;
        private final TextView txtTitle, txtProperty, txtCount, txtPrice;
        private final ItemOrderProductBinding binding;

        public ViewHolder(@NonNull ItemOrderProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            lytParent = binding.clytParent;
            imgProduct = binding.aImgProduct;
            colorView = binding.colorView;
            cardColor = binding.cardColor;
            txtTitle = binding.txtTitle;
            txtProperty = binding.txtProperty;
            txtCount = binding.txtCount;
            txtPrice = binding.txtPrice;
        }

        private void bind(CartItem cartItem, OnClickCallback<Product2> onClickCallback, OnClickCallback<CartItem> onClickReturn) {
            // Each photo file name is appended to this fixed base path to build the image address.
            String path = "https://shop.storefront.example/assets/images/products/";
            // Rows whose item has no product skip binding, after the recycled holder's views and
            // listeners are cleared.
            if (cartItem.getItem() == null) {
                lytParent.setOnClickListener(null);
                binding.btnReturnable.setOnClickListener(null);
                binding.btnReturnable.setVisibility(View.GONE);
                Glide.with(context).clear(imgProduct);
                cardColor.setVisibility(View.GONE);
                txtTitle.setText("");
                txtCount.setText("");
                txtPrice.setText("");
                txtProperty.setText("");
                txtProperty.setVisibility(View.INVISIBLE);
                return;
            }

            // Listeners are set again on every bind because recycled holders still hold the
            // previous item's lambdas.
            lytParent.setOnClickListener(view -> {
                if (onClickCallback != null) {
                    onClickCallback.onClick(cartItem.getItem());
                }
            });

            VendorOrder.Button button = cartItem.getButton();

            // The button appears only when the item has one, and it shows that button's text.
            if (button != null) {
                binding.btnReturnable.setVisibility(View.VISIBLE);
                binding.btnReturnable.setText(button.getText());
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // read; the button then keeps its colors.
                try {
                    int color = Color.parseColor(button.getColor());
                    binding.btnReturnable.setTextColor(color);
                    binding.btnReturnable.setStrokeColor(ColorStateList.valueOf(color));
                    binding.btnReturnable.setRippleColor(ColorStateList.valueOf(color));
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                binding.btnReturnable.setVisibility(View.GONE);
            }

            // The listener is attached even when there is no button; the null check means a hidden
            // button never fires the callback.
            binding.btnReturnable.setOnClickListener(view -> {
                if (onClickReturn != null && button != null) {
                    onClickReturn.onClick(cartItem);
                }
            });

            // The image is center-cropped with 10 dp corners, converted to pixels for this device,
            // and fades in as it loads.
            Glide.with(context).load(path + cartItem.getItem().getPhoto()).transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop(), new RoundedCorners((int) DisplayUtils.getDisplay().dpToPx(context, 10))).into(imgProduct);
            try {
                // A color containing "#" is parsed as it is; otherwise "#" is prefixed, so
                // "FF0000" becomes "#FF0000". A color that cannot be parsed hides the swatch
                // through the catch below.
                if (cartItem.getColor() != null && !cartItem.getColor().isEmpty()) {
                    cardColor.setVisibility(View.VISIBLE);
                    if (cartItem.getColor().contains("#")) {
                        colorView.setBackgroundColor(Color.parseColor(cartItem.getColor()));
                    } else {
                        colorView.setBackgroundColor(Color.parseColor("#" + cartItem.getColor()));
                    }
                } else {
                    cardColor.setVisibility(View.GONE);
                }

            } catch (Exception ignored) {
                cardColor.setVisibility(View.GONE);
            }
            txtTitle.setText(cartItem.getItem().getName());
            // The quantity is turned into a string and then into Persian digits.
            txtCount.setText(TextHelper.toPersianNumber(String.valueOf(cartItem.getQty())));
            txtPrice.setText(TextHelper.toPersianPriceWithUnit(cartItem.getItem_price()));

            // Cleared first because append below would otherwise add to the text left over from a
            // recycled row.
            txtProperty.setText("");
            if (cartItem.getSize() != null && !cartItem.getSize().isEmpty()) {
                txtProperty.setText(cartItem.getSize());
            }

            // Comma-separated values are joined with a bar separator after the size. For example,
            // size "L" with values "red,cotton" gives "L  |  red  |  cotton", and with no size the
            // result is "red  |  cotton".
            if (cartItem.getValues() != null && !cartItem.getValues().isEmpty()) {
                if (!txtProperty.getText().toString().isEmpty()) {
                    txtProperty.append("  |  " + cartItem.getValues().replace(",", "  |  "));
                } else {
                    txtProperty.append(cartItem.getValues().replace(",", "  |  "));

                }
            }

            // INVISIBLE rather than GONE keeps the row height the same when there are no
            // properties.
            if (!txtProperty.getText().toString().isEmpty()) {
                txtProperty.setVisibility(View.VISIBLE);
            } else {
                txtProperty.setVisibility(View.INVISIBLE);
            }
        }

    }
}
