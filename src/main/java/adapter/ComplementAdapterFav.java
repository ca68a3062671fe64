/*
 * Shows the favorite complements, documents and videos, as cards in a RecyclerView, and drives
 * each card from its status: not downloaded, downloading or downloaded. Binding a row syncs a
 * document's status with its file on disk, loads a thumbnail from the server, and wires the
 * bookmark, download, cancel and open actions. Bookmarks are kept in SharedPrefsCache under
 * "bookmarks:cmplements" and in ComplementsCommandsDB. Removing a bookmark also takes the row out
 * of complementsList and asks the fragment to check for an empty list. Opening an item goes
 * through the OnShowButtonClick callback. Downloads are started through the app's web client once
 * the device is online and write permission is granted.
 */
package adapter;

import DataBase.ComplementsCommandsDB;

import Dialog.PermissonDialog;

import Fragments.FavoritesComplementFragment;

import Helpers.FileHelper;
import Helpers.ImageHelper;
import Helpers.NetworkingHelper;
import Helpers.PermissionHelper;
import Helpers.SharedPrefsCache;
import Helpers.ToastHelper;

import Models.Complement;
import Models.Complement.Status;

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

public class ComplementAdapterFav extends
        RecyclerView.Adapter<ComplementAdapterFav.ViewHolderComplement> {

    /**
     * Rows are removed from this list in place when an item is unbookmarked; a null list shows as
     * zero rows.
     */
    private List<Complement> complementsList;
    private OnShowButtonClick onShowButtonClick;
    private FavoritesComplementFragment complementsFragment;
    /**
     * Both flags are filled once by setPermission. It can only set them to true, so a later call
     * can switch them on but never back off.
     */
    private boolean storagePermission = false;
    private boolean storagePermissionDenied = false;
    private Context context;

    /**
     * Called with the tapped item when a card or its Show button opens it.
     */
    public interface OnShowButtonClick {
        void onClick(Complement complement);
    }

    public ComplementAdapterFav(Context context, List<Complement> complementsList, OnShowButtonClick onShowButtonClick,
                                 FavoritesComplementFragment complementsFragment) {
        this.complementsList = complementsList;
        this.onShowButtonClick = onShowButtonClick;
        this.complementsFragment = complementsFragment;
        this.context = context;
        setPermission();
    }

    /**
     * Reads the current write-permission state into the two flags. Only storagePermission is read
     * elsewhere, by refreshStatus.
     */
    public void setPermission() {
        if (PermissionHelper.getPermission().isWritePermissionGranted(context)) {
            storagePermission = true;
        }
        if (PermissionHelper.getPermission().checkWritePermissionDenied(context))
            storagePermissionDenied = true;
    }

    @Override
    public ComplementAdapterFav.ViewHolderComplement onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tricks, parent, false);
        return new ViewHolderComplement(view);
    }

    @Override
    public void onBindViewHolder(ComplementAdapterFav.ViewHolderComplement holder, int position) {
        // Every item is passed to bind, which hides a missing English name.
        holder.bind(complementsList.get(position), onShowButtonClick);
    }

    public List<Complement> getComplementsList() {
        return complementsList;
    }

    /**
     * Only swaps the reference and calls no notify method, so the rows on screen change only after
     * a later notify call.
     */
    public void setComplementsList(List<Complement> complementsList) {
        this.complementsList = complementsList;
    }

    @Override
    public int getItemCount() {
        return complementsList == null ? 0 : complementsList.size();
    }

    /* View holder */
    public class ViewHolderComplement extends RecyclerView.ViewHolder {
        private TextView txtEn, txtFa, txtSize, txtPercentage, txtDownload;
        private ImageView imgTrick;
        private AppCompatImageView imgTrickVideoHolder, aImgCancel, imgBookmark;
        private MaterialButton btnDownload, btnShow;
        private LinearLayout lyt;
        private ProgressBar progress;
        private CardView cardView;
        /**
         * Per-holder bookmark state. It is re-read from SharedPrefsCache on every bind and
         * refreshItem, and flipped by the bookmark click.
         */
        private boolean isBookmarked = false;
        /**
         * The Show label from the layout, kept so document rows can restore it after the same
         * holder was used for a video row labelled play.
         */
        private CharSequence showLabel;

        public ViewHolderComplement(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.itemTrick_card);
            txtEn = itemView.findViewById(R.id.itemTrick_txt_nameEn);
            txtFa = itemView.findViewById(R.id.itemTrick_txt_nameFa);
            imgTrick = itemView.findViewById(R.id.itemTrick_img);
            imgTrickVideoHolder = itemView.findViewById(R.id.itemTrick_img_videoPlace);
            btnDownload = itemView.findViewById(R.id.itemTrick_mBtn_download);
            btnShow = itemView.findViewById(R.id.itemTrick_mBtn_show);
            showLabel = btnShow.getText();
            lyt = itemView.findViewById(R.id.itemTrick_ll);
            progress = itemView.findViewById(R.id.itemTrick_progress);
            txtPercentage = itemView.findViewById(R.id.itemTrick_txt_percentage);
            txtDownload = itemView.findViewById(R.id.itemTrick_txt_downloaded);
            txtSize = itemView.findViewById(R.id.itemTrick_txt_size);
            aImgCancel = itemView.findViewById(R.id.itemTrick_aImg_cancel);
            imgBookmark = itemView.findViewById(R.id.itemTrick_aImg_bookmark);
        }

        /**
         * Re-reads the bookmark icon, then sets visibility and clickability for one of three
         * statuses. Any other status leaves those views as they were.
         */
        public void refreshItem(Complement complement) {
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:cmplements", String.valueOf(complement.getId()));
            if (imgBookmark != null)
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            if (complement.getStatus() == Status.NOT_DOWNLODED) {
                // Compared case-insensitively, so "VID" also counts as a video.
                boolean isVideo = complement.getType().equalsIgnoreCase("vid");
                lyt.setVisibility(View.GONE);
                cardView.setClickable(false);
                cardView.setFocusable(false);
                btnDownload.setVisibility(isVideo ? View.GONE : View.VISIBLE);
                txtSize.setVisibility(View.VISIBLE);
                // Not downloaded: the size label shows the total megabytes. Videos get Show and
                // documents get Download.
                txtSize.setText(MessageFormat.format("{0} مگابایت", complement.getTotalMb()));
                btnShow.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            } else if (complement.getStatus() == Status.IS_DOWNLOADING) {
                lyt.setVisibility(View.VISIBLE);
                cardView.setClickable(false);
                cardView.setFocusable(false);
                btnShow.setVisibility(View.GONE);
                txtSize.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                // The bar and the percentage share one value, e.g. 42 gives "42%". MessageFormat
                // groups large numbers by locale, so 1234 downloaded bytes shows as "1,234 / ...".
                progress.setProgress(complement.getProgress());
                txtPercentage.setText(MessageFormat.format("{0}%", complement.getProgress()));
                txtDownload.setText(MessageFormat.format("{0} / {1}", complement.getDownloadedBytes(), complement.getTotalMb()));
            } else if (complement.getStatus() == Status.DOWNLODED) {
                lyt.setVisibility(View.GONE);
                txtSize.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                btnShow.setVisibility(View.VISIBLE);
                cardView.setClickable(true);
                cardView.setFocusable(true);
            }
        }

        public ProgressBar getProgress() {
            return progress;
        }

        /**
         * Run for each bind. It fills the texts, then sets status and type views, then attaches
         * listeners. A recycled holder keeps a listener from an earlier item only where this call
         * sets no new one.
         */
        private void bind(final Complement complement, final OnShowButtonClick onShowButtonClick) {
            if (complement.getName_en() != null && !complement.getName_en().equals("")) {
                txtEn.setText(complement.getName_en());
                txtEn.setVisibility(View.VISIBLE);
            } else
                txtEn.setVisibility(View.GONE);
            if (complement.getName() != null && !complement.getName().equals("")) {
                txtFa.setText(complement.getName());
                txtFa.setVisibility(View.VISIBLE);
            } else {
                txtFa.setVisibility(View.GONE);
            }
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:cmplements", String.valueOf(complement.getId()));
            if (imgBookmark != null)
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            // The listener captures this row's complement, so each toggle acts on the item bound
            // at the time of the click.
            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unbookmarking drops the row from the favorites list. The list is changed
                    // before notifyItemRemoved so the adapter count and the animation agree.
                    // checkEmpty then lets the fragment react when the list becomes empty.
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:cmplements", String.valueOf(complement.getId()));
                        complement.setBookmarked(false);
                        // Finds the current index by id, since the row's index may have moved
                        // after earlier removals. It yields -1 when the id is not in the list.
                        int pos = searchInArrayList(getComplementsList(), complement.getId());
                        complementsList.remove(pos);
                        notifyItemRemoved(pos);
                        complementsFragment.checkEmpty();
                        ComplementsCommandsDB.getCommands().deleteBookmark(complement.getId());
                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:cmplements", String.valueOf(complement.getId()));
                        complement.setBookmarked(true);
                        ComplementsCommandsDB.getCommands().saveBookmark(complement);
                    }
                }
            });
            // Runs first so that a document's status matches the file on disk before visibility is
            // chosen from it.
            refreshStatus(complement);
            // Videos never show Download here, and Show is relabelled play.
            if (complement.getType().equalsIgnoreCase("vid")) {
                btnDownload.setVisibility(View.GONE);
                btnShow.setText(complementsFragment.getResources().getString(R.string.play));
                btnShow.setVisibility(View.VISIBLE);
            }
            if (complement.getType().equalsIgnoreCase("com")) {
                ImageHelper.getImage().loadImageGlide(imgTrick,
                        "https://api.app-server.example/assets/pdfs/images/" + complement.getPhoto(),
                        context);
                // Document rows reset the tint, the Show label and the video placeholder that a
                // recycled video row may have shown.
                imgTrick.clearColorFilter();
                btnShow.setText(showLabel);
                imgTrickVideoHolder.setVisibility(View.GONE);
            }
            if (complement.getType().equalsIgnoreCase("vid")) {
                ImageHelper.getImage().loadImageGlideVideo(imgTrick,
                        "https://api.app-server.example/assets/videos/images/" + complement.getPhoto(),
                        context);
                // The tint and the placeholder overlay mark the thumbnail as a video. Document
                // rows undo both.
                imgTrick.setColorFilter(ContextCompat.getColor(context, R.color.filterImageColor));
                imgTrickVideoHolder.setVisibility(View.VISIBLE);
            }
            // This runs after the type-specific blocks, so its status-based visibility wins over
            // them. A video whose status is NOT_DOWNLODED still ends with Show visible and
            // Download hidden.
            refreshItem(complement);
            txtSize.setText(MessageFormat.format("{0} مگابایت", complement.getTotalMb()));
            // Downloading needs the network first, then write permission. Without permission on
            // API 23 and up, the user is asked again, or sent to settings if "never ask again" was
            // chosen.
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkingHelper.getNetworking().isOnline()) {
                        // The item id is stored on the fragment before the permission check, on
                        // both the granted and the request path.
                        complementsFragment.setCurrentComplement(complement.getId());
                        if (PermissionHelper.getPermission().isWritePermissionGranted(complementsFragment.getContext())){
                            complementsFragment.setCurrentComplement(complement.getId());
                            if (complement.getType().equalsIgnoreCase("com")) {
                                // Only documents are fetched here. The file is saved under
                                // "Documents/" with its file name, and the id is passed along with
                                // it.
                                App.getApp().webApiClient.downloadFromServer("https://api.app-server.example/assets/pdfs/" + complement.getFile_name(), "Documents/", complement.getFile_name(), complement.getId());
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // After "never ask again" the system prompt no longer appears, so the
                            // dialog's button opens this app's details page in settings instead.
                            if (PermissionHelper.getPermission().isNeverAskAgainSelected(complementsFragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                PermissonDialog.getDialog().showPermissionDialog(context)
                                        .SetOnClickDialogButton(new PermissonDialog.OnClickDialogButton() {
                                            @Override
                                            public void onClick() {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", App.getApp().ACTIVITY.getPackageName(), null);
                                                intent.setData(uri);
                                                App.getApp().ACTIVITY.startActivity(intent);
                                                PermissonDialog.getDialog().dismiss();
                                            }
                                        })
                                        .setTitle(complementsFragment.getString(R.string.dontPermission_storage_title))
                                        .setMessage(complementsFragment.getString(R.string.dontPermission_storage_message));
                            } else {
                                PermissionHelper.getPermission().requestWritePermission(complementsFragment.getActivity());
                            }
                        }
                    } else {
                        // Offline: an error toast is shown and nothing else happens.
                        ToastHelper.getToast().toastError(complementsFragment.getString(R.string.error_connection), true);
                    }
                }
            });
            // Cancelling resets the status, stops the network request tagged "trick:" plus the id,
            // and deletes the partial file from the type's folder on external storage.
            aImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    complement.setStatus(Status.NOT_DOWNLODED);
                    AndroidNetworking.cancel("trick:" + complement.getId());
                    File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
                    File file = null;
                    if (complement.getType().equalsIgnoreCase("com")) {
                        file = new File(folder, "Pelvatro/Documents/" + complement.getFile_name());
                    }
                    if (complement.getType().equalsIgnoreCase("vid")) {
                        file = new File(folder, "Pelvatro/Videos/" + complement.getFile_name());
                    }
                    // Deleting is tried three times: first the plain path, then the canonical path
                    // if the file is still there, then an app-private file of the same name via
                    // Context.deleteFile.
                    file.delete();
                    if (file.exists()) {
                        try {
                            file.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (file.exists()) {
                            context.deleteFile(file.getName());
                        }
                    }
                }
            });
            // Only downloaded items get an open-on-tap card listener here. The video block below
            // may replace it.
            if (complement.getStatus() == Status.DOWNLODED) {
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        complement.setStatus(Status.DOWNLODED);
                        onShowButtonClick.onClick(complement);
                    }
                });
            }
            // Video cards open on tap whatever their status, and this card listener does not
            // change the status.
            if (complement.getType().equalsIgnoreCase("vid")) {
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShowButtonClick.onClick(complement);
                    }
                });
                btnShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onShowButtonClick.onClick(complement);
                    }
                });
            }
            // This replaces the Show listener set in the video block just above. For every row,
            // Show marks the item DOWNLODED and then calls the callback.
            btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    complement.setStatus(Status.DOWNLODED);
                    onShowButtonClick.onClick(complement);
                }
            });
        }

        /**
         * Only documents are updated, and only when storagePermission was true at construction. A
         * video's status, or any status without permission, is left as it was. Example: a document
         * whose file docExists finds becomes DOWNLODED, otherwise NOT_DOWNLODED.
         */
        public void refreshStatus(Complement complement) {
            if (storagePermission) {
                if (complement.getType().equalsIgnoreCase("com")) {
                    if (FileHelper.getFile().docExists(complement.getFile_name())) {
                        complement.setStatus(Status.DOWNLODED);
                    } else {
                        complement.setStatus(Status.NOT_DOWNLODED);
                    }
                }
            }
        }
    }

    /**
     * Linear scan that returns the first index with a matching id, or -1 when no item matches.
     */
    private int searchInArrayList(List<Complement> list, int complementId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == complementId)
                return i;
        }
        return -1;
    }
}
