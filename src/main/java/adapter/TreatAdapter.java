/*
 * Shows a paged list of treats through an AsyncListDiffer, with a trailing loading row and a
 * bookmark toggle on each card. submitList either replaces the whole list or appends a page,
 * recording the exact list sent to the differ in lastSubmittedList. Appended pages end with a
 * Treat whose id is 0 as the loader, and isLoaderVisible makes getItemViewType give that last
 * position the loading layout. removeLoadingLastPage drops the loader when no more pages come.
 * Bookmark taps write through SharedPrefsCache and TreatCommandsDB and update the bound Treat.
 */
package adapter;

import DataBase.TreatCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Treat;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.ArrayList;

public class TreatAdapter extends RecyclerView.Adapter<TreatAdapter.ViewHolderTreat> {

    public AsyncListDiffer<Treat> differ;
    private final OnCardViewClicked onCardViewClicked;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * True while the last row is a loader added by submitList; getItemViewType reads it together
     * with the current list size.
     */
    private boolean isLoaderVisible = false;
    /**
     * A copy of the list last handed to the differ, loader included, which both append and
     * removeLoadingLastPage build on.
     */
    private ArrayList<Treat> lastSubmittedList = new ArrayList<>();
    private final Context context;

    public interface OnCardViewClicked {
        void onClick(Treat item);
    }

    public TreatAdapter(Context context, OnCardViewClicked onCardViewClicked) {
        this.context = context;
        this.onCardViewClicked = onCardViewClicked;

        DiffUtil.ItemCallback<Treat> itemCallback = new DiffUtil.ItemCallback<Treat>() {
            @Override
            public boolean areItemsTheSame(@NonNull Treat oldItem, @NonNull Treat newItem) {
                // Both callbacks use compareTo, so two treats that compare equal count as one
                // unchanged row. Any other pair is treated as a removal plus an insertion.
                return oldItem.compareTo(newItem) == 0;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Treat oldItem, @NonNull Treat newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        // The differ computes each diff off the main thread and then dispatches the updates to
        // this adapter, so getCurrentList changes only once that work is done.
        this.differ = new AsyncListDiffer<>(this, itemCallback);
    }

    @NonNull
    @Override
    public ViewHolderTreat onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear, parent, false);
                break;
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_treat, parent, false);
                break;
        }
        // With the loading layout, the holder's lookups find none of the treat views, which is why
        // bind is skipped for that row.
        return new ViewHolderTreat(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TreatAdapter.ViewHolderTreat holder, int position) {
        // The view-type check keeps the loader holder out of bind, since its layout lacks the
        // treat views.
        if (differ.getCurrentList().get(position) != null && getItemViewType(position) == VIEW_TYPE_NORMAL) {
            holder.bind(differ.getCurrentList().get(position), onCardViewClicked);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isLoaderVisible && position == differ.getCurrentList().size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }


    /**
     * Without append, or with a null list, the list replaces everything and no loader is added.
     * With append, a last list of [A, B, loader] and a page of [C, D] give [A, B, C, D, loader].
     * An empty page on a non-empty list still re-adds the loader, which stays until
     * removeLoadingLastPage.
     */
    public void submitList(ArrayList<Treat> list, boolean append) {
        if (!append || list == null) {
            isLoaderVisible = false;
            lastSubmittedList = list != null ? new ArrayList<>(list) : new ArrayList<>();
            differ.submitList(list);
        } else {
            // The last submitted list, since getCurrentList keeps the old one until its diff ends.
            ArrayList<Treat> tempList = new ArrayList<>(lastSubmittedList);
            // Returns without any change when the page equals the whole previous list element by
            // element.
            if (tempList.equals(list)) return;

            if (tempList.size() > 0) {
                //remove loading
                isLoaderVisible = false;
                int position = tempList.size() - 1;
                Treat loader = tempList.get(position);
                // Only a trailing item with id 0 is taken as the loader; any other last item is
                // kept.
                if (loader != null && loader.getId() == 0) {
                    tempList.remove(tempList.get(position));
                }
            }
            tempList.addAll(list);

            if (tempList.size() > 0) {
                //add loading
                isLoaderVisible = true;
                Treat loader = new Treat();
                // Id 0 is the marker that both submitList and removeLoadingLastPage check to
                // recognize the loader.
                loader.setId(0);
                tempList.add(loader);
            }
            lastSubmittedList = tempList;
            differ.submitList(tempList);
        }
    }

    /**
     * Clears the flag at once and removes the loader 200 ms later from whatever list was last
     * submitted then. new Handler() binds to the calling thread's Looper, so call this on a Looper
     * thread. On an empty list get(-1) throws and is ignored.
     */
    public void removeLoadingLastPage() {
        isLoaderVisible = false;
        new Handler().postDelayed(() -> {
            ArrayList<Treat> list = new ArrayList<>(lastSubmittedList);
            try {
                Treat loader = list.get(list.size() - 1);
                if (loader != null && loader.getId() == 0) {
                    list.remove(loader);
                    lastSubmittedList = list;
                    differ.submitList(list);
                }
            } catch (Exception ignored) {
            }
        }, 200);
    }

    public void clear() {
        // A null list takes the replace branch, so the differ empties the list and
        // lastSubmittedList becomes a new empty list.
        submitList(null, false);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, loader row included, so the count trails a submitted
        // list until its diff is applied.
        return differ.getCurrentList().size();
    }

    public static class ViewHolderTreat extends RecyclerView.ViewHolder {

        private boolean isBookmarked = false;
        private final TextView txtEn;
        private final TextView txtFa;
        private final TextView txtCat;
        private final AppCompatImageView imgBookmark;
        private final CardView cardView;

        public ViewHolderTreat(@NonNull View itemView) {
            super(itemView);
            txtEn = itemView.findViewById(R.id.itemDrug_txt_enName);
            txtFa = itemView.findViewById(R.id.itemDrug_txt_faName);
            txtCat = itemView.findViewById(R.id.itemDrug_txt_category);
            cardView = itemView.findViewById(R.id.itemDrug_card);
            imgBookmark = itemView.findViewById(R.id.itemDrug_aImg_bookmark);
        }

        private void bind(Treat item, OnCardViewClicked onCardViewClicked) {
            if (item.getName_en() != null)
                txtEn.setText(item.getName_en());
            else txtEn.setText("");

            if (item.getName() != null) {
                txtFa.setText(item.getName());
            } else txtFa.setText("");

            txtCat.setText(item.getCategory());

            // Bookmark state comes from the cache under the key "bookmarks:treats" with the id as
            // text, not from the Treat, and is kept on the holder for the toggle below.
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:treats", String.valueOf(item.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
                //toggle the bookmark when clicking on it
                imgBookmark.setOnClickListener(v -> {
                    // Each tap flips the holder's flag and writes the new state to the icon, the
                    // cache, the Treat and the database. Unbookmarking deletes by id, and
                    // bookmarking saves the whole Treat.
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:treats", String.valueOf(item.getId()));
                        item.setBookmarked(false);
                        TreatCommandsDB.getCommands().deleteBookmark(item.getId());

                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:treats", String.valueOf(item.getId()));
                        item.setBookmarked(true);
                        TreatCommandsDB.getCommands().saveBookmark(item);
                    }
                });
            }

            cardView.setOnClickListener(v -> {
                onCardViewClicked.onClick(item);
            });
        }

        /**
         * Re-reads only the cached bookmark state and icon, leaving the names, category and
         * listeners as they were bound.
         */
        public void refreshItem(Treat item) {
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:treats", String.valueOf(item.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }
        }
    }
}
