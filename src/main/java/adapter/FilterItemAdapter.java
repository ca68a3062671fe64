/*
 * Shows filter entries as cards in a RecyclerView and passes the tapped entry to the callback
 * given at construction. Each card has a name and an English name, and either one is hidden when
 * it is empty. The list can be swapped with setList or reset with clear, and only clear notifies
 * the view.
 */
package adapter;

import Models.ProductFilterModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ViewHolderFilter> {


    private List<ProductFilterModel> itemList;
    private OnCardViewClicked onCardViewClicked;
    private Context context;

    public interface OnCardViewClicked{
        void onClick(ProductFilterModel pelvatro);
    }

    /**
     * The list is taken as a raw List and kept by reference, so it must hold ProductFilterModel
     * items or binding fails with a cast error.
     */
    public FilterItemAdapter(Context context, List itemList, OnCardViewClicked onCardViewClicked) {
        this.itemList = itemList;
        this.onCardViewClicked = onCardViewClicked;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderFilter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter,
                parent, false);

        return new ViewHolderFilter(view);
    }

    public List<ProductFilterModel> getList(){
        return itemList;
    }

    /**
     * Swaps the backing list without notifying, so the caller must call a notify method afterwards
     * or the view keeps showing the old rows.
     */
    public void setList(List<ProductFilterModel> itemList) {
        this.itemList = itemList;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void clear(){
        itemList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderFilter holder, int position) {
        holder.bind(itemList.get(position), onCardViewClicked);
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return itemList == null ? 0 : itemList.size();
    }


      public class ViewHolderFilter extends RecyclerView.ViewHolder{

        private CardView cardView;
        private TextView txtName;
        private TextView txtEnName;
        private ImageView img;

        public ViewHolderFilter(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.itemFilter_card);
            txtName = itemView.findViewById(R.id.itemFilter_txt_name);
            txtEnName = itemView.findViewById(R.id.itemFilter_txt_nameEn);
            img = itemView.findViewById(R.id.itemFilter_img);
        }

        private void bind(final ProductFilterModel productFilterModel, final OnCardViewClicked onCardViewClicked) {

            // A null name and an empty name both hide the text view, so a recycled row never
            // leaves the previous entry's text visible.
            if (productFilterModel.getName() != null && !productFilterModel.getName().equals("")){
                txtName.setVisibility(View.VISIBLE);
                txtName.setText(productFilterModel.getName());
            }else
                txtName.setVisibility(View.GONE);

            if (productFilterModel.getName_en() != null && !productFilterModel.getName_en().equals("")){
                txtEnName.setVisibility(View.VISIBLE);
                txtEnName.setText(productFilterModel.getName_en());
            }else
                txtEnName.setVisibility(View.GONE);

            // The listener is replaced on every bind and captures this entry, so a recycled card
            // reports the entry it shows now.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardViewClicked.onClick(productFilterModel);
                }
            });

        }


    }


}
