/*
 * Feeds a RecyclerView of favorite Trick items, which are either documents ("doc") or videos
 * ("vid"), each with bookmark, download and open actions. ViewHolderTrick.bind sets the names and
 * bookmark icon, calls refreshStatus to set a document's status from whether its file already
 * exists, adjusts the thumbnail and buttons by type, then calls refreshItem to switch the row
 * between its not-downloaded, downloading and downloaded layouts. Downloads run through App's
 * webApiClient only after a network check and a write-permission check, and the trick id is first
 * handed to FavoritesTrickFragment via setCurrentTrick. Removing a bookmark deletes the row from
 * the shared tricksList and asks the fragment to run checkEmpty.
 */
package adapter;

import DataBase.TricksCommandsDB;

import Dialog.PermissonDialog;

import Fragments.FavoritesTrickFragment;

import Helpers.FileHelper;
import Helpers.ImageHelper;
import Helpers.NetworkingHelper;
import Helpers.PermissionHelper;
import Helpers.SharedPrefsCache;
import Helpers.ToastHelper;

import Models.Trick;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

public class TrickAdapterFav extends RecyclerView.Adapter<TrickAdapterFav.ViewHolderTrick>
{
    /**
     * This is the caller's list, not a copy, so the bookmark handler's removals change it for the
     * owner as well.
     */
    private List<Trick> tricksList;

    /**
     * Captured once in the constructor. refreshStatus reads it, so document files are checked on
     * storage only if write access was granted when the adapter was built. The download click
     * checks permission again live.
     */
    private boolean storagePermission = false;

    private boolean storagePermissionDenied = false;

    private OnShowButtonClick onShowButtonClick;

    private FavoritesTrickFragment trickFragment;

    private Context context;

    public TrickAdapterFav(Context context, List<Trick> tricksList, OnShowButtonClick onShowButtonClick, FavoritesTrickFragment trickFragment){
        this.tricksList = tricksList;
        this.onShowButtonClick = onShowButtonClick;
        this.trickFragment = trickFragment;
        this.context = context;
        // Must run before any bind, because refreshStatus reads the flag set here.
        setPermission();
    }

    /**
     * Only ever sets the flags to true, so calling this again never clears one.
     */
    public void setPermission(){
        if(PermissionHelper.getPermission().isWritePermissionGranted(context))
            this.storagePermission = true;

        if(PermissionHelper.getPermission().checkWritePermissionDenied(context))
            this.storagePermissionDenied = true;
    }

    @NonNull
    @Override
    public ViewHolderTrick onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_tricks, parent, false);

        return new ViewHolderTrick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTrick holder,  int position) {
        // Every row is bound; bind hides the English name view when the name is null.
        holder.bind(this.tricksList.get(position), onShowButtonClick);
    }

    public List<Trick> getTricksList() {
        return tricksList;
    }

    public void setTricksList(List<Trick> tricksList) {
        this.tricksList = tricksList;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return tricksList == null ? 0 : tricksList.size();
    }

    // Find the position of the item with the given id, or -1
    private int searchInArrayList(List<Trick> tricksList, int targetId){
        // The search uses the id at click time because earlier removals shift positions. For
        // example, in [A, B, C], after A goes, C sits at index 1, not 2.
        for(int i=0; i < tricksList.size(); i++){
            if(tricksList.get(i).getId() == targetId)
                return i;
        }
        return -1;
    }

    public interface OnShowButtonClick{
        public void onClick(Trick trick);
    }

    public class ViewHolderTrick extends RecyclerView.ViewHolder{

        private CardView cardView;
        private TextView txtEn, txtFa;
        private ImageView imgTrick;
        private AppCompatImageView imgTrickVideoHolder;
        private MaterialButton btnDownload, btnShow;
        private LinearLayout lyt;
        private ProgressBar progress;
        private TextView txtPercentage, txtDownload, txtSize;
        private AppCompatImageView aImgCancel;
        private AppCompatImageView imgBookmark;
        private boolean isBookmarked = false;
        /**
         * Holds the Show button's label as inflated, so a recycled holder that last showed a
         * video's play label can restore it for a document row.
         */
        private CharSequence showLabel;

        public ViewHolderTrick(@NonNull View itemView) {
            super(itemView);

            this.cardView = itemView.findViewById(R.id.itemTrick_card);
            this.txtEn = itemView.findViewById(R.id.itemTrick_txt_nameEn);
            this.txtFa = itemView.findViewById(R.id.itemTrick_txt_nameFa);
            this.imgTrick = itemView.findViewById(R.id.itemTrick_img);
            this.imgTrickVideoHolder = itemView.findViewById(R.id.itemTrick_img_videoPlace);
            this.btnDownload = itemView.findViewById(R.id.itemTrick_mBtn_download);
            this.btnShow = itemView.findViewById(R.id.itemTrick_mBtn_show);
            // Read in the constructor before any bind runs, so it holds the layout's own label,
            // not one set by bind.
            this.showLabel = this.btnShow.getText();
            this.lyt = itemView.findViewById(R.id.itemTrick_ll);
            this.progress = itemView.findViewById(R.id.itemTrick_progress);
            this.txtPercentage = itemView.findViewById(R.id.itemTrick_txt_percentage);
            this.txtDownload = itemView.findViewById(R.id.itemTrick_txt_downloaded);
            this.txtSize = itemView.findViewById(R.id.itemTrick_txt_size);
            this.aImgCancel = itemView.findViewById(R.id.itemTrick_aImg_cancel);
            this.imgBookmark = itemView.findViewById(R.id.itemTrick_aImg_bookmark);
        }

        // Refresh Item when bind
        public void refreshItem(Trick trick){

            // Add On Bookmark icon List
            this.isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:tricks", String.valueOf(trick.getId()));
            if(this.imgBookmark != null)
                this.imgBookmark.setImageResource(this.isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);


            // Chooses the layout by status. Not downloaded shows the download button and size with
            // a non-clickable card. Downloading shows the progress block lyt and hides both
            // buttons. Downloaded shows Show and makes the card clickable. Any other status leaves
            // the views as the previous bind left them.
            if(trick.getStatus() == Trick.Status.NOT_DOWNLODED){

                this.lyt.setVisibility(View.GONE);
                this.cardView.setClickable(false);
                this.cardView.setFocusable(false);
                this.btnDownload.setVisibility(View.VISIBLE);
                this.txtSize.setVisibility(View.VISIBLE);
                this.txtSize.setText(MessageFormat.format("{0} مگابایت", trick.getTotalMb()));
                this.btnShow.setVisibility(View.GONE);

            }else if(trick.getStatus() == Trick.Status.IS_DOWNLOADING){

                this.lyt.setVisibility(View.VISIBLE);
                this.cardView.setClickable(false);
                this.cardView.setFocusable(false);
                this.btnShow.setVisibility(View.GONE);
                this.txtSize.setVisibility(View.GONE);
                this.btnDownload.setVisibility(View.GONE);
                // The same value feeds the bar and the text, so a progress of 45 shows the bar at
                // 45 and the label "45%".
                this.progress.setProgress(trick.getProgress());
                this.txtPercentage.setText(MessageFormat.format("{0}%", trick.getProgress()));
                // Formats the downloaded amount over the total, so getDownloadedBytes 3 with
                // getTotalMb 10 shows "3 / 10".
                this.txtDownload.setText(MessageFormat.format("{0} / {1}", trick.getDownloadedBytes(), trick.getTotalMb()));

            }else  if(trick.getStatus() == Trick.Status.DOWNLODED){

                this.lyt.setVisibility(View.GONE);
                this.txtSize.setVisibility(View.GONE);
                this.btnDownload.setVisibility(View.GONE);
                this.btnShow.setVisibility(View.VISIBLE);
                this.cardView.setClickable(true);
                this.cardView.setFocusable(true);
                
            }

        }

        public ProgressBar getProgress() {
            return progress;
        }

        private void bind(Trick trick, OnShowButtonClick onShowButtonClick){

            // Unlike a blank text, a null or empty name hides the view entirely, so no empty line
            // takes up space in the card.
            if(trick.getName_en() != null && !trick.getName_en().equals("")){
                this.txtEn.setText(trick.getName_en());
                this.txtEn.setVisibility(View.VISIBLE);
            }
            else
                this.txtEn.setVisibility(View.GONE);

            if(trick.getName()!=null && ! trick.getName().equals("")) {
                this.txtFa.setText(trick.getName());
                this.txtFa.setVisibility(View.VISIBLE);
            }else {
                this.txtFa.setVisibility(View.GONE);
            }

            // Add On Bookmark icon List
            this.isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:tricks", String.valueOf(trick.getId()));
            // This flag is re-read per bind and flipped by the listener below, keeping it tied to
            // the trick currently bound to this recycled holder.
            if(this.imgBookmark != null)
            this.imgBookmark.setImageResource(this.isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            this.imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isBookmarked){

                        // Remove Bookmark
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:tricks", String.valueOf(trick.getId()));

                        // Refresh fragment
                        trick.setBookmarked(false);
                        // The id lookup happens at click time, so the index matches the list as it
                        // is now, not as it was when the row was bound.
                        int position = searchInArrayList(getTricksList(), trick.getId());
                        tricksList.remove(position);
                        notifyItemRemoved(position);
                        // Runs after notifyItemRemoved so the fragment sees the already shortened
                        // list.
                        trickFragment.checkEmpty();

                        // The database delete must go with the cache removal, or the next bind
                        // would show a bookmark state that storage no longer has.
                        TricksCommandsDB.getCommands().deleteBookmark(trick.getId());
                    }else {

                        // Add Bookmark
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:tricks", String.valueOf(trick.getId()));
                        trick.setBookmarked(true);
                        // The cache keeps only the id string, while the database stores the whole
                        // Trick.
                        TricksCommandsDB.getCommands().saveBookmark(trick);
                    }
                }
            });

            // Refresh status
            refreshStatus(trick);

            // Order matters here. refreshStatus has already set a document's status, this block
            // forces videos to DOWNLODED, and only then does refreshItem lay out the row from that
            // status.
            if(trick.getType().equalsIgnoreCase("vid")){
                // Videos stream, so they count as downloaded for refreshItem below.
                trick.setStatus(Trick.Status.DOWNLODED);
                this.btnDownload.setVisibility(View.GONE);
                // Reads the label through the fragment's resources, so the fragment must be
                // attached when rows are bound.
                this.btnShow.setText(trickFragment.getResources().getString(R.string.play));
                this.btnShow.setVisibility(View.VISIBLE);
            }

            // Document rows undo what a recycled video row may have left. They load the document
            // thumbnail, clear the tint, restore the saved Show label and hide the video overlay.
            if(trick.getType().equalsIgnoreCase("doc")) {
                // Load Document Thumbnail
                ImageHelper.getImage().loadImageGlide(imgTrick, "https://api.app-host.example/assets/pdfs/images/"+trick.getPhoto(), context);
                this.imgTrick.clearColorFilter();
                this.btnShow.setText(this.showLabel);
                this.imgTrickVideoHolder.setVisibility(View.GONE);
            }

            if(trick.getType().equalsIgnoreCase("vid")) {
                // Load Video Thumbnail
                ImageHelper.getImage().loadImageGlideVideo(imgTrick, "https://api.app-host.example/assets/videos/images/"+trick.getPhoto(), context);
                // Tints the video thumbnail and shows the overlay image above it.
                this.imgTrick.setColorFilter(ContextCompat.getColor(context, R.color.filterImageColor));
                this.imgTrickVideoHolder.setVisibility(View.VISIBLE);
            }

            // Refresh Item
            refreshItem(trick);

            // Show Trick Size
            this.txtSize.setText(MessageFormat.format("{0} مگابایت", trick.getTotalMb()));

            // Download PDF Trick Item
            this.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Check For Network
                    if(NetworkingHelper.getNetworking().isOnline()){

                        // Set Current Trick Id
                        trickFragment.setCurrentTrick(trick.getId());

                        // Check Permission Again For Open Permission Dialogs
                        if(!PermissionHelper.getPermission().isWritePermissionGranted(trickFragment.getContext())){
                            // The permission dialogs only apply on API 23 and up. On older
                            // versions, if the write check fails, the click ends here with no
                            // action.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Once the user has chosen not to be asked again, the system
                                // prompt no longer appears. So a custom dialog instead offers to
                                // open this app's details page in settings, and otherwise the
                                // permission is requested normally.
                                if (PermissionHelper.getPermission().isNeverAskAgainSelected(trickFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                    PermissonDialog.getDialog().showPermissionDialog(context)
                                            .SetOnClickDialogButton(new PermissonDialog.OnClickDialogButton() {
                                                @Override
                                                public void onClick() {
                                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    // A "package" URI with the app's package name is
                                                    // what makes the settings screen open this app's own
                                                    // details page.
                                                    i.setData(Uri.fromParts("package", App.getApp().ACTIVITY.getPackageName(), null));
                                                    App.getApp().ACTIVITY.startActivity(i);
                                                    PermissonDialog.getDialog().dismiss();
                                                }
                                            })
                                            .setTitle(trickFragment.getString(R.string.dontPermission_storage_title))
                                            .setMessage(trickFragment.getString(R.string.dontPermission_storage_message));
                                }else {
                                    PermissionHelper.getPermission().requestWritePermission(trickFragment.getActivity());
                                }
                            }
                        }else {

                            // Only document rows start a download here, into "Documents/" under
                            // their file name and tagged with the trick id. Video rows hide the
                            // download button in bind.
                            trickFragment.setCurrentTrick(trick.getId());

                            // Download Trick If Permissions Granted
                            if(trick.getType().equalsIgnoreCase("doc")) // PDF
                            App.getApp().webApiClient.downloadFromServer("https://api.app-host.example/assets/pdfs/"+trick.getFile_name(), "Documents/", trick.getFile_name(), trick.getId());

                        }

                    }else {
                        // When offline, only an error toast is shown, and neither the status nor
                        // the current trick changes.
                        ToastHelper.getToast().toastError(trickFragment.getString(R.string.error_connection), true);
                    }

                }
            });

            // Cancel Downloading File
            this.aImgCancel.setOnClickListener(new View.OnClickListener() {
                // The status is reset first, but the row's views are not redrawn here. They change
                // on the next bind through refreshItem.
                @Override
                public void onClick(View v) {

                    // Trick Status
                    trick.setStatus(Trick.Status.NOT_DOWNLODED);

                    // Cancel Downloading File
                    AndroidNetworking.cancel("trick:"+trick.getId());

                    // Delete File From Storage
                    File rootPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/");

                    // The file path depends on the type: documents under the Documents folder and
                    // videos under the Videos folder, below the external storage root. The cancel
                    // above only stops a request registered under the tag "trick:" plus the id.
                    File myFile = null;

                    if(trick.getType().equalsIgnoreCase("doc"))
                        myFile = new File(rootPath, "Pelvatro/Documents/"+trick.getFile_name());

                    if(trick.getType().equalsIgnoreCase("vid"))
                        myFile = new File(rootPath, "Pelvatro/Videos/"+trick.getFile_name());

                    // Delete File
                    myFile.delete();
                    // Deletion is tried in steps, each only if the file still exists: a plain
                    // delete, then a delete through the canonical path, then Context.deleteFile by
                    // name, which works on the app's private files directory.
                    if (myFile.exists()) {
                        try {
                            myFile.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (myFile.exists()) {
                            context.deleteFile(myFile.getName());
                        }
                    }

                }
            });

            // If Downloaded Navigate To Trick Page
            if(trick.getStatus() == Trick.Status.DOWNLODED) {

                // Only rows whose status ended as DOWNLODED open the trick on a card tap. In other
                // states the card stays non-clickable as refreshItem set it.
                this.cardView.setFocusable(true);
                this.cardView.setClickable(true);
                this.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trick.setStatus(Trick.Status.DOWNLODED);
                        onShowButtonClick.onClick(trick);
                    }
                });
            }

            // Video rows were forced to DOWNLODED above, so their card also opens the trick
            // directly without any download.
            if(trick.getType().equalsIgnoreCase("vid")) {
                this.cardView.setFocusable(true);
                this.cardView.setClickable(true);
                this.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShowButtonClick.onClick(trick);
                    }
                });

                this.btnShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShowButtonClick.onClick(trick);
                    }
                });
            }

            // A view keeps a single click listener, so this one replaces the video listener set
            // just above. Every row ends with a Show button that marks the trick DOWNLODED before
            // calling the callback.
            this.btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trick.setStatus(Trick.Status.DOWNLODED);
                    onShowButtonClick.onClick(trick);
                }
            });

        }

        // Check File Exists or Not Before
        public void refreshStatus(Trick trick){

            // Only documents are checked, and only when the constructor saw write permission.
            // Videos, or any row without that permission, keep their current status. For example,
            // a document whose file exists becomes DOWNLODED, and one whose file is missing
            // becomes NOT_DOWNLODED.
            if(storagePermission && trick.getType().equalsIgnoreCase("doc")){

                if(FileHelper.getFile().docExists(trick.getFile_name()))
                    trick.setStatus(Trick.Status.DOWNLODED);
                else
                    trick.setStatus(Trick.Status.NOT_DOWNLODED);

            }
        }

    }
}
