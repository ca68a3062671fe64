/*
 * Lists KeyValue pairs as rows of two text views, with the name in the title view and the value in
 * the content view, one row per list entry.
 */
package adapter;

import Models.KeyValue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

public class SpecialSpecAdapter extends RecyclerView.Adapter<SpecialSpecAdapter.ViewHolderSpecial> {
    private List<KeyValue> keyValueList;
    private Context context;

    public SpecialSpecAdapter(Context context, List<KeyValue> keyValueList) {
        // The list is held by reference, and getItemCount reads its size on every call.
        this.keyValueList = keyValueList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderSpecial onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
        return new ViewHolderSpecial(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderSpecial holder, int position) {
        // The holder looks its entry up by position on each bind, so a recycled holder shows the
        // entry for its current position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return keyValueList.size();
    }

    public class ViewHolderSpecial extends RecyclerView.ViewHolder {
        private TextView txtKey, txtValue;

        public ViewHolderSpecial(@NonNull View itemView) {
            super(itemView);
            txtKey = itemView.findViewById(R.id.itemSpecial_txt_title);
            txtValue = itemView.findViewById(R.id.itemSpecial_txt_content);
        }

        private void bind(int position) {
            KeyValue keyValue = keyValueList.get(position);
            txtKey.setText(keyValue.getName());
            txtValue.setText(keyValue.getValue());
        }
    }
}
