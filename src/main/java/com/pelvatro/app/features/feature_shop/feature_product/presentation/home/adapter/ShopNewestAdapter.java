/*
 * Drives a RecyclerView of products kept in an AsyncListDiffer, with a header card at position 0
 * filled from an ImageTitle given through setStart(), a "more" card at the last position, and
 * product cells in between. Each product cell shows one of four states: out of stock, price on
 * inquiry, plain price, or discounted price with badge. onCreateViewHolder saves each newly built
 * product or end cell into a field right before constructing the ViewHolder, whose constructor
 * copies that cell's child views, so that order must be kept. Product taps go to onClickEvent, and
 * taps on the header's show-all area or the end card go to onClickMore.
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

public class ShopNewestAdapter extends RecyclerView.Adapter<ShopNewestAdapter.ViewHolder> {
    /**
     * onCreateViewHolder casts this to Activity to measure the screen for the header, so it must
     * be an Activity.
     */
    private final Context context;
    private final OnClickEvent onClickEvent;
    private final OnClickCallback<Void> onClickMore;
    private final AsyncListDiffer<Product2> differ;
    /**
     * getItemViewType derives these from position alone: 0 is the header, the last index is the
     * end card and the rest are product cells.
     */
    private static final int VIEW_TYPE_START = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_END = 2;
    /**
     * Set only by setStart and read without a null check by bindItemStart.
     */
    private ImageTitle imageTitle;

    /**
     * These fields carry the cell just built in onCreateViewHolder into the ViewHolder
     * constructor.
     */
    private HomeNormalItemCell normalCell;
    private HomeEndItemCell endCell;

    public ShopNewestAdapter(Context context, OnClickEvent onClickEvent, OnClickCallback<Void> onClickMore) {
        this.context = context;
        this.onClickEvent = onClickEvent;
        this.onClickMore = onClickMore;
        // Identity is getId() compared with ==, and equal content means compareTo returns 0. A
        // pair with the same id but different content is rebound in place rather than removed and
        // reinserted.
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
        // The differ runs diffs on a background thread and reports the resulting changes back to
        // this adapter.
        differ = new AsyncListDiffer<>(this, callback);
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of 3, position 0 is the header, 2 is the end card and only 1 is a product
        // cell. For a list of 1, the position 0 check wins and the single slot is the header.
        if (position == 0) {
            return VIEW_TYPE_START;
        } else if (position == differ.getCurrentList().size() - 1) {
            return VIEW_TYPE_END;
        } else {
            // Default item view type
            return VIEW_TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public ShopNewestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This remains null only if viewType is none of the three constants.
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_START:
                // Create view for start item
                view = LayoutInflater.from(context).inflate(R.layout.item_shop_newest_start, parent, false);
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
        // Only the header is sized: width is 0.39 and height is 0.85 of the screen width. For
        // example, 720 px gives 280 × 612 px. inflate with a parent supplies layout params, so
        // getLayoutParams returns an object here.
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
        return new ShopNewestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopNewestAdapter.ViewHolder holder, int position) {
        // The header is bound from imageTitle and ignores the product stored at position 0.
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
     * notifyItemChanged(0, payload) ends up in the two-argument onBindViewHolder, since the
     * payload overload is not overridden, so the whole header is redrawn with the new title and
     * image.
     */
    public void setStart(ImageTitle imageTitle) {
        this.imageTitle = imageTitle;
        notifyItemChanged(0, imageTitle);
    }

    /**
     * Serves all three view types. Header views are looked up in the inflated layout, and product
     * and end views come from the cells most recently created by the adapter. Each bind method
     * uses only its own type's fields.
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
            txtStart = itemView.findViewById(R.id.txtNewest);
            imgStart = itemView.findViewById(R.id.imgNew);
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
         * Appends the image name to a fixed base path and loads it with the new-items icon as
         * placeholder. Show-all taps call onClickMore with null.
         */
        private void bindItemStart(ImageTitle imageTitle) {
            txtStart.setText(imageTitle.getTitle());
            String url = "https://store.example/assets/images/" + imageTitle.getImage();
            ImageHelper.getImage().loadImageRvShop(url, imgStart, R.drawable.ic_new_shop);
            lytShowAll.setOnClickListener(v -> onClickMore.onClick(null));
        }

        private void bindItemNormal(Product2 product, OnClickEvent onClickEvent) {
            // An empty string replaces a null name so that recycled text is cleared.
            if (product.getName() != null) {
                txtName.setText(product.getName());
            } else {
                txtName.setText("");
            }
            txtPrice.setText(product.getPersianPrice(false));

            // The thumbnail path is used when present; otherwise the full product photo path is
            // used.
            String photo;
            if (product.getThumbnail() != null) {
                photo = "https://store.example/assets/images/thumbnails/" + product.getThumbnail();
            } else {
                photo = "https://store.example/assets/images/products/" + product.getPhoto();
            }
            ImageHelper.getImage().loadImage(imgProduct, photo, context);

            // The listener is reset on each bind so that a recycled cell reports its current
            // product.
            cardNormal.setOnClickListener(view -> onClickEvent.onClick(product));

            // Each of the four outcomes sets all seven state views, which stops a recycled cell
            // from keeping stale visibility. Stock is checked first, then inquiry, then discount.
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
                    // hasPrice shows the price and currency icon first; then either the badge and
                    // previous price are filled in, or noDiscount hides them.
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
            // Labels are recomputed from the product's label colors and features on every bind and
            // applied to the three label views.
            LabelController labelController = new LabelController(product.getLabelColors(), product.getFeatures());
            labelController.controllWith(label1, label2, label3);
        }
        /**
         * The product argument is not read; the card only triggers the "more" callback.
         */
        private void bindItemEnd(Product2 product){
            cardEnd.setOnClickListener(v-> onClickMore.onClick(null));
        }
        private void noDiscount() {
            txtDiscountBadge.setVisibility(View.GONE);
            txtMainPrice.setVisibility(View.GONE);
        }

        /**
         * The badge gets the newest-style drawable, and TextHelper.discountedTextView restyles the
         * previous-price text.
         */
        private void hasDiscount() {
            txtDiscountBadge.setBackgroundResource(R.drawable.badge_newest);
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
        private void outOfStock() {
            imgInquiry.setVisibility(View.GONE);
            txtInquiry.setVisibility(View.GONE);
            toman.setVisibility(View.GONE);
            txtDiscountBadge.setVisibility(View.GONE);
            txtMainPrice.setVisibility(View.GONE);
            txtPrice.setVisibility(View.GONE);
            txtUnavailableInStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * New lists are submitted through this differ. Its current list sets getItemCount and the
     * items that get bound.
     */
    public AsyncListDiffer<Product2> getDiffer() {
        return differ;
    }
}
