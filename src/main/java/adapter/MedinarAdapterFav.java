/*
 * Shows bookmarked medinars as cards from a plain list the caller supplies, without diffing. Each
 * card's bookmark icon toggles the bookmark in SharedPrefsCache and in the medinar database.
 * Unbookmarking also removes the card from the list at once, notifies the removal and asks the
 * FavoritesMedinarFragment to recheck whether the list is empty. Taps on a card pass only the item
 * to OnCardViewClicked.
 */
package adapter;

import DataBase.MedinarsCommandsDB;

import Fragments.FavoritesMedinarFragment;

import Helpers.ImageHelper;
import Helpers.SharedPrefsCache;

import Models.Medinar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

public class MedinarAdapterFav extends RecyclerView.Adapter<MedinarAdapterFav.ViewHolderMedinar> {

    /**
     * Held by reference, not copied, so removals made by the bookmark toggle change the list
     * object the caller passed in.
     */
    private List<Medinar> medinarslList;
    private OnCardViewClicked onCardViewClicked;
    private FavoritesMedinarFragment medinarFragment;
    private Context context;


    public MedinarAdapterFav(Context context, List<Medinar> medinars, OnCardViewClicked onCardViewClicked, FavoritesMedinarFragment quickAccessFragment) {
        this.medinarslList = medinars;
        this.onCardViewClicked = onCardViewClicked;
        this.medinarFragment = quickAccessFragment;
        this.context = context;
    }


    public List<Medinar> getMedinarslList() {
        return medinarslList;
    }

    /**
     * Swaps the reference only; no notify call is made here.
     */
    public void setMedinarsList(List<Medinar> medinars) {
        this.medinarslList = medinars;
    }

    @NonNull
    @Override
    public ViewHolderMedinar onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_medinar_fav, viewGroup, false);
        return new ViewHolderMedinar(view);
    }


    @Override
    public void onBindViewHolder(ViewHolderMedinar holder, int position) {
        // Every row is bound; a null title shows as empty text.
        holder.bind(medinarslList.get(position), onCardViewClicked);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return medinarslList == null ? 0 : medinarslList.size();
    }


    public class ViewHolderMedinar extends RecyclerView.ViewHolder {

        private TextView txtTitle, txtTecaher, txtStartAt;
        private CardView cardView;
        private AppCompatImageView imgBookmark, photo;
        /**
         * Set at each bind and flipped by the toggle; the click handler reads it to choose between
         * removing and saving the bookmark.
         */
        private boolean isBookmarked = false;
        private LinearLayout lytTime, lytTeacher;


        public ViewHolderMedinar(View v) {
            super(v);
            txtTitle = v.findViewById(R.id.itemMedinar_txt_title);
            txtTecaher = v.findViewById(R.id.itemMedinar_txt_teacher);
            txtStartAt = v.findViewById(R.id.itemMedinar_txt_startAt);
            cardView = v.findViewById(R.id.itemMedinar_card);
            photo = v.findViewById(R.id.itemMedinar_aImg_photo);
            imgBookmark = v.findViewById(R.id.itemMedinar_aImg_bookmark);
            lytTime = v.findViewById(R.id.itemMedinar_lyt_timeFav);
            lytTeacher = v.findViewById(R.id.itemMedinar_lyt_teacherFav);
        }


        private void bind(@NonNull Medinar item, OnCardViewClicked onCardViewClicked) {

            txtTitle.setText(item.getTitle());
            txtTecaher.setText(item.getTeacher_name());
            txtStartAt.setText(item.getDate_at());

            // A course hides the time row but keeps its space (INVISIBLE) and drops the teacher
            // row entirely (GONE); other items show both, which resets a holder recycled from a
            // course.
            if (item.isCourse()) {
                lytTime.setVisibility(View.INVISIBLE);
                lytTeacher.setVisibility(View.GONE);
            } else {
                lytTime.setVisibility(View.VISIBLE);
                lytTeacher.setVisibility(View.VISIBLE);
            }

            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:medinars", String.valueOf(item.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }

            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row to remove is found by id, not by the position at bind time, because
                    // earlier removals shift indices. With rows A, B and C, removing A moves B to
                    // index 0, and tapping B then finds and removes index 0.
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:medinars", String.valueOf(item.getId()));
                        item.setBookmarked(false);

                        int selectedEntity = MedinarAdapterFav.this.searchInArrayList(MedinarAdapterFav.this.getMedinarslList(), item.getId());
                        MedinarAdapterFav.this.getMedinarslList().remove(selectedEntity);
                        MedinarAdapterFav.this.notifyItemRemoved(selectedEntity);
                        // Runs after the removal and notify, so the fragment checks the list that
                        // is already shorter.
                        medinarFragment.checkEmpty();

                        MedinarsCommandsDB.getCommands().deleteBookmark(item.getId());

                    } else {
                        // Runs for a row bound while its id was not saved as a bookmark; it saves
                        // the bookmark in both stores and leaves the list unchanged.
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;

                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:medinars", String.valueOf(item.getId()));
                        item.setBookmarked(true);

                        MedinarsCommandsDB.getCommands().saveBookmark(item);
                    }
                }
            });

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCardViewClicked.onClick(item);
                }
            });

            ImageHelper.getImage().loadImageGlideVideo(photo, "https://api.lecture-host.example/assets/medinars/" + item.getImage(), context);
        }

    }

    /**
     * Linear scan that returns the index of the first item with the given id, or -1 when none
     * matches.
     */
    private int searchInArrayList(List<Medinar> medinars, int id) {
        for (int i = 0; i < medinars.size(); i++) {
            if (medinars.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike MedinarAdapter's listener, this one reports only the item, with no position.
     */
    public interface OnCardViewClicked {
        void onClick(Medinar medinar);
    }
}
