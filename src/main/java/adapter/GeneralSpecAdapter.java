/*
 * Lists key and value pairs as two text rows in a RecyclerView, one item_special row per pair, in
 * the order of the list given at construction.
 */
package adapter;

import Models.KeyValue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

@SuppressWarnings("ALL")
public class GeneralSpecAdapter extends RecyclerView.Adapter<GeneralSpecAdapter.ViewHolderGeneralSpecView> {



    /**
     * Kept by reference and never null-checked, so a null list makes getItemCount throw. Changes
     * made by the caller show only after the caller notifies the adapter.
     */
    private List<KeyValue> keyValueList;

    private Context context;

    public GeneralSpecAdapter(Context context, List<KeyValue> keyValueList) {
        this.keyValueList = keyValueList;
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolderGeneralSpecView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special,
                parent, false);
        return new ViewHolderGeneralSpecView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderGeneralSpecView holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return keyValueList.size();
    }


    public class ViewHolderGeneralSpecView extends RecyclerView.ViewHolder{

        private TextView txtKey;
        private TextView txtValue;

        private ViewHolderGeneralSpecView(@NonNull View itemView) {
            super(itemView);
            txtKey = itemView.findViewById(R.id.itemSpecial_txt_title);
            txtValue = itemView.findViewById(R.id.itemSpecial_txt_content);
        }


        /**
         * Reads the pair by adapter position from the outer list, so the position and the list
         * must match at the moment of binding.
         */
        private void bind(int position) {
            KeyValue keyValue = keyValueList.get(position);
            txtKey.setText(keyValue.getName());
            txtValue.setText(keyValue.getValue());
        }

    }

}
