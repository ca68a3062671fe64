/*
 * Shows one row per entry of an attribute map, each with a title and a nested horizontal list
 * driven by a ChildAttributeAdapter. Rows follow the map's iteration order: onBindViewHolder walks
 * the entries and counts up to the position. Selections in every child list go to the one
 * OnPriceChangedListener given to the constructor. Rows whose attribute has no values or a false
 * isDtails_status hide both views but still take up a position.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Attribute;

import java.util.Map;

public class ParentAttributeAdapter extends RecyclerView.Adapter<ParentAttributeAdapter.ViewHolder> {
    private final Context context;
    private final Map<String, Attribute> attributesMap;
    private final OnPriceChangedListener onPriceChangedListener;


    public ParentAttributeAdapter(Context context, Map<String, Attribute> attributesMap, OnPriceChangedListener onPriceChangedListener) {
        this.context = context;
        this.onPriceChangedListener = onPriceChangedListener;
        this.attributesMap = attributesMap;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attribute_parent_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Linear scan over the entries on every bind. For a map iterating as A, B, C, position 2
        // binds C. The mapping only holds while the map is not changed between binds.
        int i = 0;
        String key = "";
        Attribute attribute = null;
        for (Map.Entry<String, Attribute> attr : this.attributesMap.entrySet()) {
            if (i == position) {
                key = attr.getKey();
                attribute = attr.getValue();
            }
            i++;
        }
        holder.bind(attribute, key);
    }

    @Override
    public int getItemCount() {
        // A null map gives zero rows.
        return attributesMap == null ? 0 : attributesMap.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * A new child adapter is built on every bind, so a row scrolled away and back starts again
         * with its first value selected.
         */
        private ChildAttributeAdapter childAdapter;
        private final TextView txtTitle;

        private final RecyclerView childRecyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.txtTitle = itemView.findViewById(R.id.itemAttrParent_txt_title);
            this.childRecyclerView = itemView.findViewById(R.id.itemAttrParent_childRv);

        }

        private void bind(Attribute attribute, String key) {
            // Hidden rows keep their slot in the list but show nothing.
            if (attribute.getValues() == null || attribute.getValues().isEmpty() || !attribute.isDtails_status()) {
                txtTitle.setVisibility(View.GONE);
                childRecyclerView.setVisibility(View.GONE);
            } else {

                txtTitle.setVisibility(View.VISIBLE);
                childRecyclerView.setVisibility(View.VISIBLE);
                txtTitle.setText(attribute.getName());
                // The method reference adapts the price listener to the child interface, since
                // both callbacks take the same four parameters.
                childAdapter = new ChildAttributeAdapter(attribute, context, onPriceChangedListener::onPriceChanged, key);
                // reverseLayout true lays the values out from the end edge, so the first value
                // sits at the right in a left-to-right layout.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
                childRecyclerView.setLayoutManager(layoutManager);
                childRecyclerView.setAdapter(childAdapter);

                childAdapter.notifyDataSetChanged();
            }
        }

    }
}
