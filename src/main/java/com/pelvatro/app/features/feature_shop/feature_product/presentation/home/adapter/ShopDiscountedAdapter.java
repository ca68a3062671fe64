/*
 * Feeds a RecyclerView from a product list held in an AsyncListDiffer. Position 0 is drawn as a
 * header card built from a separately set ImageTitle, the last position as a "more" card, and each
 * position between as a product cell showing price, discount, inquiry or stock state. Callers
 * submit lists through getDiffer() and set the header through setStart(). onCreateViewHolder
 * stores each new product or end cell in an adapter field just before it constructs the
 * ViewHolder, and that constructor reads those fields, so the two steps must stay in that order.
 * Product clicks go to onClickEvent with the product; the header's show-all area and the end card
 * both call onClickMore.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter;

import Helpers.ImageHelper;
import Helpers.TextHelper;

import Interfaces.OnClickCallback;
import Interfaces.OnClickEvent;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ImageTitle;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell.HomeEndItemCell;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.cell.HomeNormalItemCell;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.util.LabelController;

public class ShopDiscountedAdapter extends RecyclerView.Adapter<ShopDiscountedAdapter.ViewHolder> {

    /**
     * Has to be an Activity, because onCreateViewHolder casts it to read the screen size for the
     * header card.
     */
    private final Context context;
    private final OnClickEvent onClickEvent;
    private final OnClickCallback<Void> onClickMore;
    private final AsyncListDiffer<Product2> differ;
    /**
     * Only position decides the type: 0 is the header, size-1 is the end card and everything else
     * is a normal product cell.
     */
    private static final int VIEW_TYPE_START = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_END = 2;
    /**
     * Header content for position 0. bindItemStart reads it directly, so setStart has to supply it
     * before the header is bound.
     */
    private ImageTitle imageTitle;

    /**
     * These hold the most recently created cells, handed from onCreateViewHolder to the ViewHolder
     * constructor, which copies their child views.
     */
    private HomeNormalItemCell normalCell;
    private HomeEndItemCell endCell;

    public ShopDiscountedAdapter(Context context, OnClickEvent onClickEvent, OnClickCallback<Void> onClickMore) {
        this.context = context;
        this.onClickEvent = onClickEvent;
        this.onClickMore = onClickMore;
        // Items are matched by getId() compared with ==. A matched pair counts as unchanged when
        // compareTo returns 0, and only changed pairs are rebound.
        DiffUtil.ItemCallback<Product2> callback = new DiffUtil.ItemCallback<Product2>() {
            @Override
            public boolean areItemsTheSame(@NonNull Product2 oldItem, @NonNull Product2 newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Product2 oldItem, @NonNull Product2 newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        // The differ computes list diffs off the main thread and then posts the resulting insert,
        // remove, move and change notifications to this adapter.
        differ = new AsyncListDiffer<>(this, callback);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items, position 0 is the header, 4 is the end card and 1 to 3 are
        // product cells. With 1 item, position 0 is the header because that check runs first. The
        // products stored at index 0 and at the last index are never drawn as product cells.
        if (position == 0) {
            return VIEW_TYPE_START;
        } else if (position == differ.getCurrentList().size() - 1) {
            // Last item
            return VIEW_TYPE_END;
        } else {
            // Default item view type
            return VIEW_TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view stays null only for a view type outside the three constants.
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_START:
                // Create view for start item
                view = LayoutInflater.from(context).inflate(R.layout.item_shop_discounted_start, parent, false);
                break;
            case VIEW_TYPE_NORMAL:
                // Create view for normal item
                HomeNormalItemCell normalCell= new HomeNormalItemCell(context);
                view=normalCell;
                this.normalCell = normalCell;
                break;
            case VIEW_TYPE_END:
                // Create view for end item
                HomeEndItemCell endCell = new HomeEndItemCell(context);
                view = endCell;
                this.endCell = endCell;
                break;
        }
        // Only the inflated header is resized: width is 39% and height is 85% of the screen width.
        // For example, a 1080 px wide screen gives 421 × 918 px. Inflating with a parent and
        // attach=false gives the view layout params, so getLayoutParams is not null here.
        if (view != null) {
            if (viewType == VIEW_TYPE_START) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int hight = displayMetrics.heightPixels;
                view.getLayoutParams().width = (int) (width * .39);
                view.getLayoutParams().height = (int) (width * .85);
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the same position rule as getItemViewType. The header binds imageTitle, not the
        // list item at position 0.
        if (getItemViewType(position) == VIEW_TYPE_START) {
            // Bind data for start item
            holder.bindItemStart(imageTitle);
        }
        else if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            // Bind data for normal item
            holder.bindItemNormal(differ.getCurrentList().get(position), onClickEvent);
        }else if (getItemViewType(position) == VIEW_TYPE_END) {
            // Bind data for end item
            holder.bindItemEnd(differ.getCurrentList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * The payload version of notifyItemChanged still reaches the two-argument onBindViewHolder,
     * because the payload overload is not overridden. So the whole header is rebound.
     */
    public void setStart(ImageTitle imageTitle) {
        this.imageTitle = imageTitle;
        notifyItemChanged(0, imageTitle);

    }

    /**
     * One holder class serves all three view types. Header fields come from findViewById on the
     * inflated layout, while product and end fields are copied from the cells the adapter last
     * created. Each bind method touches only the fields of its own type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout lytShowAll;
        private final TextView txtStart;
        private final AppCompatImageView imgStart;

        private MaterialCardView cardNormal;
        private AppCompatImageView imgProduct;
        private TextView txtName;
        private TextView txtDiscountBadge;
        private TextView txtPrice;
        private TextView txtInquiry;
        private TextView txtMainPrice;
        private TextView txtUnavailableInStock;
        private AppCompatImageView toman;
        private AppCompatImageView imgInquiry;
        private TextView label1;
        private TextView label2;
        private TextView label3;
        private MaterialCardView cardEnd;
        private AppCompatImageView imgEnd;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lytShowAll = itemView.findViewById(R.id.lytShowAll);
            txtStart = itemView.findViewById(R.id.txtDiscount);
            imgStart = itemView.findViewById(R.id.imgDiscount);
            if (normalCell!=null) {
                cardNormal = normalCell.getMCardView();
                imgProduct = normalCell.getProductAImageView();
                txtName = normalCell.getTitleTextView();
                txtDiscountBadge = normalCell.getDiscountBadgeTextView();
                txtPrice = normalCell.getPriceTextView();
                txtInquiry = normalCell.getInquiryTextView();
                txtMainPrice = normalCell.getDiscountedPriceTextView();
                txtUnavailableInStock = normalCell.getStockTextView();
                toman = normalCell.getTomanAImageView();
                imgInquiry = normalCell.getInquiryAImageView();
                label1 = normalCell.getLabel1View();
                label2 = normalCell.getLabel2View();
                label3 = normalCell.getLabel3View();
            }
            if (endCell!=null){
                cardEnd = endCell.getMCardView();
                imgEnd = endCell.getAImageView();
            }
        }

        /**
         * The image name is appended to a fixed base path and loaded with the discount icon as
         * placeholder. The show-all area reports a null argument to onClickMore.
         */
        private void bindItemStart(ImageTitle imageTitle) {
            txtStart.setText(imageTitle.getTitle());
            String url = "https://store.example/assets/images/" + imageTitle.getImage();
            ImageHelper.getImage().loadImageRvShop(url, imgStart, R.drawable.ic_discount_shop);
            lytShowAll.setOnClickListener(v -> onClickMore.onClick(null));
        }

        private void bindItemNormal(Product2 product, OnClickEvent onClickEvent) {

            // A null name is replaced by empty text, so a recycled cell never keeps the previous
            // product's name.
            if (product.getName() != null) {
                txtName.setText(product.getName());
            } else {
                txtName.setText("");
            }
            txtPrice.setText(product.getPersianPrice(false));

            // The thumbnail path is preferred; with no thumbnail the full product photo path is
            // used.
            String photo;
            if (product.getThumbnail() != null) {
                photo = "https://store.example/assets/images/thumbnails/" + product.getThumbnail();
            } else {
                photo = "https://store.example/assets/images/products/" + product.getPhoto();
            }
            ImageHelper.getImage().loadImage(imgProduct, photo, context);

            // The listener is replaced on every bind, so it always reports the product currently
            // shown in this cell.
            cardNormal.setOnClickListener(view -> onClickEvent.onClick(product));

            // Every branch sets the visibility of all seven price, badge, inquiry, currency and
            // stock views, so a recycled cell never shows the previous product's state. Out of
            // stock takes priority over inquiry, and inquiry over a shown price.
            if (product.hasStock()) {
                if (product.isInquiryable()) {
                    txtInquiry.setText(context.getString(R.string.inquire_the_lowest_price));
                    txtInquiry.setVisibility(View.VISIBLE);
                    imgInquiry.setVisibility(View.VISIBLE);
                    txtDiscountBadge.setVisibility(View.GONE);
                    txtPrice.setVisibility(View.GONE);
                    txtMainPrice.setVisibility(View.GONE);
                    txtUnavailableInStock.setVisibility(View.GONE);
                    toman.setVisibility(View.GONE);
                } else {
                    hasPrice();
                    // hasPrice has already shown the price and currency icon. A discount adds the
                    // badge text and the previous price; otherwise noDiscount hides both.
                    if (product.hasDiscount()) {
                        hasDiscount();
                        txtDiscountBadge.setText(product.getDiscountString(true));
                        txtMainPrice.setText(product.getPersianPreviousPrice(false));
                    } else {
                        noDiscount();
                    }
                }
            } else {
                outOfStock();
            }
            // Labels are rebuilt on each bind from the product's label colors and features, then
            // applied to the three label views.
            LabelController labelController = new LabelController(product.getLabelColors(), product.getFeatures());
            labelController.controllWith(label1, label2, label3);
        }
        /**
         * The end card uses no product data; it only opens the "more" action.
         */
        private void bindItemEnd(Product2 product){
            cardEnd.setOnClickListener(v-> onClickMore.onClick(null));
        }
        private void outOfStock() {
            imgInquiry.setVisibility(View.GONE);
            txtInquiry.setVisibility(View.GONE);
            toman.setVisibility(View.GONE);
            txtDiscountBadge.setVisibility(View.GONE);
            txtMainPrice.setVisibility(View.GONE);
            txtPrice.setVisibility(View.GONE);
            txtUnavailableInStock.setVisibility(View.VISIBLE);
        }

        private void noDiscount() {
            txtDiscountBadge.setVisibility(View.GONE);
            txtMainPrice.setVisibility(View.GONE);
        }

        /**
         * The badge gets the discount drawable, and TextHelper.discountedTextView restyles the
         * previous-price text.
         */
        private void hasDiscount() {
            txtDiscountBadge.setBackgroundResource(R.drawable.badge_discount);
            txtDiscountBadge.setVisibility(View.VISIBLE);
            txtMainPrice.setVisibility(View.VISIBLE);
            TextHelper.discountedTextView(txtMainPrice);
        }

        private void hasPrice() {
            txtInquiry.setVisibility(View.GONE);
            imgInquiry.setVisibility(View.GONE);
            txtUnavailableInStock.setVisibility(View.GONE);
            toman.setVisibility(View.VISIBLE);
            txtPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers submit new product lists through this differ. Its current list drives getItemCount
     * and every bind.
     */
    public AsyncListDiffer<Product2> getDiffer() {
        return differ;
    }
}
