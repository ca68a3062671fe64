/*
 * Shows the selectable values of one product attribute as a horizontal row of cards and reports
 * which value the user picked, along with its matching price. getItemViewType picks a layout for
 * each value: any value containing "#" becomes a color swatch, and any other value becomes a text
 * label. Selection is a single index, selectedPosition. Binding draws a 2dp stroke on the card at
 * that index. A click on a different card moves the index, rebinds every row and calls the
 * listener. The listener gets the price at the same index, the key given to the constructor and
 * the attribute's type.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter;

import Helpers.Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Attribute;

import java.util.List;

public class ChildAttributeAdapter extends RecyclerView.Adapter<ChildAttributeAdapter.ViewHolder> {
    private final Attribute attribute;
    private final Context context;
    private final List<String> valuesList;
    /**
     * Read by the same index as valuesList, so it needs at least as many entries as there are
     * values; a click on a row with no price entry throws IndexOutOfBoundsException.
     */
    private final List<String> priceList;
    /**
     * Passed unchanged to the listener on every selection, so the receiver can tell which
     * attribute group the value came from.
     */
    private final String key;
    private final OnAttributeSelectListener onAttributeSelectListener;
    private final int VIEW_TYPE_COLOR = 0;
    private final int VIEW_TYPE_TEXT = 1;

    /**
     * Starts at 0, so the first value is outlined before any click, but the listener is not called
     * for this default.
     */
    private int selectedPosition = 0;


    public ChildAttributeAdapter(Attribute attribute, Context context, OnAttributeSelectListener onAttributeSelectListener, String key) {
        this.attribute = attribute;
        this.context = context;
        this.onAttributeSelectListener = onAttributeSelectListener;
        this.valuesList = attribute.getValues();
        this.priceList = attribute.getPrices();
        this.key = key;
    }

    @Override
    public int getItemViewType(int position) {
        // For example "#FF0000" gives the color layout and "XL" gives the text layout. The "#" can
        // be anywhere in the string, and bindItemColor hands the whole value to Color.parseColor,
        // which throws IllegalArgumentException on a format it cannot parse.
        if (valuesList.get(position).contains("#")) {
            return VIEW_TYPE_COLOR;
        } else {
            return VIEW_TYPE_TEXT;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_COLOR:
                v = LayoutInflater.from(context).inflate(R.layout.item_attribute_color, parent, false);
                return new ViewHolder(v);
            case VIEW_TYPE_TEXT:
                v = LayoutInflater.from(context).inflate(R.layout.item_attribute_text, parent, false);
                return new ViewHolder(v);

        }
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Works out the view type again so that the bind method matches the layout inflated in
        // onCreateViewHolder.
        if (getItemViewType(position) == VIEW_TYPE_TEXT)
            holder.bindItemtext(position, onAttributeSelectListener);
        else if (getItemViewType(position) == VIEW_TYPE_COLOR)
            holder.bindItemColor(position, onAttributeSelectListener);
    }


    @Override
    public int getItemCount() {
        // A null values list gives zero rows, so getItemViewType is never reached with it.
        return valuesList == null ? 0 : valuesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each layout holds only one of the two cards, so each bind method touches only the views
         * of its own layout.
         */
        private final MaterialCardView cardViewColor, cardViewText;
        private final TextView txtTitle;
        private final AppCompatImageView circleShapeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardViewColor = itemView.findViewById(R.id.itemAttrColor_mCard);
            this.cardViewText = itemView.findViewById(R.id.itemAttrText_mCard);
            this.txtTitle = itemView.findViewById(R.id.itemAttrText_txt);
            this.circleShapeView = itemView.findViewById(R.id.itemAttrColor_view_color);
        }

        private void bindItemtext(int position, OnAttributeSelectListener onAttributeSelectListener) {
            initRuntimeSelection(cardViewText, position);
            txtTitle.setText(valuesList.get(position));
            // The lambda captures the position at bind time; this stays correct because every
            // selection triggers a full rebind.
            cardViewText.setOnClickListener(view -> {
                selectAttribute(cardViewText, position, priceList.get(position), ChildAttributeAdapter.this.key, valuesList.get(position), onAttributeSelectListener, attribute.getType());
            });
        }

        private void bindItemColor(int position, OnAttributeSelectListener onAttributeSelectListener) {
            initRuntimeSelection(cardViewColor, position);

            circleShapeView.setColorFilter(Color.parseColor(valuesList.get(position)));
            cardViewColor.setOnClickListener(view -> {
                selectAttribute(cardViewColor, position, priceList.get(position), ChildAttributeAdapter.this.key, valuesList.get(position), onAttributeSelectListener, attribute.getType());
            });
        }

    }

    /**
     * Also resets the stroke to 0 on recycled cards, which could otherwise keep the outline of an
     * earlier selection.
     */
    private void initRuntimeSelection(MaterialCardView materialCardView, int position) {
        materialCardView.setStrokeWidth(position == selectedPosition ? dpToPx(2) : 0);
    }

    /**
     * A click on the card already selected returns early, so the listener never fires twice for
     * the same value. Example: selected 0, user taps 2. selectedPosition becomes 2 and every row
     * rebinds, so row 0 drops to stroke 0 and row 2 gets 2dp. The listener then receives
     * priceList[2] and valuesList[2].
     */
    private void selectAttribute(MaterialCardView materialCardView, int position, String price, String key, String value, OnAttributeSelectListener onAttributeSelectListener, Attribute.Type type) {
        if (selectedPosition == position)
            return;

        selectedPosition = position;
        notifyDataSetChanged();
        onAttributeSelectListener.onSelect(price, key, value, type);
    }

    /**
     * Uses the context's display metrics through Utils; the cast to int drops any fractional
     * pixel.
     */
    private int dpToPx(float dp) {
        return (int) Utils.convertDpToPixel(dp, context);
    }


    public interface OnAttributeSelectListener {
        void onSelect(String price, String key, String value, Attribute.Type type);
    }

}
