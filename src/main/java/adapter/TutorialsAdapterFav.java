/*
 * Shows a caller-supplied list of favourite tutorials as cards, with one layout for every row and
 * no loading row. bind sets the labels, bookmark icon, video preview and card clickability from
 * the tutorial's status. Un-bookmarking clears the entry in SharedPrefsCache and
 * TutorialsCommandsDB. It also removes the row from the shared tutorialList, notifies the
 * RecyclerView and calls FavoritesTutorialFragment.checkEmpty, so the screen reacts when the last
 * favourite goes.
 */
package adapter;

import DataBase.TutorialsCommandsDB;

import Fragments.FavoritesTutorialFragment;

import Helpers.FileHelper;
import Helpers.ImageHelper;
import Helpers.SharedPrefsCache;

import Models.Tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;

import java.util.List;

import static Models.Tutorial.Status.DOWNLODED;
import static Models.Tutorial.Status.IS_DOWNLOADING;
import static Models.Tutorial.Status.NOT_DOWNLODED;

public class TutorialsAdapterFav extends RecyclerView.Adapter<TutorialsAdapterFav.ViewHolderTutorials> {
    /**
     * Supplied by the constructor and shared with the caller; the bookmark listener removes
     * entries from it directly.
     */
    private List<Tutorial> tutorialList;
    private OnShowButtonClick onShowButtonClick;
    private Context context;
    private FavoritesTutorialFragment tutorialFragment;

    /**
     * Starts false; refreshStatus checks document files only while this is true.
     */
    private boolean storagePermission = false;

    public TutorialsAdapterFav(Context context, List<Tutorial> tutorialList, OnShowButtonClick onShowButtonClick, FavoritesTutorialFragment tutorialFragment) {
        this.tutorialList = tutorialList;
        this.onShowButtonClick = onShowButtonClick;
        this.tutorialFragment = tutorialFragment;
        this.context = context;
    }


    @NonNull
    @Override
    public TutorialsAdapterFav.ViewHolderTutorials onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the tutorial card layout, since no view types are defined.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tutorials, parent, false);
        return new ViewHolderTutorials(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TutorialsAdapterFav.ViewHolderTutorials holder, int position) {
        // Every item is bound; bind hides a missing English name.
        holder.bind(tutorialList.get(position), onShowButtonClick);
    }


    public List<Tutorial> getTutorialList() {
        return tutorialList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; the caller must trigger a
     * refresh.
     */
    public void setTutorialList(List<Tutorial> tutorialList) {
        this.tutorialList = tutorialList;
    }

    @Override
    public int getItemCount() {
        return tutorialList == null ? 0 : tutorialList.size();
    }



    public class ViewHolderTutorials extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView txtEn;
        private TextView txtFa;
        private ImageView imgTutorial;
        private AppCompatImageView imgBookmark;
        private boolean isBookmarked = false;

        public ViewHolderTutorials(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.itemTutorials_card);
            txtEn = itemView.findViewById(R.id.itemTutorials_txt_nameEn);
            txtFa = itemView.findViewById(R.id.itemTutorials_txt_nameFa);
            imgTutorial = itemView.findViewById(R.id.itemTutorials_img);
            imgBookmark = itemView.findViewById(R.id.itemTutorials_aImg_bookmark);
        }

        /**
         * Re-reads the bookmark flag and enables the card only for DOWNLODED. NOT_DOWNLODED and
         * IS_DOWNLOADING disable it, and any other status leaves the card unchanged.
         */
        public void refreshItem(Tutorial tutorial) {
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }
            if (tutorial.getStatus() == NOT_DOWNLODED) {


                cardView.setClickable(false);
                cardView.setFocusable(false);


            } else if (tutorial.getStatus() == IS_DOWNLOADING) {

                cardView.setClickable(false);
                cardView.setFocusable(false);


            } else if (tutorial.getStatus() == DOWNLODED) {

                cardView.setClickable(true);
                cardView.setFocusable(true);
            }
        }

        /**
         * refreshStatus runs before refreshItem so clickability reflects the updated status, and
         * the video listener is set last so it overrides the downloaded one.
         */
        private void bind(Tutorial tutorial, OnShowButtonClick onShowButtonClick) {


            // A null or empty name hides its label, so recycled rows never keep old text.
            if (tutorial.getName_en() != null && !tutorial.getName_en().equals("")) {
                txtEn.setText(tutorial.getName_en());
                txtEn.setVisibility(View.VISIBLE);
            } else {
                txtEn.setVisibility(View.GONE);
            }

            if (tutorial.getName() != null && !tutorial.getName().equals("")) {
                txtFa.setText(tutorial.getName());
                txtFa.setVisibility(View.VISIBLE);
            } else {
                txtFa.setVisibility(View.GONE);
            }


            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }


            //add bookmarks
            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Un-bookmarking also drops the row. bind keeps no position, so the current
                    // index is looked up by id at tap time; for example, after row 0 is removed,
                    // an item bound at 2 now sits at 1. Storage is updated alongside the list.
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
                        tutorial.setBookmarked(false);



                        int position = searchInArrayList(getTutorialList(), tutorial.getId());
                        tutorialList.remove(position);
                        notifyItemRemoved(position);
                        // Runs after the removal, so the fragment sees the list without this item.
                        tutorialFragment.checkEmpty();

                        TutorialsCommandsDB.getCommands().deleteBookmark(tutorial.getId());
                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
                        tutorial.setBookmarked(true);
                        TutorialsCommandsDB.getCommands().saveBookmark(tutorial);
                    }

                }
            });

            refreshStatus(tutorial);



            // Only "vid" items load a preview through ImageHelper from a fixed base address plus
            // getPhoto(); other types clear the image left by a recycled row.
            if(tutorial.getType().equalsIgnoreCase("vid")){
                ImageHelper.getImage().loadImageGlideVideo(imgTutorial,"https://api.tutorials-host.example/assets/videos/images/" +tutorial.getPhoto(), context);
            } else {
                imgTutorial.setImageDrawable(null);
            }





            refreshItem(tutorial);
            // Downloaded cards become clickable and pass the tutorial to onShowButtonClick.
            if (tutorial.getStatus() == DOWNLODED) {
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tutorial.setStatus(DOWNLODED);
                        onShowButtonClick.onClick(tutorial);



                    }
                });
            }


            // Video cards are clickable regardless of status, and this listener replaces the
            // downloaded one above.
            if(tutorial.getType().equalsIgnoreCase("vid")){
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onShowButtonClick.onClick(tutorial);
                    }
                });
            }


        }


        /**
         * When storagePermission is true, "doc" items are marked DOWNLODED if FileHelper finds
         * their file and NOT_DOWNLODED otherwise; in every other case the status is kept.
         */
        public void refreshStatus(Tutorial tutorial) {
            if (storagePermission) {
                if(tutorial.getType().equalsIgnoreCase("doc")) {
                    if (FileHelper.getFile().docExists(tutorial.getFile_name())) tutorial.setStatus(DOWNLODED);
                    else tutorial.setStatus(NOT_DOWNLODED);
                }
            }

        }
    }

    /**
     * Linear scan returning the first index whose id matches, or -1 when none does; with ids 5, 8
     * and 9 and id 8 it returns 1.
     */
    private int searchInArrayList(List<Tutorial> tutorialList, int id) {
        for (int i = 0; i < tutorialList.size(); i++) {
            if (tutorialList.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Called when a clickable card is tapped, with the tutorial bound to that row.
     */
    public interface OnShowButtonClick {
        void onClick(Tutorial tutorial);
    }

}
