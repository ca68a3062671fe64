/*
 * Shows a plain, non-paginated list of bookmarked labs. Removing a bookmark deletes the row from
 * the screen. The holder binds names and the bookmark icon. Un-bookmarking clears the cache entry
 * and the database row, removes the lab from labsList by id, animates the removal, and asks the
 * owning FavoritesLabFragment to check whether the list is now empty.
 */
package adapter;

import DataBase.LabsCommandsDB;

import Fragments.FavoritesLabFragment;

import Helpers.SharedPrefsCache;

import Models.Lab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

public class LabAdapterFav extends RecyclerView.Adapter<LabAdapterFav.ViewHolderLab> {

    /**
     * Displayed directly; the adapter mutates it in place when a bookmark is removed.
     */
    private List<Lab> labsList;
    private OnCardViewClicked onCardViewClicked;
    private FavoritesLabFragment labFragment;
    private Context context;

    public LabAdapterFav(Context context, List<Lab> list, OnCardViewClicked clicked, FavoritesLabFragment labFragment)
    {
        this.labsList = list;
        this.onCardViewClicked = clicked;
        this.labFragment = labFragment;
        this.context = context;
    }

    public List<Lab> getLabsList() {
        return labsList;
    }

    /**
     * Only swaps the reference; no notify method is called here.
     */
    public void setLabsList(List<Lab> labsList) {
        this.labsList = labsList;
    }

    @NonNull
    @Override
    public ViewHolderLab onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drug,parent,false);
        return new ViewHolderLab(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderLab holder, int position)
    {

        // Null entries are skipped and their rows keep their earlier content.
        if (labsList.get(position) != null)
        {
            holder.bind(labsList.get(position), onCardViewClicked);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (labsList == null) ? 0 : labsList.size();
    }

    /**
     * An inner (non-static) class, so the click handler can reach labsList, notifyItemRemoved and
     * labFragment of the enclosing adapter.
     */
    public class ViewHolderLab extends RecyclerView.ViewHolder
    {
        private TextView txtEn, txtFa;
        private CardView cardView;
        private AppCompatImageView imgBookmark;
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
            // Empty text for null names keeps recycled rows from showing the previous lab's name.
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

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardViewClicked.onClick(lab);
                }
            });

            //Set bookmarked
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:labs",lab.getId() + "");
            if (imgBookmark != null)
            {
                imgBookmark.setImageResource((isBookmarked) ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }

            // Unlike LabAdapter, this listener dereferences imgBookmark without a null check.
            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isBookmarked)
                    {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;

                        //Here we update the cache
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:labs",lab.getId() + "");

                        //here we update lab
                        lab.setBookmarked(false);

                        // The position is looked up by id at click time rather than captured at
                        // bind, since earlier removals shift positions.
                        int index = searchInArrayList(getLabsList(),lab.getId());

                        // The list is shortened before notifyItemRemoved so getItemCount already
                        // matches what the RecyclerView is told.
                        labsList.remove(index);
                        notifyItemRemoved(index);
                        // Called after the removal, when the list is already one item shorter.
                        labFragment.checkEmpty();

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

                }
            });
        }


    }

    // Callback for clicks on an item's card
    public interface OnCardViewClicked
    {
        void onClick(Lab lab);
    }


    //Searching and get index of object in a list ( by using lab ID )
    private int searchInArrayList(List<Lab> labs, int id)
    {
        // Linear scan that returns the first position whose id matches, or -1 if none does.
        for (int i=0; i < labs.size() ; i++)
        {
            if (labs.get(i).getId() == id)
                return i;
        }
        return -1;
    }
}
