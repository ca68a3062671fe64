/*
 * Builds and at once shows a modal dialog describing a product prepayment: its title, detail text
 * and formatted amount. The constructor inflates the binding, creates the AlertDialog around it
 * and shows it, then fills the views and attaches the click handlers. The caller can attach an
 * accept callback afterwards through the chainable setter. dismiss and show act on the same kept
 * dialog instance, so it can be hidden and shown again.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail;

import Helpers.TextHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.pelvatro.app.R;
import com.pelvatro.app.databinding.DialogPrePaymentBinding;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;

public class PrePaymentDialog {
    private final Context context;
    private AlertDialog dialog;
    private final DialogPrePaymentBinding binding;
    private OnClickButtonEvent onClickButtonEvent;
    private final Product2.PrePayment prePayment;

    public interface OnClickButtonEvent {
        void onClick();
    }

    /**
     * Cancelable, so a back press can close the dialog without running the accept callback.
     */
    public PrePaymentDialog(@NonNull Context context, Product2.PrePayment prePayment) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TranslucentDialog);
        builder.setCancelable(true);
        binding = DialogPrePaymentBinding.inflate(LayoutInflater.from(context), null, false);
        builder.setView(binding.getRoot());
        this.prePayment = prePayment;
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
        initDialogUI();
        initEvents();
    }

    public PrePaymentDialog setOnClickButtonEvent(OnClickButtonEvent onClickButtonEvent) {
        this.onClickButtonEvent = onClickButtonEvent;
        return this;
    }

    private void initEvents() {
        // The listener is read at click time, so setting it after construction still works. When a
        // listener is set the dialog is not dismissed here, so the listener must call dismiss
        // itself if the dialog should close.
        binding.mBtnAccept.setOnClickListener(v -> {
            if (onClickButtonEvent != null) {
                onClickButtonEvent.onClick();
            } else {
                dismiss();
            }
        });
        binding.aImgClose.setOnClickListener(v -> dismiss());
    }


    @SuppressLint("SetTextI18n")
    private void initDialogUI() {
        binding.txtTitle.setText(prePayment.getTitle());
        // The amount goes through TextHelper.toPersianPriceWithUnit and is appended after a fixed
        // Persian label; the suppression covers that concatenated string being passed to setText.
        String amount = TextHelper.toPersianPriceWithUnit(prePayment.getAmount());
        binding.txtDetail.setText(prePayment.getDetail());
        binding.txtAmount.setText("مبلغ پیش پرداخت: " + amount);
    }


    public PrePaymentDialog dismiss() {
        if (dialog != null) dialog.dismiss();
        return this;
    }

    public PrePaymentDialog show() {
        if (dialog != null) dialog.show();
        return this;
    }
}
