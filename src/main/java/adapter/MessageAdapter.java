/*
 * Shows a paged list of notices with a trailing loading row and a long-press multi-select mode.
 * addItems appends each page and keeps a placeholder Notice at the end. While isLoaderVisible is
 * set, getItemViewType gives that last position the loading layout. Listeners set in
 * ViewHolder.bind change each Notice's selected and read flags and keep selectedItemIds in step.
 * They post the mode and the selection count through LiveData for observers. resetSelection ends
 * the mode and can mark notices read before clearing the selection.
 */
package adapter;

import Helpers.PhoneUtils;
import Helpers.TextHelper;

import Models.Notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private final List<Notice> list;
    private final OnClickNotification onClickNotification;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private boolean isLoaderVisible = false;
    private final Context context;
    /**
     * Holds the ids of the selected notices, appended on select and removed on unselect. Its size
     * is the value posted to selectedCount.
     */
    private final ArrayList<Integer> selectedItemIds = new ArrayList<>();

    /**
     * Written with postValue, so observers and getValue see a new value only after it reaches the
     * main thread, not at the moment of the call.
     */
    private final MutableLiveData<Boolean> _isMultiSelectMode = new MutableLiveData<>(false);
    public final LiveData<Boolean> isMultiSelectMode = _isMultiSelectMode;

    private final MutableLiveData<Integer> _selectedCount = new MutableLiveData<>(0);
    public final LiveData<Integer> selectedCount = _selectedCount;


    public interface OnClickNotification {
        void onClick(Notice notice);
    }


    public MessageAdapter(Context context, OnClickNotification onClickNotification) {
        this.context = context;
        this.list = new ArrayList<>();
        this.onClickNotification = onClickNotification;
    }


    @NonNull
    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear, parent, false);
                break;
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, int position) {
        // Rows whose getNotice() returns null are left unbound, since bind reads the title and
        // body from it.
        if (list.get(position).getNotice() != null)
            holder.bind(list.get(position), onClickNotification, position);
    }

    private void setAnimation(View itemView) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
        itemView.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, and only while the flag is set, gets the loading layout. For
        // example, with 4 entries and the flag on, position 3 is the loader.
        return isLoaderVisible && position == list.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    /**
     * Example: an empty list plus 3 notices gives 3 entries and a placeholder, 4 in all. A next
     * page of 2 first drops that placeholder, then adds 2 and a new placeholder, giving 6. An
     * empty first page adds nothing, not even a placeholder.
     */
    public void addItems(List<Notice> list) {
        if (this.list.size() > 0)
            removeLoading();

        this.list.addAll(list);

        if (this.list.size() > 0)
            addLoading();

        notifyDataSetChanged();
    }

    /**
     * Removes the last entry whenever it is non-null, so callers rely on it being the placeholder
     * added by addLoading. It does not notify the view; addItems does that afterwards. On an empty
     * list, getItem(-1) throws IndexOutOfBoundsException.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = list.size() - 1;
        Notice item = getItem(position);
        if (item != null)
            list.remove(position);
    }

    private Notice getItem(int position) {
        return this.list.get(position);
    }

    private void addLoading() {
        isLoaderVisible = true;
        list.add(new Notice());
    }


    public List<Integer> getSelectedItemIds() {
        // Returns the field itself, so the caller's reference reflects later selections and the
        // clear in resetSelection.
        return selectedItemIds;
    }

    /**
     * With all true and read true, every notice becomes read; with all true and read false, only
     * notices whose ids were selected do; with all false, none change. The ids are checked inside
     * the loop, which is why they are cleared only after it. Any exception is printed and
     * swallowed.
     */
    public void resetSelection(boolean all, boolean read) {
        try {
            _isMultiSelectMode.postValue(false);
            for (int i = 0; i < list.size(); i++) {
                Notice notice = list.get(i);
                notice.setSelected(false);
                if (all && (read || selectedItemIds.contains(notice.getId()))) notice.setRead(true);
            }
            selectedItemIds.clear();
            _selectedCount.postValue(0);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout lytParent;
        private final AppCompatImageView img;
        private final TextView txtTitle;
        private final TextView txtBody;
        private final TextView txtDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lytParent = itemView.findViewById(R.id.itemMessage_clyt_parent);
            img = itemView.findViewById(R.id.itemMessage_icon);
            txtTitle = itemView.findViewById(R.id.itemMessage_txt_title);
            txtBody = itemView.findViewById(R.id.itemMessage_txt_body);
            txtDate = itemView.findViewById(R.id.itemMessage_txt_date);
        }

        private void bind(Notice notice, OnClickNotification onClick, int position) {
            if (notice.isSelected()) {
                img.setImageResource(R.drawable.ic_success_tick_oval);
            } else {
                img.setImageResource(R.mipmap.pelvatro);
            }
            setAlpha(notice.isRead(), notice.isSelected());

            lytParent.setOnLongClickListener(view -> {
                // Once in multi-select mode the long press is not consumed, so the release is
                // handled as an ordinary click that toggles the row.
                if (Boolean.TRUE.equals(_isMultiSelectMode.getValue())) {
                    return false;
                }
                PhoneUtils.vibrate(context, 80L);
                _isMultiSelectMode.postValue(true);
                notice.setSelected(true);
                selectedItemIds.add(notice.getId());
                _selectedCount.postValue(selectedItemIds.size());
                // position is the value captured at bind time.
                notifyItemChanged(position);
                return true;
            });

            lytParent.setOnClickListener(view -> {
                if (Boolean.TRUE.equals(_isMultiSelectMode.getValue())) {
                    // either select or unselect
                    if (notice.isSelected()) {
                        notice.setSelected(false);
                        selectedItemIds.remove((Integer) notice.getId());
                    } else {
                        notice.setSelected(true);
                        selectedItemIds.add(notice.getId());
                    }
                    // exit multi select mode if all unselected
                    if (selectedItemIds.isEmpty()) {
                        _isMultiSelectMode.postValue(false);
                    }
                    notifyItemChanged(position);
                    _selectedCount.postValue(selectedItemIds.size());
                } else {
                    // general click hands the notice to the callback and marks it read
                    onClick.onClick(notice);
                    // The notice is marked read after the callback returns, so the callback still
                    // sees its previous read state.
                    notice.setRead(true);
                    notifyItemChanged(position);
                }
            });

            txtTitle.setText(notice.getNotice().getTitle());
            txtBody.setText(notice.getNotice().getBody());
            txtDate.setText(TextHelper.toPersianNumber(notice.getDate()));
        }

        /**
         * Called with the read flag and then the selected flag. A read row gets its texts at 0.5
         * alpha, and its icon at 1 if selected, else 0.5. An unread row resets all four views to
         * 1, which also undoes dimming left on a recycled holder.
         */
        private void setAlpha(boolean toBeRead, boolean allRead) {
            if (toBeRead) {
                img.setAlpha(allRead ? 1 : 0.5f);
                txtTitle.setAlpha(0.5f);
                txtBody.setAlpha(0.5f);
                txtDate.setAlpha(0.5f);
            } else {
                img.setAlpha(1f);
                txtTitle.setAlpha(1f);
                txtBody.setAlpha(1f);
                txtDate.setAlpha(1f);
            }
        }
    }
}
