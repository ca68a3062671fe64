/*
 * Shows a list of name/value pairs, one row each, with the name as plain text. The value goes
 * through HtmlTextClickable, which builds the text set on the value TextView and also receives the
 * single OnClickCallback<String> shared by every row.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter;

import Interfaces.OnClickCallback;

import Models.KeyValue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.core.presentation.utils.HtmlTextClickable;

import java.util.List;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.ViewHolderSpecial> {
    private final Context context;
    /**
     * Stored as passed, without a copy, so the rows reflect later changes to the list only after
     * the owner notifies the adapter; a null list makes getItemCount throw.
     */
    private final List<KeyValue> keyValueList;
    private final OnClickCallback<String> onClickCallback;


    public KeyValueAdapter(Context context, List<KeyValue> keyValueList, OnClickCallback<String> onClickCallback) {
        this.context = context;
        this.keyValueList = keyValueList;
        this.onClickCallback = onClickCallback;
    }

    @NonNull
    @Override
    public ViewHolderSpecial onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
        return new ViewHolderSpecial(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderSpecial holder, int position) {
        holder.bind(position, onClickCallback);
    }

    @Override
    public int getItemCount() {
        return keyValueList.size();
    }

    public class ViewHolderSpecial extends RecyclerView.ViewHolder {
        private final TextView txtKey, txtValue;

        public ViewHolderSpecial(@NonNull View itemView) {
            super(itemView);

            this.txtKey = itemView.findViewById(R.id.itemSpecial_txt_title);
            this.txtValue = itemView.findViewById(R.id.itemSpecial_txt_content);

        }

        /**
         * Looks up the item by position on every bind, so recycled holders always show the current
         * entry.
         */
        private void bind(int position, OnClickCallback<String> onClickCallback) {
            KeyValue keyValue = keyValueList.get(position);

            txtKey.setText(keyValue.getName());
            // The TextView itself is passed along with the raw value, so the builder can work on
            // the view the text will be shown in.
            txtValue.setText(HtmlTextClickable.Companion.get().make(txtValue, keyValue.getValue(), onClickCallback));
        }

    }
}
