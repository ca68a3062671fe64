/*
 * Binds a list of MessageSlider items to pager pages, inflating one item binding per holder and
 * copying title and body at bind time. A null list counts as empty, and getItem offers a
 * bounds-checked lookup for callers.
 */
package adapter;

import Models.MessageSlider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.databinding.ItemSliderMessageBinding;

import java.util.List;

/**
 * ViewPager2 pages of MessageSlider items: the title and body of one message per page.
 */
public class MessageSliderAdapter extends RecyclerView.Adapter<MessageSliderAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference; later changes to it show only after a notify call.
     */
    private final List<MessageSlider> list;

    /**
     * A null list shows no pages.
     */
    public MessageSliderAdapter(List<MessageSlider> list) {
        this.list = list;
    }

    /**
     * Null for a position outside the list.
     */
    public MessageSlider getItem(int position) {
        // For a three-item list, getItem(3) and getItem(-1) both return null.
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSliderMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Indexed directly because RecyclerView only binds positions below getItemCount.
        MessageSlider item = list.get(position);
        holder.binding.txtTitle.setText(item.getTitle());
        holder.binding.txtBody.setText(item.getBody());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSliderMessageBinding binding;

        ViewHolder(ItemSliderMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
