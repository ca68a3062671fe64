/*
 * Shows a list of addresses in a RecyclerView whose rows are diffed by an AsyncListDiffer, which
 * callers fill through getDiffer(). Each row joins the province, city and street into one line and
 * marks the default address with a checked radio icon. The edit button, delete button and row tap
 * each go to one of the three callbacks given to the constructor. The checkoutMode flag hides the
 * delete button and lets a tap on the default row still reach the row callback.
 */
package com.pelvatro.app.features.feature_shop.feature_address.presentation;

import Interfaces.OnClickCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ItemAddressBinding;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private final Context context;
    private final AsyncListDiffer<Address> differ;
    private final OnDeleteButtonClicked onDeleteButtonClicked;
    private final AddressAdapter.OnEditButtonClicked onEditButtonClicked;
    private final OnClickCallback<Address> onClickCallback;
    /**
     * When true, the delete button is hidden and a tap on the default address is still forwarded;
     * when false, taps on the default row are ignored.
     */
    private final boolean checkoutMode;

    public AddressAdapter(Context context, OnEditButtonClicked onEditButtonClicked ,OnDeleteButtonClicked onDeleteButtonClicked, OnClickCallback<Address> onClickCallback, boolean checkoutMode) {
        this.context = context;
        this.onEditButtonClicked = onEditButtonClicked;
        this.onDeleteButtonClicked = onDeleteButtonClicked;
        this.onClickCallback = onClickCallback;
        this.checkoutMode = checkoutMode;
        DiffUtil.ItemCallback<Address> DIFF_CALLBACK = new DiffUtil.ItemCallback<Address>() {
            @Override
            public boolean areItemsTheSame(@NonNull Address oldItem, @NonNull Address newItem) {
                // Identity is by id alone, so an edited address that keeps its id is updated in
                // place rather than removed and reinserted.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Address oldItem, @NonNull Address newItem) {
                // Contents count as equal only when Address.compareTo returns 0; any other result
                // makes the differ rebind that row.
                return oldItem.compareTo(newItem) == 0;
            }
        };
        // The differ is bound to this adapter, so it sends the item change notifications itself
        // once a submitted list has been diffed.
        differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAddressBinding binding = ItemAddressBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AddressAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressAdapter.ViewHolder holder, int position) {
        // Reads from the differ's current list, the same list getItemCount sizes, so positions
        // always match the last list the differ applied.
        Address address = differ.getCurrentList().get(position);
        holder.bind(address, onEditButtonClicked, onDeleteButtonClicked);

    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Rows change only through this differ: callers submit a new list, and submitting null empties
     * the adapter.
     */
    public AsyncListDiffer<Address> getDiffer() {
        return differ;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout parent;
        private final TextView txtCompleteAddress,txtPostalCode,txtPhone,txtRecipient;
        private final MaterialButton btnEdit,btnDelete;
        private final AppCompatImageView imgCheck;

        public ViewHolder(ItemAddressBinding binding) {
            super(binding.getRoot());
            this.parent = binding.getRoot();
            this.txtCompleteAddress = binding.txtCompleteAddress;
            this.txtPostalCode = binding.txtPostalCode;
            this.txtPhone = binding.txtPhone;
            this.txtRecipient = binding.txtRecipient;
            this.btnEdit = binding.mBtnEditAddress;
            this.btnDelete = binding.mBtnDeleteAddress;
            this.imgCheck = binding.imgCheck;
        }

        private void bind(Address address,OnEditButtonClicked onEdit, OnDeleteButtonClicked onDelete) {

            // Province and city each add their name and a separator only when present; with no
            // province and a city named "X", the line becomes "X، " followed by the street text.
            String firstAddress = address.getProvince() != null ? address.getProvince().getName() + "، " : "";
            String secondAddress = address.getCity() != null ? address.getCity().getName_fa() + "، " : "";
            String completeAddress = firstAddress + secondAddress + address.getAddress();
            String postalCode = address.getPostalCode();
            String phone = address.getPhone();
            String recipient = address.getName();

            txtCompleteAddress.setText(completeAddress);
            txtPostalCode.setText(postalCode);
            txtPhone.setText(phone);
            txtRecipient.setText(recipient);
            imgCheck.setImageResource(address.getDefault() ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);

            // Listeners are set again on every bind because a recycled holder would otherwise keep
            // the lambdas for its previous address.
            btnEdit.setOnClickListener(view -> onEdit.onClick(address));
            // Visibility is set explicitly in both branches so a recycled row never keeps a stale
            // state.
            if (checkoutMode){
                btnDelete.setVisibility(View.GONE);
            }
            else{
                btnDelete.setVisibility(View.VISIBLE);
            }
            btnDelete.setOnClickListener(view -> onDelete.onClick(address));
            parent.setOnClickListener(view -> {
                // Outside checkout mode, a tap on the address that is already the default does
                // nothing; in checkout mode every tap is forwarded, including one on the default
                // row.
                if (address.getDefault() && !checkoutMode) return;
                else onClickCallback.onClick(address);

            });

        }


    }

    public interface OnEditButtonClicked{
        void onClick(Address address);
    }

    public interface OnDeleteButtonClicked{
        void onClick(Address address);
    }

}
