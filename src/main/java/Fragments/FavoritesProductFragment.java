/*
 * Lists the bookmarked Product records from ProductCommandsDB in a vertical RecyclerView, with a
 * "no favorites" text shown when the list is null or empty. onCreateView binds the views, and
 * onViewCreated creates the adapter over the current bookmarks and opens ProductDetailActivity for
 * a tapped card. The fragment hands itself to the adapter as a RefreshListener. onRefresh then
 * swaps in a new bookmark list and updates the empty state.
 */
package Fragments;

import DataBase.ProductCommandsDB;

import Interfaces.RefreshListener;

import Models.Product;

import activities.ProductDetailActivity;

import adapter.HealthCatalogAdapterFav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.App;
import com.pelvatro.app.R;

public class FavoritesProductFragment extends Fragment implements RefreshListener {

    private RecyclerView rvFavProduct;
    private HealthCatalogAdapterFav adapter;
    private TextView txtNoFav;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_product, container, false);
        rvFavProduct = view.findViewById(R.id.fragmentProduct_rv_fav);
        txtNoFav = view.findViewById(R.id.fragment_txt_noFav);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter is built here, after the views exist, and checkEmpty relies on it, so the
        // order of the next steps matters.
        adapter = new HealthCatalogAdapterFav(getActivity(), ProductCommandsDB.getCommands().allBookmarkedProducts(), new HealthCatalogAdapterFav.OnCardViewClicked() {
            @Override
            public void onClick(Product product) {
                Bundle b = new Bundle();
                // The product is passed as a Serializable under "product_bundle" with a true
                // "api_detail_bundle" flag; the receiving activity depends on these exact keys.
                b.putSerializable("product_bundle", product);
                b.putBoolean("api_detail_bundle", true);
                App.getApp().ACTIVITY_FRAGMENT.runActivity(ProductDetailActivity.class, b);
            }
        },this);
        checkEmpty();
        if (layoutManager != null) {
            rvFavProduct.setLayoutManager(layoutManager);
            rvFavProduct.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the empty text for a null or zero-length list and hides it (GONE, taking no space) as
     * soon as one product is present.
     */
    public void checkEmpty() {
        if (adapter.getProductList() == null || adapter.getProductList().size() == 0) {
            txtNoFav.setVisibility(View.VISIBLE);
        } else {
            txtNoFav.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Before onViewCreated the adapter is null, so an early refresh call does nothing.
        if (adapter != null) {
            // A fresh database read replaces the adapter's list. notifyDataSetChanged redraws
            // every row, because the old and new lists are not compared.
            adapter.setProductList(ProductCommandsDB.getCommands().allBookmarkedProducts());
            adapter.notifyDataSetChanged();
            checkEmpty();

        }
    }
}
