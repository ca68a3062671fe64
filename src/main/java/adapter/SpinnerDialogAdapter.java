/*
 * Shows any list of items as tappable text rows and passes the tapped item to OnClickCallback.
 * Each row's text is the item's toString(), so what appears depends on how T overrides it.
 */
package adapter;

import Interfaces.OnClickCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

public class SpinnerDialogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OnClickCallback<T> onClickCallback;
    private final List<T> list;

    public SpinnerDialogAdapter(Context context, List<T> list, OnClickCallback<T> onClickCallback) {
        this.context = context;
        this.list = list;
        this.onClickCallback = onClickCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null entries are left unbound. The instanceof check guards the cast because the adapter
        // is declared over the base ViewHolder type.
        if (list.get(position) != null && holder instanceof SpinnerDialogAdapter.ViewHolder)
            ((ViewHolder) holder).bind(list.get(position), onClickCallback);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor gives zero rows.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
        }

        private void bind(T item, OnClickCallback<T> onClickCallback) {
            txt.requestLayout();
            txt.setText(item.toString());
            // The listener sits on the text view only, and it reports the item captured at this
            // bind.
            txt.setOnClickListener(v->{
                onClickCallback.onClick(item);
            });
        }
    }
}
