/*
 * Adapter for the best-sales list: the first row is a header, the last row is a "more" card, and
 * the rows between are product cards. The caller fills rows through the AsyncListDiffer returned
 * by getDiffer. Each row's view type depends only on its position, so the submitted list needs
 * placeholder items at both ends, as HomeItemViewModel.addExtraItems adds. The header's title and
 * image arrive separately through setStart. Product and end cells are built in code and passed to
 * the ViewHolder through adapter fields. Product clicks go to onClickEvent; header and end clicks
 * go to onClickMore.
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
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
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

public class ShopBestSalesAdapter extends RecyclerView.Adapter<ShopBestSalesAdapter.ViewHolder> {

    /**
     * Row kinds, chosen purely from position in getItemViewType and never from the item's own
     * data.
     */
    private static final int VIEW_TYPE_START = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_END = 2;
    private final Context context;
    private final OnClickEvent onClickEvent;
    private final OnClickCallback<Void> onClickMore;
    private final AsyncListDiffer<Product2> differ;
    /**
     * onCreateViewHolder sets this right before it constructs a ViewHolder, and the constructor
     * reads it, so each new holder takes its views from the cell created in that same call.
     */
    private HomeNormalItemCell normalCell;
    private HomeEndItemCell endCell;
    /**
     * Header content. It stays null until setStart is called.
     */
    private ImageTitle imageTitle;

    public ShopBestSalesAdapter(Context context, OnClickEvent onClickEvent, OnClickCallback<Void> onClickMore) {
        this.context = context;
        this.onClickEvent = onClickEvent;
        this.onClickMore = onClickMore;

        // Two rows count as the same item when their ids match, and as unchanged when compareTo
        // returns 0, so only rows whose contents changed are rebound.
        AsyncDifferConfig<Product2> config = new AsyncDifferConfig.Builder<>(
                new DiffUtil.ItemCallback<Product2>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull Product2 oldItem, @NonNull Product2 newItem) {
                        return oldItem.getId() == newItem.getId();
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull Product2 oldItem, @NonNull Product2 newItem) {
                        return oldItem.compareTo(newItem) == 0;
                    }
                }
        ).build();
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so a one-item list shows only the header. A two-item list
        // gives a header and an end row with no product rows between them.
        if (position == 0)
            return VIEW_TYPE_START;
        else if (position == differ.getCurrentList().size() - 1)
            return VIEW_TYPE_END;
        else return VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        switch (viewType) {
            case VIEW_TYPE_START:
                view = LayoutInflater.from(context).inflate(R.layout.item_shop_bestsales_start, parent, false);
                break;
            case VIEW_TYPE_NORMAL:
                normalCell = new HomeNormalItemCell(context);
                view = normalCell;
                break;
            case VIEW_TYPE_END:
                endCell = new HomeEndItemCell(context);
                view = endCell;
                break;
        }
        // Both sides of the header come from the screen width. For example, a screen 1080 px wide
        // gives a header of 421 x 918 px. The cast needs the context to be an Activity.
        if (view != null && viewType == VIEW_TYPE_START) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            view.getLayoutParams().width = (int) (0.39 * width);
            view.getLayoutParams().height = (int) (0.85 * width);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding applies the same position rule, so the data in the start and end placeholders is
        // never shown; the end row gets only a click listener.
        if (getItemViewType(position) == VIEW_TYPE_START)
            holder.bindItemStart(imageTitle);
        else if (getItemViewType(position) == VIEW_TYPE_NORMAL)
            holder.bindItemNormal(differ.getCurrentList().get(position), onClickEvent);
        else if (getItemViewType(position) == VIEW_TYPE_END)
            holder.bindItemEnd(differ.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Stores the header content and rebinds position 0 with it as the payload. bindItemStart reads
     * the title and image straight from imageTitle, so the header depends on setStart having run
     * before it binds.
     */
    public void setStart(ImageTitle imageTitle) {
        this.imageTitle = imageTitle;
        notifyItemChanged(0, imageTitle);
    }

    public AsyncListDiffer<Product2> getDiffer() {
        return differ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Header views are looked up by id in the inflated start layout; the product and end
         * fields come from the cell getters instead.
         */
        private final TextView txtStart;
        private final AppCompatImageView imgStart;
        private final LinearLayout lytShowAll;

        private MaterialCardView cardNormal;
        private AppCompatImageView imgProduct;
        private TextView txtName;
        private TextView txtDiscountBadge;
        private TextView txtPrice;
        private TextView txtMainPrice;
        private TextView txtInquiry;
        private AppCompatImageView toman, imgInquiry;
        private TextView txtUnavailableInStock;
        private TextView label1, label2, label3;

        private MaterialCardView cardEnd;
        private AppCompatImageView imgEnd;

        public ViewHolder(View itemView) {
            super(itemView);

            lytShowAll = itemView.findViewById(R.id.lytShowAll);

            txtStart = itemView.findViewById(R.id.txtBestSale);
            imgStart = itemView.findViewById(R.id.imgBestSale);

            // The null checks only cover the case where no cell has been created yet.
            // bindItemStart never touches these fields, so a header holder does not use them.
            if (normalCell != null) {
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

            if (endCell != null) {
                cardEnd = endCell.getMCardView();
                imgEnd = endCell.getAImageView();
            }

        }

        private void bindItemStart(ImageTitle imageTitle) {
            txtStart.setText(imageTitle.getTitle());
            // The image name is appended to a fixed image base path and loaded into the header
            // image.
            String imageStart = "https://shop.pharmacy.example/assets/images/" + imageTitle.getImage();
            ImageHelper.getImage().loadImageRvShop(imageStart, imgStart, R.drawable.ic_best_shop);

            // The more-callback is typed Void, so it is always invoked with null.
            lytShowAll.setOnClickListener(v -> onClickMore.onClick(null));
        }

        private void bindItemEnd(Product2 product) {
            cardEnd.setOnClickListener(v -> onClickMore.onClick(null));
        }

        private void bindItemNormal(Product2 product, OnClickEvent onClickEvent) {
            // NAME
            if (product.getName() != null)
                txtName.setText(product.getName());
            else txtName.setText("");

            txtPrice.setText(product.getPersianPrice(false));
            String image;

            // A thumbnail is preferred; without one, the path to the full product photo is used.
            if (product.getThumbnail() != null)
                image = "https://shop.pharmacy.example/assets/images/thumbnails/" + product.getThumbnail();
            else image = "https://shop.pharmacy.example/assets/images/products/" + product.getPhoto();

            ImageHelper.getImage().loadImage(imgProduct, image, context);
            cardNormal.setOnClickListener(v -> onClickEvent.onClick(product));

            // Exactly one of three states is shown. Out of stock shows only the unavailable text.
            // In stock and inquiryable shows the inquiry prompt with every price view hidden.
            // Otherwise the price shows, plus the badge and old price when discounted. Every path
            // sets all seven of these views, because a recycled holder keeps the previous
            // product's visibilities.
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
                    if (product.hasDiscount()) {
                        hasDiscount();
                        txtDiscountBadge.setText(product.getDiscountString(true));
                        txtMainPrice.setText(product.getPersianPreviousPrice(false));
                    } else noDiscount();
                }
            } else outOfStock();

            // Labels are rebuilt from the product's label colors and features on every bind and
            // applied to all three label views.
            new LabelController(product.getLabelColors(), product.getFeatures()).controllWith(label1, label2, label3);
        }

        /**
         * Hides only the discount views; hasPrice has already set the other price-area views.
         */
        private void noDiscount() {
            txtDiscountBadge.setVisibility(View.GONE);
            txtMainPrice.setVisibility(View.GONE);
        }

        private void hasPrice() {
            txtInquiry.setVisibility(View.GONE);
            imgInquiry.setVisibility(View.GONE);
            txtUnavailableInStock.setVisibility(View.GONE);
            toman.setVisibility(View.VISIBLE);
            txtPrice.setVisibility(View.VISIBLE);
        }

        private void hasDiscount() {
            txtDiscountBadge.setBackgroundResource(R.drawable.badge_bestsales);
            txtDiscountBadge.setVisibility(View.VISIBLE);
            txtMainPrice.setVisibility(View.VISIBLE);
            TextHelper.discountedTextView(txtMainPrice);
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
}
