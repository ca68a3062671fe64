/*
 * Shows the user's wishlist as a paged list with loading, error and empty states. onViewCreated
 * gets the view model from the activity, wires the views and adapter, then asks for page 1 and
 * observes the results. Each emitted event is stored in responseEvent, which the scroll listener
 * reads to decide whether to request the next page. Successful pages reach the adapter through
 * posted delays, so the clear, submit and loading-row removal steps run in a fixed order.
 */
package com.pelvatro.app.features.feature_shop.feature_wishlist.presentation;

import CustomController.PagingListener;
import CustomController.SnackbarUtil;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentWishlistBinding;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_wishlist.data.dto.WishListDto;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.List;

import repo.remote.event.ResponseEvent;

public class WishListFragment extends BaseFragment {

    private FragmentWishlistBinding binding;
    private WishListViewModel viewModel;
    private RecyclerView recyclerView;
    private WishListAdapter adapter;
    private SpinKitView spinKit;
    private LinearLayout lytError;
    private ConstraintLayout lytEmpty;
    private AppCompatImageView imgEmpty;
    private TextView txtEmptyMessage, txtError;
    /**
     * Latest event from the view model; the paging callbacks read its loading flag, page size,
     * last-page flag and current page.
     */
    private ResponseEvent<WishListDto> responseEvent;

    public static WishListFragment newInstance() {
        return new WishListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentWishlistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the list state outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(WishListViewModel.class);
        if (getActivity() != null)
            ((ShopActivity) getActivity()).hideNav();
        initViews();
        subscribeToObserver();
    }

    private void initViews() {
        binding.aImgBack.setOnClickListener(v -> back());
        recyclerView = binding.rvWish;
        spinKit = binding.spinkit;
        lytError = binding.lytError.getRoot();
        txtError = binding.lytError.errorConnectionTxt;
        // Retry asks the view model to fetch again with its stored page rather than a page chosen
        // here.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(v -> viewModel.fetchWithOldPage());
        lytEmpty = binding.lytEmpty.getRoot();
        imgEmpty = binding.lytEmpty.aImgEmpty;
        txtEmptyMessage = binding.lytEmpty.txtMessage;
        handleRecyclerView();
    }

    private void handleRecyclerView() {
        // Without an activity the adapter and scroll listener are never set up.
        if (getActivity() == null) return;
        adapter = new WishListAdapter(getActivity(), this::showDetail);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        handlePagination(manager);
    }

    private void showDetail(Product2 product) {
        // A null product or an id of 0 opens nothing.
        if (product == null || product.getId() == 0) return;
        addParenFragment(ShopProductDetailFragment.newInstance(product.getId()),
                "Product_Detail_Fragment");
    }

    private void handlePagination(LinearLayoutManager manager) {
        // PagingListener calls these hooks while scrolling to decide when to request another page.
        recyclerView.addOnScrollListener(new PagingListener(manager) {
            @Override
            protected boolean isLoading() {
                return responseEvent.isLoading();
            }

            @Override
            protected int perPage() {
                return responseEvent.getPerPage();
            }

            @Override
            protected boolean isLastPage() {
                return responseEvent.isLastPage();
            }

            @Override
            protected void loadNextPageItems() {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // Asks for the page after the last one received; for example, once page 2 has arrived,
        // reaching the end requests page 3.
        viewModel.fetchAllWishList(responseEvent.getCurrentPage() + 1);
    }

    private void subscribeToObserver() {
        // The fetch starts before the observer is attached, so the first events it receives can be
        // loading states.
        viewModel.fetchAllWishList(1);
        viewModel.getWishListLive().observe(getViewLifecycleOwner(), wishListResponseEvent -> {
            this.responseEvent = wishListResponseEvent;
            // The loader and error visibility are set from the view model on every event, whatever
            // its status.
            spinKit.setVisibility(viewModel.getLoaderVisibility());
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());

            // Statuses other than these three only update the loader and error visibility.
            switch (wishListResponseEvent.getStatus()) {
                case SUCCESS:
                    successPresenter(wishListResponseEvent);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    txtError.setText(wishListResponseEvent.getMessage());
                    SnackbarUtil.get().make(wishListResponseEvent.getMessage(), requireActivity());
                    break;
            }

        });
    }

    private void successPresenter(ResponseEvent<WishListDto> response) {
        List<Product2> products = response.getResult().getProducts();
        // A null or empty first page clears the adapter and shows the empty layout; an empty
        // later page only drops the loading row when it is the last page.
        if (products == null || products.isEmpty()) {
            // For example, an empty page 3 that is also the last page removes the trailing loading
            // row and keeps the items already shown.
            if (response.getCurrentPage() > 1) {
                if (response.isLastPage()) adapter.removeLoadingLastPage();
                return;
            }
            adapter.getDiffer().submitList(null);
            lytEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setImageResource(R.drawable.ic_empty_doc);
            txtEmptyMessage.setText(R.string.fav_is_empty);
            return;
        }
        // Clear the current list first when coming back from the detail screen
        if (viewModel.getFromDetail()) {
            // The delays of 30, 50 and 70 ms post to the same main looper, so clearing runs first,
            // then the submit, then the loading-row removal.
            new Handler(Looper.getMainLooper()).postDelayed(() -> adapter.getDiffer().submitList(null), 30);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            adapter.submitList(products, true);
            lytEmpty.setVisibility(View.GONE);
        }, 50);
        if (response.isLastPage()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> adapter.removeLoadingLastPage(), 70);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null)
            ((ShopActivity) getActivity()).showNav();
        viewModel.getWishListLive().removeObservers(requireActivity());
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null;
    }

}
