/*
 * Shows a bottom sheet with up to three ways to ask about a product: dialing, SMS and opening a
 * link, all taken from a Consult. newInstance packs the Consult and the product name into the
 * fragment arguments, onCreate unpacks them into fields, and onViewCreated builds the title and
 * shows only the channels whose value is non-null. Each channel's click closes the sheet first and
 * then starts an external intent, so the sheet closes even when no app can handle that intent.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.bottomSheet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.BottomsheetConsultBinding;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Consult;

public class ConsultBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back,
     * so both must use the same strings.
     */
    private static final String CONSULT_SHEET_ARGS = "consult-args";
    private static final String NAME_SHEET_ARGS = "name-args";
    private Consult consult;
    private String productName = "";
    private BottomsheetConsultBinding binding;

    /**
     * Values travel in the argument Bundle rather than a constructor, so they survive the system
     * recreating the fragment; Consult is stored as a Serializable.
     */
    public static ConsultBottomSheet newInstance(Consult consult, String productName) {
        ConsultBottomSheet fragment = new ConsultBottomSheet();
        Bundle args = new Bundle();
        args.putSerializable(CONSULT_SHEET_ARGS, consult);
        args.putString(NAME_SHEET_ARGS, productName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or an empty Bundle, nothing is read: consult stays null and
        // productName keeps its empty default.
        if (getArguments() != null && !getArguments().isEmpty()) {
            consult = (Consult) getArguments().getSerializable(CONSULT_SHEET_ARGS);
            productName = getArguments().getString(NAME_SHEET_ARGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetConsultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title resource is formatted with two arguments, the consult title first and the
        // product name second.
        binding.txtTitle.setText(getString(R.string.free_consult_title, consult.getTitle(), productName));

        // A null value hides its row with GONE, so a missing channel takes no space in the sheet.
        if (consult.getCall() != null) {
            binding.lytCall.setVisibility(View.VISIBLE);
            binding.lytCall.setOnClickListener(v -> {
                dismiss();
                // The number is appended to the tel scheme, e.g. 021123 becomes tel:021123;
                // ACTION_DIAL opens the dialer prefilled and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + consult.getCall()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No app on this device can handle the dial intent.
                }
            });
        } else binding.lytCall.setVisibility(View.GONE);

        if (consult.getMsg() != null) {
            binding.lytSms.setVisibility(View.VISIBLE);
            binding.lytSms.setOnClickListener(v -> {
                dismiss();
                // smsto plus the number opens a messaging app already addressed to that number.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + consult.getMsg()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            });
        } else binding.lytSms.setVisibility(View.GONE);

        if (consult.getWa() != null) {
            binding.lytWhatsapp.setVisibility(View.VISIBLE);
            binding.lytWhatsapp.setOnClickListener(v -> {
                dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The getWa value is parsed as a complete URI as it stands, while the call and SMS
                // values get a scheme prepended.
                i.setData(Uri.parse(consult.getWa()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {
                }
            });
        } else binding.lytWhatsapp.setVisibility(View.GONE);
    }
}
