/*
 * Feeds a RecyclerView of favorite Treat items, where each row shows the English name, the local
 * name and a bookmark icon. Rows are inflated from item_drug and filled by ViewHolderTreat.bind,
 * which reads the bookmark flag from SharedPrefsCache under the "bookmarks:treats" key, using the
 * treat id as a string. Tapping the card hands the Treat to the OnCardViewClicked callback.
 * Tapping the icon toggles the bookmark in both SharedPrefsCache and TreatCommandsDB. Removing a
 * bookmark also deletes the row from the list passed in, notifies the adapter and asks
 * FavoritesTreatFragment to run checkEmpty, so that list changes in place.
 */
package adapter;

import DataBase.TreatCommandsDB;

import Fragments.FavoritesTreatFragment;

import Helpers.SharedPrefsCache;

import Models.Treat;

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

public class TreatAdapterFav extends RecyclerView.Adapter<TreatAdapterFav.ViewHolderTreat> {

    /**
     * This is the caller's own list, not a copy, so removals made by the bookmark handler are
     * visible to whoever passed it in.
     */
    private List<Treat> treatsList;
    // Item On Card Pressed
    private OnCardViewClicked onCardViewClicked;

    /**
     * Held only so that checkEmpty can be called on the fragment after a row is removed.
     */
    private FavoritesTreatFragment treatFragment;

    private Context context;

    public TreatAdapterFav(Context context, List<Treat> treatsList, OnCardViewClicked onCardViewClicked, FavoritesTreatFragment treatFragment ){
        this.treatsList  = treatsList;
        this.onCardViewClicked = onCardViewClicked;
        this.treatFragment = treatFragment;
        this.context = context;
    }

    public List<Treat> getTreatsList() {
        return treatsList;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh afterwards.
     */
    public void setTreatsList(List<Treat> treatsList) {
        this.treatsList = treatsList;
    }

    @NonNull
    @Override
    public ViewHolderTreat onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_drug, parent, false);

        return new ViewHolderTreat(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTreat holder, final int position) {
        // Every row is bound; bind handles a null English name.
        holder.bind(this.treatsList.get(position), onCardViewClicked);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return treatsList == null ? 0 : treatsList.size();
    }

    public interface OnCardViewClicked{
        public void onClick(Treat treat);
    }

    // Find the position of the item with the given id, or -1
    private int searchInArrayList(List<Treat> treatList, int targetId){
        // The search goes by id at click time because adapter positions shift after removals. For
        // example, with [A, B, C], removing A moves C from index 2 to index 1, so an index
        // captured at bind time would point past C.
        for(int i=0; i < treatList.size(); i++){
            if(treatList.get(i).getId() == targetId)
                return i;
        }
        return -1;
    }

    /* --------------------------------------- Treat View Holder ---------------------------------------*/
    public class ViewHolderTreat extends RecyclerView.ViewHolder{

        private TextView txtEn, txtFa;
        private CardView cardView;
        private AppCompatImageView imgBookmark;
        /**
         * This flag is re-read from the cache on every bind and then flipped by the icon listener,
         * so it always follows the treat currently bound to this recycled holder.
         */
        private boolean isBookmarked = false;

        public ViewHolderTreat(@NonNull View itemView) {
            super(itemView);

            this.txtEn = itemView.findViewById(R.id.itemDrug_txt_enName);
            this.txtFa = itemView.findViewById(R.id.itemDrug_txt_faName);
            this.cardView = itemView.findViewById(R.id.itemDrug_card);
            this.imgBookmark = itemView.findViewById(R.id.itemDrug_aImg_bookmark);

        }

        // Bind Data to View
        private void bind(Treat treat, OnCardViewClicked onCardViewClicked){

            // Set English Name
            if(treat.getName_en() != null){
                this.txtEn.setText(treat.getName_en());
            }else {
                // The text is cleared explicitly because holders are reused, and otherwise a
                // previous row's name would stay visible.
                this.txtEn.setText("");
            }

            // Set Farsi Name
            if(treat.getName() != null){
                this.txtFa.setText(treat.getName());
            }else {
                this.txtFa.setText("");
            }

            // On CardView Clicked So Show Treat Details
            this.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCardViewClicked.onClick(treat);
                }
            });

            // Add On Bookmark icon List
            this.isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:treats", String.valueOf(treat.getId()));
            if(this.imgBookmark != null)
                this.imgBookmark.setImageResource(this.isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            this.imgBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isBookmarked){

                            // Remove Bookmark
                            imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                            isBookmarked = false;
                            SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:treats", String.valueOf(treat.getId()));


                            // Refresh fragment
                            treat.setBookmarked(false);
                            // Both the cache entry and the row removal are keyed by the same id,
                            // so a treat appears at most once in what the icon reflects.
                            int position = searchInArrayList(getTreatsList(), treat.getId());
                            treatsList.remove(position);
                            notifyItemRemoved(position);
                            // This runs after notifyItemRemoved so the fragment sees the list
                            // already shortened when the last favorite goes.
                            treatFragment.checkEmpty();


                            // The database row is deleted after the screen update. The cache flag
                            // and the database must change together, or the bookmark shown on the
                            // next bind would disagree with storage.
                            TreatCommandsDB.getCommands().deleteBookmark(treat.getId());
                        }else {

                            // Add Bookmark
                            imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                            isBookmarked = true;
                            SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:treats", String.valueOf(treat.getId()));
                            treat.setBookmarked(true);
                            // The cache keeps only the id string, while the database stores the
                            // whole Treat object.
                            TreatCommandsDB.getCommands().saveBookmark(treat);
                        }
                    }
            });
        }
    }

}
