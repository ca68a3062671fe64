/*
 * Feeds a RecyclerView with tutorial cards and, while paging, one trailing loading row. addItems
 * appends a page to tutorialList, drops the old placeholder and appends a fresh empty Tutorial.
 * getItemViewType then picks the loading layout for that last index while isLoaderVisible is set.
 * For each normal row, bind fills the two name labels and shows and toggles the bookmark, which is
 * kept in SharedPrefsCache and TutorialsCommandsDB. It also loads a preview for video items and
 * uses refreshStatus and refreshItem to decide whether the card is clickable and forwards taps to
 * OnShowButtonClick.
 */
package adapter;

import DataBase.TutorialsCommandsDB;

import Helpers.FileHelper;
import Helpers.ImageHelper;
import Helpers.SharedPrefsCache;

import Models.Tutorial;

import activities.TutorialsActivity;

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

import java.util.ArrayList;
import java.util.List;

import static Models.Tutorial.Status.DOWNLODED;
import static Models.Tutorial.Status.IS_DOWNLOADING;
import static Models.Tutorial.Status.NOT_DOWNLODED;

public class TutorialsAdapter extends RecyclerView.Adapter<TutorialsAdapter.ViewHolderTutorials> {
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; any
     * other value leaves the inflated view null.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * True while the last list entry is the placeholder appended by addLoading; removeLoading sets
     * it back to false.
     */
    private boolean isLoaderVisible = false;
    /**
     * Starts false; refreshStatus checks document files on disk only while this is true.
     */
    private boolean storagePermission = false;
    private boolean storagePermissionDenied = false;
    /**
     * Holds the real tutorials plus, while paging, one trailing placeholder; getTutorialList
     * returns this same list, so a caller's edits change what the adapter shows.
     */
    private List<Tutorial> tutorialList = new ArrayList<>();
    private OnShowButtonClick onShowButtonClick;
    private TutorialsActivity tutorialsActivity;
    private Context context;

    public TutorialsAdapter(Context context, OnShowButtonClick onShowButtonClick, TutorialsActivity tutorialsActivity) {
        this.onShowButtonClick = onShowButtonClick;
        this.tutorialsActivity = tutorialsActivity;
        this.context = context;
    }


    /**
     * The loading row also gets a ViewHolderTutorials, but onBindViewHolder never calls bind on
     * it, so its view lookups are not used.
     */
    @NonNull
    @Override
    public TutorialsAdapter.ViewHolderTutorials onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_tutorials, parent, false);
                break;
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear, parent, false);
                break;
        }
        return new ViewHolderTutorials(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TutorialsAdapter.ViewHolderTutorials holder, int position) {
        // Only normal rows are bound. The loading row keeps its inflated layout as is.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL)
            holder.bind(tutorialList.get(position), onShowButtonClick);
    }

    /**
     * Only the last position can be the loading row, and only while isLoaderVisible is set. For
     * example, three tutorials plus the placeholder give a size of 4, so position 3 is
     * VIEW_TYPE_LOADING and positions 0 to 2 are normal.
     */
    @Override
    public int getItemViewType(int position) {
        return isLoaderVisible && position == tutorialList.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public List<Tutorial> getTutorialList() {
        return tutorialList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * notify call for the change to appear.
     */
    public void setTutorialList(List<Tutorial> tutorialList) {
        this.tutorialList = tutorialList;
    }

    /**
     * On the first page the list is empty, so no placeholder is removed; later pages remove the
     * old placeholder first. A new placeholder is always appended, so the loader row stays until
     * removeLoading is called. Worked: [A,B,P] plus [C] becomes [A,B], then [A,B,C], then
     * [A,B,C,P].
     */
    public void addItems(List<Tutorial> tutorialList) {
        if (this.tutorialList.size() > 0)
            removeLoading();

        this.tutorialList.addAll(tutorialList);
        addLoading();
        notifyDataSetChanged();
    }

    /**
     * Appends an empty Tutorial as the placeholder without notifying; addItems sends one notify
     * for its whole change.
     */
    public void addLoading() {
        isLoaderVisible = true;
        tutorialList.add(new Tutorial());
    }

    /**
     * Removes whatever entry is last without checking that it is the placeholder, and does not
     * notify the RecyclerView. An empty list makes getItem fail on index -1.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = tutorialList.size() - 1;
        Tutorial item = getItem(position);
        if (item != null) {
            tutorialList.remove(position);
        }
    }


    public void clear() {
        tutorialList.clear();
        notifyDataSetChanged();
    }


    public Tutorial getItem(int position) {
        return tutorialList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list set through setTutorialList shows as zero rows.
        return tutorialList == null ? 0 : tutorialList.size();
    }

    /**
     * Inner class, so bind can reach the adapter's context and storagePermission; isBookmarked
     * mirrors the saved state of the tutorial currently bound here.
     */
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
         * Re-reads the bookmark flag and sets card clickability from the status. Not downloaded
         * and downloading disable the card, and downloaded enables it. Any other status leaves the
         * card as the previous binding left it.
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
         * Order matters: refreshStatus runs before refreshItem so clickability uses the updated
         * status, and the card listeners are set last so the video rule can override the
         * downloaded one.
         */
        private void bind(Tutorial tutorial, OnShowButtonClick onShowButtonClick) {


            // A null or empty name hides its label with GONE, so a recycled row never shows a
            // previous tutorial's text.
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
                    // Each tap flips the icon, the holder flag, the shared-preferences entry, the
                    // model flag and the database row together, keeping all of them in agreement;
                    // the listener captures the tutorial from this bind.
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
                        tutorial.setBookmarked(false);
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







            // Only "vid" items get a preview, loaded through ImageHelper from a fixed base address
            // plus getPhoto(). Other types clear the image so a recycled row shows no old picture.
            if(tutorial.getType().equalsIgnoreCase("vid")){
                ImageHelper.getImage().loadImageGlideVideo(imgTutorial,"https://api.tutorials-host.example/assets/videos/images/" +tutorial.getPhoto(), context);
            } else {
                imgTutorial.setImageDrawable(null);
            }







            refreshItem(tutorial);
            // Downloaded cards become clickable and hand the tutorial to onShowButtonClick on tap.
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


            // Video cards are made clickable whatever their status. This listener replaces any set
            // just above, so a downloaded video only calls onShowButtonClick.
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
         * When storagePermission is true, "doc" items become DOWNLODED if FileHelper finds their
         * file and NOT_DOWNLODED otherwise. Other types, or a false flag, keep their current
         * status.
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
     * Called when a clickable card is tapped, with the tutorial bound to that row.
     */
    public interface OnShowButtonClick {
        void onClick(Tutorial tutorial);
    }

}
