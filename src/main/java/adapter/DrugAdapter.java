/*
 * Shows a paged list of Drug rows backed by an AsyncListDiffer, with an optional loading row at
 * the end. In pagination mode submitList appends each new page to lastSubmittedList, drops the old
 * placeholder (a Drug with id 0) and adds a fresh one, setting isLoaderVisible so getItemViewType
 * draws the last row with the loading layout. removeLoadingLastPage removes that placeholder when
 * paging stops, and clear resets the list to empty. Each normal row shows the English and local
 * names and a bookmark icon whose state is kept in SharedPrefsCache under "bookmarks:drugs" and
 * also written to DrugCommandsDB.
 */
package adapter;

import DataBase.DrugCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Drug;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.ArrayList;

public class DrugAdapter extends RecyclerView.Adapter<DrugAdapter.ViewHolderDrug> {
    private final Context context;
    private final OnCardViewClicked onCardViewClicked;
    /**
     * The differ's current list is what row counts, view types and binding read from.
     */
    public AsyncListDiffer<Drug> differ;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * When true, the last row of the current list uses the loading layout.
     */
    private boolean isLoaderVisible = false;
    /**
     * A separate copy of the list last handed to the differ, used as the base for the next page
     * because the differ applies new lists asynchronously and its current list can lag behind.
     */
    private ArrayList<Drug> lastSubmittedList = new ArrayList<>();

    public DrugAdapter(Context context, OnCardViewClicked onCardViewClicked) {
        this.context = context;
        this.onCardViewClicked = onCardViewClicked;
        // Both identity and content are judged by compareTo returning 0, so any change that
        // compareTo ignores never triggers a redraw.
        DiffUtil.ItemCallback<Drug> differCallBack = new DiffUtil.ItemCallback<Drug>() {
            @Override
            public boolean areItemsTheSame(Drug oldItem, Drug newItem) {
                return oldItem.compareTo(newItem) == 0;
            }

            @Override
            public boolean areContentsTheSame(Drug oldItem, Drug newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        differ = new AsyncListDiffer<>(this, differCallBack);
    }

    @Override
    public int getItemViewType(int position) {
        // With the loader shown and 5 items, position 4 gets VIEW_TYPE_LOADING and positions 0 to
        // 3 get VIEW_TYPE_NORMAL; with the loader hidden every row is normal.
        return isLoaderVisible ? position == differ.getCurrentList().size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL : VIEW_TYPE_NORMAL;

    }

    @Override
    public ViewHolderDrug onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear, parent, false);
                break;
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_drug, parent, false);
                break;

        }

        return new ViewHolderDrug(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderDrug holder, int position) {
        // Loading rows and null items are never bound.
        if (differ.getCurrentList().get(position) != null && getItemViewType(position) == VIEW_TYPE_NORMAL) {
            holder.bind(differ.getCurrentList().get(position), onCardViewClicked);
        }

    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();

    }

    public void submitList(ArrayList<Drug> list, boolean isPagination) {
        if (isPagination && list != null) {
            // Works on a copy so that lastSubmittedList changes only once the new list is
            // complete.
            ArrayList<Drug> currentList = new ArrayList<>(lastSubmittedList);

            // A page equal to the whole accumulated list is treated as a repeat and ignored.
            if (currentList.equals(list)) {
                return;
            }
            if (currentList.size() > 0) {
                isLoaderVisible = false;

                // A drug with id 0 is the placeholder for the loading row
                int prePos = currentList.size() - 1;
                Drug aDrug = currentList.get(prePos);
                if (aDrug != null) {
                    if (aDrug.getId() == 0) {
                        currentList.remove(currentList.get(prePos));


                    }
                }
            }

            // For example, [A, B, placeholder] plus page [C] becomes [A, B, C] and then [A, B, C,
            // placeholder], with the loader flag set again.
            currentList.addAll(list);
            if (currentList.size() > 0) {

                isLoaderVisible = true;
                Drug aDrug = new Drug();
                aDrug.setId(0);
                currentList.add(aDrug);
            }

            lastSubmittedList = currentList;
            differ.submitList(currentList);

        } else {
            // Outside pagination the list replaces everything with no placeholder; a null list
            // clears the differ and leaves an empty base.
            isLoaderVisible = false;
            lastSubmittedList = list != null ? new ArrayList<>(list) : new ArrayList<>();
            differ.submitList(list);

        }
    }

    public void removeLoadingLastPage() {
        isLoaderVisible = false;

        // The flag is cleared at once, so the last row renders as normal immediately; the
        // placeholder itself is removed 200 ms later on the calling thread's looper.
        new Handler().postDelayed(() -> {
            ArrayList<Drug> arrayList = new ArrayList<>(lastSubmittedList);
            // On an empty list get(-1) throws, and the catch turns that into a no-op.
            try {
                Drug currentDrug = arrayList.get(arrayList.size() - 1);
                if (currentDrug != null) {
                    if (currentDrug.getId() == 0) {
                        arrayList.remove(currentDrug);
                        lastSubmittedList = arrayList;
                        differ.submitList(arrayList);
                    }
                }
            } catch (Exception ignored) {
            }
        }, 200);

    }

    /**
     * Goes through the non-pagination path with null, which empties both the differ and
     * lastSubmittedList.
     */
    public void clear() {
        submitList(null, false);
    }


    public static class ViewHolderDrug extends RecyclerView.ViewHolder {
        private final TextView txtEn;
        private final TextView txtFa;
        private final AppCompatImageView imgBookmark;
        private final CardView cardView;
        /**
         * Holds the stored bookmark flag of the drug currently bound; it is read again on each
         * bind because holders are recycled.
         */
        private boolean isBookmarked = false;

        public ViewHolderDrug(View itemView) {
            super(itemView);

            txtEn = itemView.findViewById(R.id.itemDrug_txt_enName);
            txtFa = itemView.findViewById(R.id.itemDrug_txt_faName);
            cardView = itemView.findViewById(R.id.itemDrug_card);
            imgBookmark = itemView.findViewById(R.id.itemDrug_aImg_bookmark);

        }


        private void bind(Drug drug, OnCardViewClicked onCardViewClicked) {

            // Null names show as empty text, so a recycled row never keeps the previous drug's
            // name.
            if (drug.getName_en() != null) {
                txtEn.setText(drug.getName_en());
            } else {
                txtEn.setText("");
            }

            if (drug.getName() != null) {
                txtFa.setText(drug.getName());
            } else {
                txtFa.setText("");
            }

            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:drugs", String.valueOf(drug.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);

                // Each tap flips the icon, the field, the stored key, the model flag and the
                // database row together.
                imgBookmark.setOnClickListener(view -> {
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);

                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:drugs", String.valueOf(drug.getId()));
                        drug.setBookmarked(false);

                        DrugCommandsDB.getCommands().deleteBookmark(drug.getId());


                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);

                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:drugs", String.valueOf(drug.getId()));
                        drug.setBookmarked(true);

                        DrugCommandsDB.getCommands().saveBookmark(drug);
                    }
                });


            }

            cardView.setOnClickListener(view -> onCardViewClicked.onClick(drug));
        }

        /**
         * Repaints only the bookmark icon from SharedPrefsCache, without rebinding text or
         * listeners.
         */
        public void refreshItem(Drug drug) {
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:drugs", String.valueOf(drug.getId()));


            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);


            }
        }
    }

    public interface OnCardViewClicked {
        void onClick(Drug drug);
    }

}
