/*
 * Shows the result of a successful payment check. The view model is scoped to the activity, so
 * this screen reads the check result stored by whichever screen ran the check. On a successful
 * event the observer fills in the message, order number and tracking code, and saves the order
 * status. The copy icons put the order number or tracking code on the clipboard. The show-orders
 * button clears the back stack and the check state, then opens the order list filtered by the
 * saved status. Going back and destroying the view both clear the check state, so a later visit
 * does not show an old result.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation;

import CustomController.SnackbarUtil;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentSuccessPayBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_order.data.model.OrderStatus;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.list.OrderFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import repo.remote.event.Status;

public class SuccessPayFragment extends BaseFragment {
    private FragmentSuccessPayBinding binding;
    private StatusPayViewModel viewModel;
    private TextView txtMessage;
    private TextView txtOrderNo;
    private TextView txtTrackingCode;
    private AppCompatImageView imgCopyOrderNo;
    private AppCompatImageView imgCopyTrackingCode;
    /**
     * Order status from the last successful check; it stays empty until then, so show-orders sends
     * an empty status if pressed earlier.
     */
    private String status = "";


    public SuccessPayFragment() {
    }

    public static SuccessPayFragment newInstance() {
        return new SuccessPayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentSuccessPayBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboard();
        // Activity scope is what lets this screen see the check result stored by another screen.
        viewModel = new ViewModelProvider(requireActivity()).get(StatusPayViewModel.class);
        // The observer reads fields that handleViews assigns below; LiveData delivers only once
        // the view lifecycle is started, after onViewCreated returns, so those fields are set by
        // then.
        subscribeToObserver();
        if (getActivity() != null) {
            ((ShopActivity) getActivity()).showNav();
        }
        handleViews();
    }

    private void handleViews() {

        binding.aImgBack.setOnClickListener(v -> {
            // Clears the activity-scoped result before leaving so it is not shown again.
            viewModel.clearCheckOrder();
            back();
        });

        txtMessage = binding.txtMessage;
        txtOrderNo = binding.txtOrderNo;
        txtTrackingCode = binding.txtTrackingCode;
        imgCopyOrderNo = binding.aImgCopyOrderNo;
        imgCopyTrackingCode = binding.aImgCopyTracking;

        imgCopyOrderNo.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is empty; only the text matters for pasting.
            ClipData clip = ClipData.newPlainText("", viewModel.getOrderNo());
            clipboard.setPrimaryClip(clip);
            SnackbarUtil.get().make("شماره سفارش کپی شد.", requireActivity());
        });
        imgCopyTrackingCode.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", viewModel.getTrackingCode());
            clipboard.setPrimaryClip(clip);
            SnackbarUtil.get().make("کد رهگیری کپی شد.", requireActivity());
        });

        binding.btnShowOrders.setOnClickListener(view -> {
            // Popping every fragment first leaves the order list as the only screen on the stack.
            FragmentUtils.popAllFragments(getParentFragmentManager());
            viewModel.clearCheckOrder();
            // Only the status field is set, and the order list uses it as its filter.
            OrderStatus orderStatus=new OrderStatus();
            orderStatus.setStatus(status);
            addParenFragment(OrderFragment.newInstance(orderStatus),"Order_Fragment");
        });

    }
    private void subscribeToObserver() {
    viewModel.getCheckOrderLive().observe(getViewLifecycleOwner(),event -> {
        // Only a successful event updates the screen; any other status is ignored.
        if (event.getStatus() == Status.SUCCESS) {
            status=event.getResult().getData().getStatus();
            txtMessage.setText(viewModel.getMessageSuccess());
            txtOrderNo.setText(getString(R.string.order_no,viewModel.getOrderNo()));
            txtTrackingCode.setText(getString(R.string.tracking_code,viewModel.getTrackingCode()));
        }
    });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The nav is shown again through a callback handed to
        // FragmentUtils.runWhenBackStackCountIs with a count of 1.
        FragmentUtils.runWhenBackStackCountIs(getParentFragmentManager(), 1, () -> {
            if (getActivity() != null) {
                ((ShopActivity) getActivity()).showNav();
            }
        });
        // Clears the activity-scoped check result when the view goes away, so the next instance
        // starts without it.
        viewModel.clearCheckOrder();

    }
}
