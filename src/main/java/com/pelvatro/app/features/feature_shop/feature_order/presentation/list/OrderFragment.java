/*
 * Shows one page at a time of the user's orders filtered by a single OrderStatus, and opens an
 * order's detail when a row is tapped. The status comes from the arguments set in newInstance, is
 * read in onCreate, and is passed with every fetchAllOrders call and to the detail screen. The
 * view model's orders LiveData drives the screen: each event is stored in responseEvent, sets the
 * spinner and error layout from the view model, and on success adds rows or shows the empty state.
 * The scroll listener and the retry button both read responseEvent and oldPage to choose which
 * page to request next.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.list;

import CustomController.PagingListener;
import CustomController.SnackbarUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentOrderBinding;
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrdersDto;
import com.pelvatro.app.features.feature_shop.feature_order.data.model.Order;
import com.pelvatro.app.features.feature_shop.feature_order.data.model.OrderStatus;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.detail.OrderDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.list.adapter.OrderAdapter;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.List;

import repo.remote.event.ResponseEvent;

public class OrderFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the OrderStatus and onCreate reads it back.
     */
    private static final String STATUS_ARGS = "order-status-args";

    /**
     * The title, the retry button and every fetch use orderStatus, so the fragment is expected to
     * be built through this factory.
     */
    public static OrderFragment newInstance(OrderStatus orderStatus) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATUS_ARGS, orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    private OrderViewModel viewModel;
    /**
     * Latest event delivered by the observer in subscribeToObserver; the paging callbacks read its
     * loading, per-page, last-page and current-page values.
     */
    private ResponseEvent<OrdersDto> responseEvent;

    private OrderStatus orderStatus;

    /**
     * Last page that was requested, starting at 1. Retry requests this page again.
     */
    private int oldPage = 1;

    private FragmentOrderBinding binding;

    private RecyclerView recyclerView;
    private OrderAdapter adapter;

    private SpinKitView spinKit;

    private LinearLayout lytError;
    private TextView txtError;

    private ConstraintLayout lytEmpty;
    private AppCompatImageView imgEmpty;
    private TextView txtEmptyMessage;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            orderStatus = (OrderStatus) getArguments().getSerializable(STATUS_ARGS);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing the fragment as owner scopes the view model to this fragment rather than to the
        // activity.
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        // Navigation is hidden here and on every orders event, and shown again in onDestroyView.
        if (getActivity() != null) ((ShopActivity) getActivity()).hideNav();
        initViews();
        subscribeToObserver();
    }

    private void initViews() {
        binding.aImgBack.setOnClickListener(v -> back());
        recyclerView = binding.rvOrders;
        spinKit = binding.spinkit;
        // The title is a fixed prefix followed by the status's own title.
        binding.title.setText("سفارشات "+orderStatus.getTitle());

        lytError = binding.lytError.getRoot();
        txtError = binding.lytError.errorConnectionTxt;
        // Retry asks for oldPage again, the page that was last requested, not the next page.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(v -> {
            viewModel.fetchAllOrders(oldPage,orderStatus.getStatus());
        });

        lytEmpty = binding.lytEmpty.getRoot();
        imgEmpty = binding.lytEmpty.aImgEmpty;
        txtEmptyMessage = binding.lytEmpty.txtMessage;

        handleRecyclerView();
    }

    private void handleRecyclerView() {
        // With no activity attached, the adapter and pagination are not set up.
        if (getActivity() == null) return;
        adapter = new OrderAdapter(getActivity(), this::showDetail);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        handlePagination(manager);
    }

    private void showDetail(Order order) {
        // The detail screen gets the order id as a string plus the status of this list.
        addParenFragment(OrderDetailFragment.newInstance(String.valueOf(order.getId()),orderStatus.getStatus())
                ,"Order_Detail_Fragment");
    }

    private void handlePagination(LinearLayoutManager manager) {
        // Each callback answers from the most recently observed event, so paging depends on the
        // observer having stored one.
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
        // The next page is derived from the last event, not from oldPage; with current page 2 this
        // requests page 3 and records 3 so a retry repeats page 3.
        oldPage = this.responseEvent.getCurrentPage() + 1;
        viewModel.fetchAllOrders(oldPage, orderStatus.getStatus());
    }

    private void subscribeToObserver() {
        // The first request uses oldPage, which starts at 1, and is issued before the observer is
        // attached.
        viewModel.fetchAllOrders(oldPage, orderStatus.getStatus());
        // Bound to the view lifecycle so no event touches the view fields after onDestroyView
        // nulls them.
        viewModel.getOrdersLive().observe(getViewLifecycleOwner(), responseEvent -> {
            if (getActivity() != null) ((ShopActivity) getActivity()).hideNav();
            this.responseEvent = responseEvent;
            // Spinner and error layout visibility come from the view model rather than from the
            // status switch below.
            spinKit.setVisibility(viewModel.getLoaderVisibility());
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());
            // Any status not listed here only updates the spinner and error layout above.
            switch (responseEvent.getStatus()) {
                case SUCCESS:
                    successPresenter(responseEvent);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    // A failure shows its message both in the error layout, whose retry button
                    // repeats oldPage, and in a snackbar.
                    txtError.setText(responseEvent.getMessage());
                    SnackbarUtil.get().make(responseEvent.getMessage(), requireActivity());
                    break;
            }
        });
    }

    private void successPresenter(ResponseEvent<OrdersDto> event) {
        // A success records the loaded page in oldPage, so a retry after a later failure repeats
        // the page that was requested.
        this.oldPage = event.getCurrentPage();
        List<Order> orders = event.getResult().getOrders();

        // A null or empty later page keeps the rows already listed and removes the loading row. A
        // null or empty first page shows the empty state.
        if ((orders == null || orders.isEmpty()) && event.getCurrentPage() > 1) {
            adapter.removeLoadingLastPage();
            return;
        }
        if (orders == null || orders.isEmpty()) {
            lytEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setImageResource(R.drawable.ic_empty_doc);
            txtEmptyMessage.setText(R.string.orders_is_empty);
            return;
        }

        // Once rows arrive the empty state is hidden again; on the last page the trailing loading
        // row is removed.
        adapter.submitList(orders, true);
        lytEmpty.setVisibility(View.GONE);
        if (event.isLastPage()) {
            adapter.removeLoadingLastPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the navigation hidden in onViewCreated. Nulling binding and the view fields
        // releases the destroyed view hierarchy.
        if (getActivity() != null) ((ShopActivity) getActivity()).showNav();
        binding = null;
        recyclerView = null;
        adapter = null;
        spinKit = null;
        lytError = null;
        txtError = null;
        lytEmpty = null;
        imgEmpty = null;
        txtEmptyMessage = null;
    }
}
