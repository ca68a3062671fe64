/*
 * Shows a paginated list of labs in a RecyclerView, with an optional loading row at the end and a
 * bookmark toggle on each card. Callers pass each page to submitList. The adapter appends the page
 * to the list it last sent and puts a placeholder Lab with id 0 at the end. isLoaderVisible then
 * makes getItemViewType treat that last position as the loading row. removeLoadingLastPage later
 * drops the placeholder. lastSubmittedList and the differ's current list can differ for a while,
 * because diffs finish asynchronously.
 */
package adapter;

import DataBase.LabsCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Lab;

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

public class LabAdapter extends RecyclerView.Adapter<LabAdapter.ViewHolderLab> {

    /**
     * Holds the list the RecyclerView actually displays; a diff runs in the background after each
     * submit, so getCurrentList can still return the previous list for a while.
     */
    public AsyncListDiffer<Lab> differ;
    private final OnCardViewClicked onCardViewClicked;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * When true, the last position of the current list is shown as the loading row instead of a
     * lab card.
     */
    private boolean isLoaderVisible = false;
    /**
     * Latest list handed to the differ, kept so pagination can build on it before the differ's own
     * list has caught up.
     */
    private ArrayList<Lab> lastSubmittedList = new ArrayList<>();
    private final Context context;

    public LabAdapter(Context context, OnCardViewClicked clicked)
    {
        this.context = context;
        this.onCardViewClicked = clicked;
        // Both checks use compareTo, so a lab counts as the same item only when compareTo returns
        // 0, and such an item is also treated as unchanged.
        DiffUtil.ItemCallback<Lab> diffCallback = new DiffUtil.ItemCallback<Lab>()
        {
            @Override
            public boolean areItemsTheSame(@NonNull Lab oldItem,@NonNull Lab newItem)
            {
                return oldItem.compareTo(newItem) == 0;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Lab oldItem,@NonNull Lab newItem) {
                return oldItem.compareTo(newItem) == 0;
            }
        };
        differ = new AsyncListDiffer<Lab>(this,diffCallback);
    }


    @NonNull
    @Override
    public ViewHolderLab onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = null;
        // Any view type other than these two leaves view null.
        switch (viewType)
        {
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear,parent,false);
                break;
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_drug,parent,false);
                break;
        }

        return new ViewHolderLab(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderLab holder, int position)
    {
        // Null items are not bound, and the row keeps whatever the view already showed.
        if (differ.getCurrentList().get(position) != null)
        {
            // Loading rows are never bound; only normal rows get text and listeners.
            if (getItemViewType(position) == VIEW_TYPE_NORMAL)
            {
                holder.bind(differ.getCurrentList().get(position), onCardViewClicked);
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isLoaderVisible)
        {
            // With the loader on and 11 items, position 10 is the loading row and positions 0 to 9
            // are labs.
            return position == differ.getCurrentList().size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        }
        else
        {
            return VIEW_TYPE_NORMAL;
        }
    }


    public void submitList(ArrayList<Lab> list, boolean isPaginated)
    {
        // Paginated path: the new page is appended to the previous list rather than replacing it.
        if (isPaginated && list != null)
        {
            // The last submitted list, since getCurrentList keeps the old one until its diff ends.
            ArrayList<Lab> itemsToAdd = new ArrayList<>(lastSubmittedList);
            // Submitting the same contents again returns early, so a repeated page is not appended
            // twice.
            if (itemsToAdd.equals(list)) {
                return;
            }
            if (itemsToAdd.size() > 0) {
                isLoaderVisible = false;
                Lab labLast = itemsToAdd.get(itemsToAdd.size() - 1);
                // An id of 0 marks the placeholder added for the loading row; it is stripped so it
                // stays at the very end after the new page is added.
                if (labLast != null && labLast.getId() == 0) {
                    itemsToAdd.remove(itemsToAdd.get(itemsToAdd.size() - 1));
                }
            }
            itemsToAdd.addAll(list);
            // Example: previous [A, B, P] and page [C, D] give [A, B, C, D] here, then [A, B, C,
            // D, P] once the placeholder is re-added.
            if (itemsToAdd.size() > 0) {
                isLoaderVisible = true;
                Lab lab = new Lab();
                lab.setId(0);
                itemsToAdd.add(lab);
            }
            lastSubmittedList = itemsToAdd;
            differ.submitList(itemsToAdd);
        }
        else
        {
            isLoaderVisible = false;
            // A shallow copy is stored, so later changes to the caller's list do not alter what
            // pagination builds on.
            lastSubmittedList = list != null ? new ArrayList<>(list) : new ArrayList<>();
            // Passing null makes AsyncListDiffer show an empty list.
            differ.submitList(list);
        }
    }

    public void removeLoadingLastPage()
    {
        // The flag is cleared at once so getItemViewType stops reporting a loading row, even
        // before the placeholder is removed.
        isLoaderVisible = false;
        // The Handler uses the calling thread's looper; the removal runs about 200 ms later,
        // working from lastSubmittedList rather than the differ's list.
        new Handler().postDelayed(() -> {
            ArrayList<Lab> itemsToRemove = new ArrayList<>(lastSubmittedList);
            try
            {
                // On an empty list this asks for index -1 and throws; the catch below swallows it
                // and nothing is submitted.
                Lab labLast = itemsToRemove.get(itemsToRemove.size() - 1);
                if (labLast != null && labLast.getId() == 0)
                {
                    itemsToRemove.remove(labLast);
                    lastSubmittedList = itemsToRemove;
                    differ.submitList(itemsToRemove);
                }
            }
            catch (Exception ignored) {}

        }, 200);
    }

    public void clear()
    {
        // Clearing goes through the non-paginated path, which also resets the loader flag and
        // lastSubmittedList.
        submitList(null, false);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * Static, so it depends only on the lab and callback passed to bind.
     */
    public static class ViewHolderLab extends RecyclerView.ViewHolder
    {
        private final TextView txtEn, txtFa;
        private final CardView cardView;
        private final AppCompatImageView imgBookmark;
        /**
         * Bookmark state of the lab currently bound; the click listener reads and flips it.
         */
        private boolean isBookmarked = false;

        public ViewHolderLab(@NonNull View itemView)
        {
            super(itemView);
            txtEn = itemView.findViewById(R.id.itemDrug_txt_enName);
            txtFa = itemView.findViewById(R.id.itemDrug_txt_faName);
            cardView = itemView.findViewById(R.id.itemDrug_card);
            imgBookmark = itemView.findViewById(R.id.itemDrug_aImg_bookmark);
        }

        private void bind (Lab lab, OnCardViewClicked cardViewClicked)
        {
            // Null names are set to empty text so a recycled view does not keep the previous lab's
            // name.
            if (lab.getName_en() != null)
            {
                txtEn.setText(lab.getName_en());
            }
            else
            {
                txtEn.setText("");
            }
            if (lab.getName() != null)
            {
                txtFa.setText(lab.getName());
            }
            else
            {
                txtFa.setText("");
            }

            //Set bookmarked
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:labs",lab.getId() + "");

            // The bookmark state is read from the shared prefs cache under the "bookmarks:labs"
            // key and the lab id as a string.
            if (imgBookmark != null)
            {
                imgBookmark.setImageResource((isBookmarked) ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);

                // The toggle updates four things in order: icon, local flag, cache, the Lab
                // object, then the database through LabsCommandsDB. The listener is replaced on
                // every bind, so it acts on the lab bound last.
                imgBookmark.setOnClickListener(v -> {
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;

                        //Here we update the cache
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:labs",lab.getId() + "");

                        //here we update lab
                        lab.setBookmarked(false);

                        //here we update database
                        LabsCommandsDB.getCommands().deleteBookmark(lab.getId());
                    }else
                    {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;

                        //Here we update the cache
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:labs",lab.getId() + "");

                        //here we update lab
                        lab.setBookmarked(true);

                        //here we update database
                        LabsCommandsDB.getCommands().saveBookmark(lab);
                    }
                });
            }

            // Replaced on every bind so a click reports the lab currently shown.
            cardView.setOnClickListener(v -> cardViewClicked.onClick(lab));
        }

        /**
         * Re-reads only the bookmark state from the cache and redraws the icon; names and
         * listeners stay as set by bind.
         */
        public void refreshItem (Lab lab)
        {
            //Set bookmarked
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:labs",lab.getId() + "");
            if (imgBookmark != null)
            {
                imgBookmark.setImageResource((isBookmarked) ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }
        }
    }


    public interface OnCardViewClicked
    {
        void onClick(Lab lab);
    }
}
