/*
 * Shows the favourite drugs from a plain list, with no paging or diffing. Each row shows the names
 * and a bookmark icon read from SharedPrefsCache. Removing a bookmark takes the drug out of
 * drugsList by id, notifies the removal, asks FavoritesDrugFragment to check whether the list is
 * now empty, and clears the cache key and the database row. Adding a bookmark back on a row that
 * is still shown writes to both stores.
 */
package adapter;

import DataBase.DrugCommandsDB;

import Fragments.FavoritesDrugFragment;

import Helpers.SharedPrefsCache;

import Models.Drug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

public class DrugAdapterFav extends RecyclerView.Adapter<DrugAdapterFav.ViewHolderDrug> {
    private Context context;
    private List<Drug> drugsList;
    private OnCardViewClicked onCardViewClicked;
    private FavoritesDrugFragment drugFragment;

    public DrugAdapterFav(Context context, List<Drug> drugsList, OnCardViewClicked onCardViewClicked,FavoritesDrugFragment drugFragment) {

        this.drugsList = drugsList;
        this.onCardViewClicked = onCardViewClicked;
        this.drugFragment=drugFragment;
        this.context=context;

    }

    public List<Drug> getDrugsList() {
        return drugsList;
    }

    /**
     * Replaces the list reference without any notify call, so the RecyclerView redraws only when
     * notified separately.
     */
    public void setDrugsList(List<Drug> drugsList) {
        this.drugsList = drugsList;
    }

    @Override
    public ViewHolderDrug onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drug, parent, false);

        return new ViewHolderDrug(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderDrug holder, int position) {

        // Every row is bound; bind clears the English name when it is null.
        holder.bind(drugsList.get(position), onCardViewClicked);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return drugsList == null ? 0 : drugsList.size();
    }

    public class ViewHolderDrug extends RecyclerView.ViewHolder {
        private TextView txtEn;
        private TextView txtFa;
        private AppCompatImageView imgBookmark;
        private CardView cardView;

        private boolean isBookmarked = false;

        public ViewHolderDrug(View itemView) {
            super(itemView);

            txtEn = itemView.findViewById(R.id.itemDrug_txt_enName);
            txtFa = itemView.findViewById(R.id.itemDrug_txt_faName);
            cardView = itemView.findViewById(R.id.itemDrug_card);
            imgBookmark = itemView.findViewById(R.id.itemDrug_aImg_bookmark);

        }


        private void bind(Drug drug, OnCardViewClicked onCardViewClicked) {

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

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardViewClicked.onClick(drug);
                }
            });



            // Read again on every bind, because recycled holders keep the flag of the drug they
            // showed before.
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:drugs", String.valueOf(drug.getId()));
            if (imgBookmark != null) {
            imgBookmark.setImageResource(isBookmarked ?R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }

            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:drugs", String.valueOf(drug.getId()));
                        drug.setBookmarked(false);

                        // Finds the row's current index by id instead of using the bind-time
                        // position; for example, after row 0 of [A, B, C] is removed, B sits at
                        // index 0 even if its holder was bound at 1.
                        int positionInSavedList = searchInArrayList(getDrugsList(), drug.getId());
                        drugsList.remove(positionInSavedList);
                        notifyItemRemoved(positionInSavedList);
                        // The fragment is told only after the list has shrunk, so its empty check
                        // sees the new size.
                        drugFragment.checkEmpty();

                        DrugCommandsDB.getCommands().deleteBookmark(drug.getId());

                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:drugs", String.valueOf(drug.getId()));
                        drug.setBookmarked(true);

                        DrugCommandsDB.getCommands().saveBookmark(drug);
                    }
                }
            });
        }
    }

    /**
     * Linear scan that returns the first index whose id matches, or -1 when no item matches.
     */
    private int searchInArrayList(List<Drug> items, int itemID) {

        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).getId() == itemID) {
                return j;
            }
        }
        return -1;
    }

    public interface OnCardViewClicked {
        void onClick(Drug drug);
    }
}
