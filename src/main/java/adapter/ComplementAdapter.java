/*
 * Shows a paged list of complement items, either documents (type "com") or videos (type "vid"), in
 * a RecyclerView, with an empty placeholder item kept last as the pagination loader row. Binding a
 * row reads its bookmark state from SharedPrefsCache. If storage permission was granted at
 * construction, it also derives a document's download status from whether the file exists on disk.
 * The status then decides which of the progress, size, download and show widgets are visible. Row
 * clicks toggle bookmarks in prefs and the database, start or cancel downloads through the hosting
 * activity and the networking library, or pass the item to OnShowButtonClick. Pages should arrive
 * through addItems so the placeholder stays at the end.
 */
package adapter;

import DataBase.ComplementsCommandsDB;

import Dialog.PermissonDialog;

import Helpers.FileHelper;
import Helpers.ImageHelper;
import Helpers.NetworkingHelper;
import Helpers.PermissionHelper;
import Helpers.SharedPrefsCache;
import Helpers.ToastHelper;

import Models.Complement;

import activities.ComplementsActivity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import java.util.ArrayList;
import java.util.List;

public class ComplementAdapter extends RecyclerView.Adapter<ComplementAdapter.ViewHolderComplement> {
    /**
     * The loading type inflates the pagination layout and is never bound; the normal type inflates
     * the full item layout.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private ComplementsActivity complementsActivity;
    /**
     * True while the last list entry is the placeholder added by addLoading; getItemViewType uses
     * it to pick the loading layout for that last position.
     */
    private boolean isLoaderVisible = false;
    /**
     * Read once by setPermission; refreshStatus checks disk for a document's file only while this
     * is true.
     */
    private boolean storagePermission = false;
    private boolean storagePermissionDenied = false;
    /**
     * getComplementsList returns this same instance, so changes a caller makes to it change the
     * adapter's rows.
     */
    private List<Complement> complementsList = new ArrayList<>();
    private OnShowButtonClick onShowButtonClick;
    private Context context;

    /**
     * The context is used for inflation, image loading and the size label, while the activity
     * handles downloads, permission requests and string lookups.
     */
    public ComplementAdapter(Context context, OnShowButtonClick onShowButtonClick, ComplementsActivity fragmentActivity) {
        this.onShowButtonClick = onShowButtonClick;
        this.complementsActivity = fragmentActivity;
        this.context = context;
        setPermission();
    }

    /**
     * Both flags are only ever set to true here and nothing clears them, so a later call can turn
     * them on but never off.
     */
    public void setPermission() {
        if (PermissionHelper.getPermission().isWritePermissionGranted(context))
            storagePermission = true;
        if (PermissionHelper.getPermission().checkWritePermissionDenied(context))
            storagePermissionDenied = true;
    }

    @NonNull
    @Override
    public ViewHolderComplement onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear, parent, false);
                break;
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_tricks, parent, false);
                break;
        }
        return new ViewHolderComplement(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderComplement holder, int position) {
        // Only normal rows are bound; the loading row has none of the item views.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL)
            holder.bind(complementsList.get(position), onShowButtonClick);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 real items plus the placeholder the size is 11, so position 10 gets the
        // loading type and positions 0 to 9 are normal.
        return (isLoaderVisible && position == complementsList.size() - 1) ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public List<Complement> getComplementsList() {
        return complementsList;
    }

    /**
     * Swaps the list reference without any notify call, so the RecyclerView shows the new list
     * only after the next notify.
     */
    public void setTricksList(List<Complement> complementsList) {
        this.complementsList = complementsList;
    }

    /**
     * Example: 10 items plus placeholder (size 11) and a page of 10: removeLoading drops the
     * placeholder (10), addAll gives 20, addLoading appends a new placeholder at index 20 (size
     * 21). The size check skips removeLoading on the first page because it reads the last index.
     */
    public void addItems(List<Complement> complementsList) {
        if (this.complementsList.size() > 0)
            removeLoading();
        this.complementsList.addAll(complementsList);
        addLoading();
        notifyDataSetChanged();
    }

    /**
     * Appends an empty Complement as the loader row and sets the flag getItemViewType needs; it
     * does not notify, so addItems notifies afterwards.
     */
    public void addLoading() {
        isLoaderVisible = true;
        complementsList.add(new Complement());
    }

    /**
     * Removes whatever entry is last, so callers must only call it while the placeholder is the
     * last entry and the list is non-empty, or index -1 throws.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = complementsList.size() - 1;
        if (getItem(position) != null)
            complementsList.remove(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        complementsList.clear();
        notifyDataSetChanged();
    }

    public Complement getItem(int position) {
        return complementsList.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list stored through setTricksList.
        return complementsList == null ? 0 : complementsList.size();
    }

    /**
     * Receives the bound Complement when a card or show button is tapped.
     */
    public interface OnShowButtonClick {
        void onClick(Complement complement);
    }

    /**
     * Holders are recycled across positions, so every per-item view state and listener is set
     * again on each bind; isBookmarked mirrors only the row most recently bound.
     */
    public class ViewHolderComplement extends RecyclerView.ViewHolder {
        private TextView txtEn, txtFa;
        private CardView cardView;
        private ImageView imgTrick;
        private AppCompatImageView imgTrickVideoHolder;
        private MaterialButton btnDownload, btnShow;
        private LinearLayout lyt;
        private ProgressBar progress;
        private TextView txtPercentage, txtDownload, txtSize;
        private AppCompatImageView aImgCancel, imgBookmark;
        private boolean isBookmarked = false;
        /**
         * Holds the show button's text from the layout so a row first bound as a video, which gets
         * the play label, can restore it when later bound as a document.
         */
        private CharSequence showLabel;

        public ViewHolderComplement(@NonNull View view) {
            super(view);
            cardView = view.findViewById(R.id.itemTrick_card);
            txtEn = view.findViewById(R.id.itemTrick_txt_nameEn);
            txtFa = view.findViewById(R.id.itemTrick_txt_nameFa);
            imgTrick = view.findViewById(R.id.itemTrick_img);
            imgTrickVideoHolder = view.findViewById(R.id.itemTrick_img_videoPlace);
            btnDownload = view.findViewById(R.id.itemTrick_mBtn_download);
            btnShow = view.findViewById(R.id.itemTrick_mBtn_show);
            lyt = view.findViewById(R.id.itemTrick_ll);
            progress = view.findViewById(R.id.itemTrick_progress);
            txtPercentage = view.findViewById(R.id.itemTrick_txt_percentage);
            txtDownload = view.findViewById(R.id.itemTrick_txt_downloaded);
            txtSize = view.findViewById(R.id.itemTrick_txt_size);
            aImgCancel = view.findViewById(R.id.itemTrick_aImg_cancel);
            imgBookmark = view.findViewById(R.id.itemTrick_aImg_bookmark);
            showLabel = btnShow == null ? null : btnShow.getText();
        }

        /**
         * Re-reads the bookmark from the same prefs key the bookmark listener writes, then lays
         * out the widgets for the current status. A status other than the three handled leaves the
         * widgets as they were.
         */
        public void refreshItem(Complement complement) {

            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:cmplements", String.valueOf(complement.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ?
                        R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }

            // Not downloaded: the progress area is hidden and the card is inert. Videos show only
            // the show button; documents show the download button and size.
            if (complement.getStatus() == Complement.Status.NOT_DOWNLODED) {
                boolean isVideo = complement.getType().equalsIgnoreCase("vid");
                lyt.setVisibility(View.GONE);
                cardView.setClickable(false);
                cardView.setFocusable(false);
                btnDownload.setVisibility(isVideo ? View.GONE : View.VISIBLE);
                txtSize.setVisibility(View.VISIBLE);
                txtSize.setText(MessageFormat.format("{0} مگابایت", complement.getTotalMb()));

                btnShow.setVisibility(isVideo ? View.VISIBLE : View.GONE);
            } else if (complement.getStatus() == Complement.Status.IS_DOWNLOADING) {
                lyt.setVisibility(View.VISIBLE);
                cardView.setClickable(false);
                cardView.setFocusable(false);
                btnShow.setVisibility(View.GONE);
                txtSize.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                progress.setProgress(complement.getProgress());
                // Example: progress 40 sets the bar to 40 and the label to "40%".
                txtPercentage.setText(MessageFormat.format("{0}%", complement.getProgress()));
                txtDownload.setText(MessageFormat.format("{0} / {1}", complement.getDownloadedBytes(), complement.getTotalMb()));
            } else if (complement.getStatus() == Complement.Status.DOWNLODED) {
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
         * Order matters: refreshStatus must update the status before refreshItem reads it to set
         * visibility, and the type blocks run before refreshItem, which can override their button
         * visibility.
         */
        private void bind(Complement complement, @NonNull OnShowButtonClick onShowButtonClick) {
            // Null or empty names hide the text view so a recycled row never shows the previous
            // item's name.
            if (complement.getName_en() != null && !complement.getName_en().equals("")) {
                txtEn.setText(complement.getName_en());
                txtEn.setVisibility(View.VISIBLE);
            } else {
                txtEn.setVisibility(View.GONE);
            }

            if (complement.getName() != null && !complement.getName().equals("")) {
                txtFa.setText(complement.getName());
                txtFa.setVisibility(View.VISIBLE);
            } else {
                txtFa.setVisibility(View.GONE);
            }

            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:cmplements", String.valueOf(complement.getId()));
            if (imgBookmark != null) {
                imgBookmark.setImageResource(isBookmarked ?
                        R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
            }

            // Updates the icon and local flag first, then persists to prefs (read on the next
            // bind) and to the bookmarks table through ComplementsCommandsDB.
            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:cmplements", String.valueOf(complement.getId()));
                        complement.setBookmarked(false);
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

            // For documents with storage permission, this replaces the item's status with one
            // based on whether the file exists on disk.
            refreshStatus(complement);

            // Videos are played rather than downloaded, so the download button is hidden and the
            // show button gets the play label.
            if (complement.getType().equalsIgnoreCase("vid")){
                btnDownload.setVisibility(View.GONE);
                btnShow.setText(complementsActivity.getResources().getString(R.string.play));
                btnShow.setVisibility(View.VISIBLE);
            }

            // Documents clear any tint and play label left by an earlier video bind of this
            // recycled holder.
            if (complement.getType().equalsIgnoreCase("com")) {
                ImageHelper.getImage().loadImageGlide(imgTrick, "https://api.app-server.example/assets/pdfs/images/" + complement.getPhoto(), context);
                imgTrick.clearColorFilter();
                btnShow.setText(showLabel);
                imgTrickVideoHolder.setVisibility(View.GONE);
            }
            if (complement.getType().equalsIgnoreCase("vid")) {
                ImageHelper.getImage().loadImageGlideVideo(imgTrick, "https://api.app-server.example/assets/videos/images/" + complement.getPhoto(), context);
                // Only video thumbnails carry this colour filter, with the video overlay image
                // shown above them.
                imgTrick.setColorFilter(ContextCompat.getColor(context, R.color.filterImageColor));
                imgTrickVideoHolder.setVisibility(View.VISIBLE);
            }
            refreshItem(complement);
            txtSize.setText(MessageFormat.format("{0} مگابایت", complement.getTotalMb()));

            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Offline taps only show an error toast. Online, the activity records the item
                    // id; without write permission, Android M and later show a settings dialog if
                    // the user chose never ask again, or else request the permission, and older
                    // versions do nothing. With permission, documents are downloaded into
                    // Documents/ under their file name and id; videos start no download here.
                    if (NetworkingHelper.getNetworking().isOnline()) {
                        complementsActivity.setCurrentComplement(complement.getId());
                        if (!PermissionHelper.getPermission().isWritePermissionGranted(complementsActivity)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (PermissionHelper.getPermission().isNeverAskAgainSelected(complementsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    PermissonDialog.getDialog().showPermissionDialog(context).SetOnClickDialogButton(new PermissonDialog.OnClickDialogButton() {
                                        @Override
                                        public void onClick() {
                                            Intent local = new Intent();
                                            local.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A package URI built from the app's own package name
                                            // makes the settings screen open this app's details
                                            // page.
                                            Uri uri = Uri.fromParts("package", App.getApp().ACTIVITY.getPackageName(), null);
                                            local.setData(uri);
                                            App.getApp().ACTIVITY.startActivity(local);
                                            PermissonDialog.getDialog().dismiss();
                                        }
                                    }).setTitle(complementsActivity.getString(R.string.dontPermission_storage_title)).setMessage(complementsActivity.getString(R.string.dontPermission_storage_message));
                                } else {
                                    PermissionHelper.getPermission().requestWritePermission(complementsActivity);
                                }
                            }
                        } else {

                            complementsActivity.setCurrentComplement(complement.getId());

                            if (complement.getType().equalsIgnoreCase("com")) {
                                App.getApp().webApiClient.
                                        downloadFromServer(
                                                "https://api.app-server.example/assets/pdfs/" + complement.getFile_name(),
                                                "Documents/",
                                                complement.getFile_name(),
                                                complement.getId()
                                        );
                            }
                        }
                    } else
                        ToastHelper.getToast().toastError(complementsActivity.getString(R.string.error_connection), true);
                }
            });
            // Cancel the running download and remove the partially written file
            aImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the status before cancelling. AndroidNetworking cancels by tag, so
                    // only a request tagged "trick:" plus this id is aborted.
                    complement.setStatus(Complement.Status.NOT_DOWNLODED);
                    AndroidNetworking.cancel("trick:" + complement.getId());

                    // Partial files sit under the external storage root, in the app's documents or
                    // videos folder chosen by item type.
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
                    File fileDeleted = null;
                    if (complement.getType().equalsIgnoreCase("com"))
                        fileDeleted = new File(dir, "Pelvatro/Documents/" + complement.getFile_name());
                    if (complement.getType().equalsIgnoreCase("vid"))
                        fileDeleted = new File(dir, "Pelvatro/Videos/" + complement.getFile_name());

                    // Deletion is tried up to three ways, each only if the file still exists: the
                    // plain path, the canonical path with links resolved, then context.deleteFile,
                    // which removes a same-named file in the app's private files directory.
                    fileDeleted.delete();
                    if (fileDeleted.exists()) {
                        try {
                            fileDeleted.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (fileDeleted.exists()) {
                            context.deleteFile(fileDeleted.getName());
                        }
                    }
                }
            });
            // For an item already downloaded, tapping the card opens it through the callback.
            if (complement.getStatus() == Complement.Status.DOWNLODED) {
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        complement.setStatus(Complement.Status.DOWNLODED);
                        onShowButtonClick.onClick(complement);
                    }
                });
            }
            // Videos can be opened from the whole card whatever their download status.
            if (complement.getType().equalsIgnoreCase("vid")) {
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
            // Marks the item as downloaded before passing it to the callback, for documents and
            // videos alike.
            btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    complement.setStatus(Complement.Status.DOWNLODED);
                    onShowButtonClick.onClick(complement);
                }
            });
        }

        /**
         * Changes only documents, and only when write permission was granted at construction.
         * Example: if docExists finds the file the status becomes DOWNLODED and refreshItem shows
         * the show button; if not, it becomes NOT_DOWNLODED. Videos keep whatever status they had.
         */
        public void refreshStatus(Complement complement) {
            if (storagePermission) {
                if (complement.getType().equalsIgnoreCase("com")) {
                    if (FileHelper.getFile().docExists(complement.getFile_name())) {
                        complement.setStatus(Complement.Status.DOWNLODED);
                    } else {
                        complement.setStatus(Complement.Status.NOT_DOWNLODED);
                    }
                }

            }
        }
    }
}
