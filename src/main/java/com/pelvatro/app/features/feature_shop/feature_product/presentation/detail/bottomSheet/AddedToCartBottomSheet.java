/*
 * Bottom sheet shown after a product is added to the cart or to an inquiry. It shows a title, the
 * product photo, mode-specific buttons and a list of recommended products. One of two newInstance
 * factories stores the DTO in the arguments bundle. onCreate reads the DTO back and sets CART or
 * INQUIRY from its runtime class, so the mode is restored whenever the fragment is rebuilt from
 * its arguments. onViewCreated runs initViews to set up the views for that mode, then
 * handleRecommendeds to fill the list from the same DTO. Callers attach callbacks through the
 * setters, and dismiss and show report to the optional OnDismiss and OnShow listeners.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.bottomSheet;

import Helpers.DisplayUtils;
import Helpers.TextHelper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.BottomsheetAddedToCartBinding;
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.AddToCartDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.AddToInquiryDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.SimpleAddToCartButton;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;

import java.io.Serializable;
import java.util.List;

public class AddedToCartBottomSheet extends BottomSheetDialogFragment {
    /**
     * Both factories store their DTO under this one key; onCreate tells the two apart with
     * instanceof.
     */
    private static final String ADD_TO_CART_ARGS = "add-to-cart-args";
    private MaterialButton btnPay, btnShowCart;
    /**
     * Set only in CART mode; inquiryResult is the INQUIRY counterpart, and at most one of the two
     * is non-null.
     */
    private AddToCartDto result;
    /**
     * Set per instance by newInstance, and set again in onCreate from the type of the DTO held in
     * the arguments bundle.
     */
    private SheetType sheetType;
    private TextView txtTotal;
    private BottomsheetAddedToCartBinding binding;
    private OnClickPay onClickPay;
    private OnClickShowCart onClickShowCart;
    private OnDismiss onDismiss;
    private OnShow onShow;
    private AppCompatImageView imgProduct;
    /**
     * Called without a null check when a recommended product's add button is used, so it must be
     * set before the list is shown.
     */
    private OnAddClicked<Product2, SimpleAddToCartButton> onAddClicked;
    private RecyclerView recyclerView;
    private AddedToCartProductsAdapter adapter;

    private AddToInquiryDto inquiryResult;

    public static AddedToCartBottomSheet newInstance(AddToCartDto addToCartDto) {
        AddedToCartBottomSheet fragment = new AddedToCartBottomSheet();
        // A plain field that the bundle does not keep; if the system recreates the fragment
        // through its no-argument constructor, only onCreate restores the mode.
        fragment.sheetType = SheetType.CART;

        Bundle args = new Bundle();
        args.putSerializable(ADD_TO_CART_ARGS, addToCartDto);
        fragment.setArguments(args);
        return fragment;

    }

    public static AddedToCartBottomSheet newInstance(AddToInquiryDto addToInquiryDto) {
        AddedToCartBottomSheet fragment = new AddedToCartBottomSheet();
        fragment.sheetType = SheetType.INQUIRY;

        Bundle args = new Bundle();
        args.putSerializable(ADD_TO_CART_ARGS, addToInquiryDto);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing or empty arguments leave both DTO fields null, and initViews then dismisses the
        // sheet.
        if (getArguments() != null) {
            if (!getArguments().isEmpty()) {
                Serializable args = getArguments().getSerializable(ADD_TO_CART_ARGS);
                if (args instanceof AddToCartDto) sheetType = SheetType.CART;
                else if (args instanceof AddToInquiryDto) sheetType = SheetType.INQUIRY;
                // Reads the same bundle entry again and casts it to the type that the instanceof
                // check above matched.
                if (sheetType == SheetType.CART)
                    result = (AddToCartDto) getArguments().getSerializable(ADD_TO_CART_ARGS);
                else if (sheetType == SheetType.INQUIRY) {
                    inquiryResult = (AddToInquiryDto) getArguments().getSerializable(ADD_TO_CART_ARGS);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = BottomsheetAddedToCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // BottomSheetBehavior is taken from the Material "design_bottom_sheet" container, which
        // exists once the dialog is shown. Any exception while attaching the callback is
        // swallowed, which leaves the default behavior in place.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                try {
                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                        @Override
                        public void onStateChanged(@NonNull View v, int i) {

                            // Dismiss once the sheet has been swiped hidden
                            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                                dismiss();
                            }
                        }

                        @Override
                        public void onSlide(@NonNull View v, float v1) {
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        // Must run after initViews, which assigns recyclerView.
        handleRecommendeds();
    }


    private void initViews() {
        this.txtTotal = binding.txtTotal;
        this.imgProduct = binding.aImgProduct;
        this.btnPay = binding.mBtnPay;
        this.btnShowCart = binding.mBtnCart;
        this.recyclerView = binding.recyclerView;

        // With no DTO there is nothing to show, so the sheet closes and skips the rest of the
        // setup.
        if (result == null && inquiryResult == null) {
            dismiss();
            return;
        }
        if (sheetType == SheetType.CART) {
            this.btnPay.setVisibility(View.VISIBLE);
            this.btnShowCart.setVisibility(View.VISIBLE);
            binding.mBtnShowInquiry.setVisibility(View.GONE);

            // The summary string gets the item count as its first value and the cart total as its
            // second; intValue truncates the total, for example 1250.75 becomes 1250. A null total
            // leaves an empty string.
            String totalPrice = "";
            String totalCart = "";
            totalPrice = TextHelper.toPersianPrice(this.result.getDatas().getTotalItemsInCart());
            if (result.getDatas().getTotalCartPrice() != null)
                totalCart = TextHelper.toPersianPrice(this.result.getDatas().getTotalCartPrice().intValue());


            this.txtTotal.setVisibility(View.GONE);
            binding.txtTitle.setText(getString(R.string.added_to_cart));
            this.btnShowCart.setText(getString(R.string.show_cart));
            this.btnPay.setText(getString(R.string.continue_buy));
            txtTotal.setText(Html.fromHtml(getString(R.string.summary_cart_detail, totalPrice, totalCart)));

            // The photo file name is appended to a fixed base URL. Glide center-crops the image,
            // then rounds its corners by 15dp converted to pixels.
            if (this.result.getDatas().getProduct() != null)
                Glide.with(this.requireActivity())
                        .load("https://shop.example/assets/images/products/" + this.result.getDatas().getProduct().getPhoto())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(new CenterCrop(), new RoundedCorners((int) DisplayUtils.getDisplay().dpToPx(this.requireActivity(), 15)))
                        .into(this.imgProduct);

        } else if (sheetType == SheetType.INQUIRY) {
            // Inquiry mode swaps the pay and cart buttons for the show-inquiry button.
            this.btnPay.setVisibility(View.GONE);
            this.btnShowCart.setVisibility(View.GONE);
            binding.mBtnShowInquiry.setVisibility(View.VISIBLE);

            this.txtTotal.setVisibility(View.GONE);
            binding.txtTitle.setText(getString(R.string.added_to_inquiry));
            if (this.inquiryResult.getDatas().getProduct() != null)
                Glide.with(this.requireActivity())
                        .load("https://shop.example/assets/images/products/" + this.inquiryResult.getDatas().getProduct().getPhoto())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(new CenterCrop(), new RoundedCorners((int) DisplayUtils.getDisplay().dpToPx(this.requireActivity(), 15)))
                        .into(this.imgProduct);
        }

        // Without a callback the button just closes the sheet; with one, the sheet stays open and
        // the callback decides what happens, for example calling setLoading.
        this.btnPay.setOnClickListener(view -> {
            if (this.onClickPay == null) {
                dismiss();
                return;
            }
            this.onClickPay.onClick();
        });
        this.btnShowCart.setOnClickListener(view -> {
            if (this.onClickShowCart == null) {
                dismiss();
                return;
            }
            this.onClickShowCart.onClick();
        });

        // Reuses the show-cart callback, so one listener serves both modes.
        binding.mBtnShowInquiry.setOnClickListener(view -> {
            if (this.onClickShowCart == null) {
                dismiss();
                return;
            }
            this.onClickShowCart.onClick();
        });
    }

    private void handleRecommendeds() {
        // A tap on a recommended product closes this sheet, then adds a detail fragment for it
        // into shop_fragment_container on the parent manager's back stack. Returning null
        // satisfies the adapter's callback return type.
        adapter = new AddedToCartProductsAdapter(requireActivity(), product -> {
            dismiss();
            ShopProductDetailFragment fragment = ShopProductDetailFragment.newInstance(product.getId());
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.shop_fragment_container, fragment, "Product_Detail_Fragment");
            transaction.addToBackStack("Product_Detail_Fragment");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
            return null;
        }, (product, simpleAddToCartButton) -> {
            onAddClicked.onClick(product, simpleAddToCartButton);
            return null;
        }, sheetType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        List<Product2> list = null;
        if (sheetType == SheetType.CART) {
            list = result.getDatas().getRecommendedsProducts();
        } else if (sheetType == SheetType.INQUIRY) {
            list = inquiryResult.getDatas().getRecommendedsProducts();
        }
        List<Product2> finalList = list;
        // The list goes to the adapter's differ on a later frame through post, while visibility is
        // decided at once from the same list; a null or empty list hides the heading and the list.
        recyclerView.post(() -> adapter.getDiffer().submitList(finalList));
        if (list != null && !list.isEmpty()) {
            binding.recommended.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            binding.recommended.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the pay button for the spinner. INVISIBLE keeps the button's space so the layout does
     * not shift. Valid only while the view exists, since it goes through binding.
     */
    public void setLoading(boolean bool) {
        if (bool) {
            btnPay.setEnabled(false);
            btnPay.setVisibility(View.INVISIBLE);
            binding.spinkitSubmit.setVisibility(View.VISIBLE);
        } else {
            btnPay.setEnabled(true);
            btnPay.setVisibility(View.VISIBLE);
            binding.spinkitSubmit.setVisibility(View.GONE);
        }
    }

    public void setOnClickPay(OnClickPay onClickPay) {
        this.onClickPay = onClickPay;
    }

    public void setOnClickShowCart(OnClickShowCart onClickShowCart) {
        this.onClickShowCart = onClickShowCart;
    }

    public void setOnAddClicked(OnAddClicked<Product2, SimpleAddToCartButton> onAddClicked) {
        this.onAddClicked = onAddClicked;
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void setOnShow(OnShow onShow) {
        this.onShow = onShow;
    }

    /**
     * Every close path that calls dismiss, including the button fallbacks, cancel and swipe-hide,
     * reaches OnDismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (this.onDismiss != null)
            this.onDismiss.onDismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        if (this.onShow != null) {
            this.onShow.onShow();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (this.onShow != null)
            this.onShow.onShow();

        return super.show(transaction, tag);
    }


    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    public interface OnClickPay {
        void onClick();
    }

    public interface OnClickShowCart {
        void onClick();
    }

    public interface OnDismiss {
        void onDismiss();
    }

    public interface OnShow {
        void onShow();
    }

    public interface OnAddClicked<P, S> {
        void onClick(P product, S simpleAddToCartButton);
    }

    /**
     * Chosen from the DTO type; it decides which buttons, title and recommendation source are
     * used.
     */
    public enum SheetType {
        CART,
        INQUIRY
    }
}
