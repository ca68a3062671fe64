/*
 * Feeds a RecyclerView with Trick rows plus an optional trailing loading row, and drives each
 * row's bookmark, download, cancel and show controls. Pages arrive through addItems, which drops
 * the old trailing placeholder, appends the page, appends a fresh placeholder and redraws the
 * whole list; getItemViewType treats that last slot as the loading row while isLoaderVisible is
 * set. Each ViewHolderTrick binds a Trick by first deriving its status (doc files found on storage
 * count as downloaded, videos always do), then showing the matching controls through refreshItem,
 * then attaching click listeners. Bookmarks are written to both the shared-prefs cache and the
 * tricks database, and show, card and play clicks go to the OnShowButtonClick callback given to
 * the constructor.
 */
package adapter;

import DataBase.TricksCommandsDB;

import Dialog.PermissonDialog;

import Helpers.FileHelper;
import Helpers.ImageHelper;
import Helpers.NetworkingHelper;
import Helpers.PermissionHelper;
import Helpers.SharedPrefsCache;
import Helpers.ToastHelper;

import Models.Trick;

import activities.TricksActivity;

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
import java.util.ArrayList;
import java.util.List;

public class TricksAdapter extends RecyclerView.Adapter<TricksAdapter.ViewHolderTrick> {

    /**
     * Holds the real tricks and, while isLoaderVisible is true, one extra placeholder Trick at the
     * end, so getItemCount includes the loading row.
     */
    private List<Trick> tricksList = new ArrayList<>();
    private OnShowButtonClick onShowButtonClick;
    private TricksActivity tricksActivity;
    private Context context;
    /**
     * Both view types are returned by getItemViewType and switched on in onCreateViewHolder; both
     * layouts use ViewHolderTrick.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    private boolean isLoaderVisible = false;
    /**
     * Captured once by setPermission; refreshStatus checks storage for doc files only while this
     * is true.
     */
    private boolean storagePermission = false;
    private boolean storagePermissionDenied = false;

    public TricksAdapter(Context context, OnShowButtonClick onShowButtonClick, TricksActivity tricksActivity) {
        this.onShowButtonClick = onShowButtonClick;
        this.tricksActivity = tricksActivity;
        this.context = context;
        setPermission();
    }

    /**
     * Only ever sets the flags to true, so a previously granted value stays until a new adapter is
     * built.
     */
    public void setPermission() {
        if (PermissionHelper.getPermission().isWritePermissionGranted(context))
            storagePermission = true;
        if (PermissionHelper.getPermission().checkWritePermissionDenied(context))
            storagePermissionDenied = true;
    }

    @NonNull
    @Override
    public ViewHolderTrick onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the two constants, but getItemViewType returns
        // only those two.
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_tricks, parent, false);
                break;
            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading_linear, parent, false);
                break;
        }
        return new ViewHolderTrick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTrick holder, int position) {
        // Only normal rows are bound; the loading row has none of the trick views.
        if(getItemViewType(position) == VIEW_TYPE_NORMAL){
            holder.bind(tricksList.get(position), onShowButtonClick);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 10 tricks plus the placeholder make size 11, so position 10 is the loading row;
        // after removeLoading clears the flag every position is normal.
        return isLoaderVisible && position == tricksList.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public List<Trick> getTricksList() {
        return tricksList;
    }

    /**
     * Replaces the backing list reference without notifying; addItems, addLoading and
     * removeLoading later mutate whatever list is stored here.
     */
    public void setTricksList(List<Trick> tricksList) {
        this.tricksList = tricksList;
    }

    /**
     * The old placeholder is removed before the page is appended so it never ends up mid-list; on
     * an empty list the step is skipped because there is no last element. Example: [a, b,
     * placeholder] plus [c] becomes [a, b], then [a, b, c], then [a, b, c, placeholder]. The list
     * always ends with a placeholder, even for an empty page.
     */
    public void addItems(List<Trick> trickList) {
        if (tricksList.size() > 0) removeLoading();
        tricksList.addAll(trickList);
        addLoading();
        notifyDataSetChanged();
    }

    /**
     * The placeholder is a blank Trick from the no-argument constructor; onBindViewHolder never
     * binds it because the last slot counts as loading.
     */
    public void addLoading() {
        isLoaderVisible = true;
        tricksList.add(new Trick());
    }

    /**
     * Assumes the last element is the placeholder; getItem throws IndexOutOfBoundsException on an
     * empty list, which is why addItems checks the size first.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = tricksList.size() - 1;
        Trick item = getItem(position);
        if (item != null) {
            tricksList.remove(position);
        }
    }

    public void clear() {
        tricksList.clear();
        notifyDataSetChanged();
    }

    public Trick getItem(int position) {
        return tricksList.get(position);
    }

    @Override
    public int getItemCount() {
        // The null guard covers a null list stored through setTricksList.
        return tricksList == null ? 0 : tricksList.size();
    }

    /**
     * Inner class, so bind, the listeners and refreshStatus read the adapter's context,
     * tricksActivity and storagePermission.
     */
    public class ViewHolderTrick extends RecyclerView.ViewHolder {
        private TextView txtEn, txtFa, txtPercentage, txtDownload, txtSize;
        private ImageView imgTrick;
        private AppCompatImageView imgTrickVideoHolder;
        private MaterialButton btnDownload, btnShow;
        private CardView cardView;
        private AppCompatImageView aImgCancel;
        private LinearLayout lyt;
        private ProgressBar progress;
        private AppCompatImageView imgBookmark;
        /**
         * Reloaded from the cache on every bind because holders are reused across tricks; the
         * bookmark listener then toggles it.
         */
        private boolean isBookmarked = false;
        /**
         * The show button's label from the layout, kept so doc rows can restore it after a
         * recycled holder showed the play label for a video.
         */
        private CharSequence showLabel;

        public ViewHolderTrick(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.itemTrick_card);
            txtEn = itemView.findViewById(R.id.itemTrick_txt_nameEn);
            txtFa = itemView.findViewById(R.id.itemTrick_txt_nameFa);
            imgTrick = itemView.findViewById(R.id.itemTrick_img);
            imgTrickVideoHolder = itemView.findViewById(R.id.itemTrick_img_videoPlace);
            btnDownload = itemView.findViewById(R.id.itemTrick_mBtn_download);
            btnShow = itemView.findViewById(R.id.itemTrick_mBtn_show);
            showLabel = btnShow == null ? null : btnShow.getText();
            lyt = itemView.findViewById(R.id.itemTrick_ll);
            progress = itemView.findViewById(R.id.itemTrick_progress);
            txtPercentage = itemView.findViewById(R.id.itemTrick_txt_percentage);
            txtDownload = itemView.findViewById(R.id.itemTrick_txt_downloaded);
            txtSize = itemView.findViewById(R.id.itemTrick_txt_size);
            aImgCancel = itemView.findViewById(R.id.itemTrick_aImg_cancel);
            imgBookmark = itemView.findViewById(R.id.itemTrick_aImg_bookmark);
        }

        /**
         * Applies the trick's status to the views: NOT_DOWNLODED shows the download button and
         * size, IS_DOWNLOADING shows the progress layout, DOWNLODED shows only the show button and
         * makes the card clickable. Any other status leaves the views as they were.
         */
        public void refreshItem(Trick trick) {
            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:tricks", String.valueOf(trick.getId()));

            if (imgBookmark != null)
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);

            if (trick.getStatus() == Trick.Status.NOT_DOWNLODED) {
                lyt.setVisibility(View.GONE);
                cardView.setClickable(false);
                cardView.setFocusable(false);
                btnDownload.setVisibility(View.VISIBLE);
                txtSize.setVisibility(View.VISIBLE);
                // The size text is the trick's total Mb followed by a fixed unit label.
                txtSize.setText(MessageFormat.format("{0} " + "مگابایت", trick.getTotalMb()));
                btnShow.setVisibility(View.GONE);
            }

            else if (trick.getStatus() == Trick.Status.IS_DOWNLOADING) {
                lyt.setVisibility(View.VISIBLE);
                cardView.setClickable(false);
                cardView.setFocusable(false);
                btnShow.setVisibility(View.GONE);
                txtSize.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                // A progress of 42 sets the bar to 42 and the percentage text to "42%"; the second
                // line shows downloaded bytes over total Mb as returned by the trick.
                progress.setProgress(trick.getProgress());
                txtPercentage.setText(MessageFormat.format("{0}%", trick.getProgress()));
                txtDownload.setText(MessageFormat.format("{0} / {1}", trick.getDownloadedBytes(), trick.getTotalMb()));
            }

            else if (trick.getStatus() == Trick.Status.DOWNLODED) {
                lyt.setVisibility(View.GONE);
                txtSize.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);
                btnShow.setVisibility(View.VISIBLE);
                cardView.setClickable(true);
                cardView.setFocusable(true);
            }
        }


        public LinearLayout getLyt() {
            return lyt;
        }

        public ProgressBar getProgress() {
            return progress;
        }

        /**
         * Steps run in a set order: names and bookmark icon, then status from refreshStatus and
         * the video override, then the type-specific image, then refreshItem to apply the status,
         * then the listeners. Every listener is reassigned here because the holder may have shown
         * another trick before.
         */
        private void bind(final Trick trick, OnShowButtonClick onShowButtonClick) {

            // A null or empty name hides its text view, so a trick with only one name shows a
            // single line.
            if (trick.getName_en() != null && !trick.getName_en().equals("")) {
                txtEn.setText(trick.getName_en());
                txtEn.setVisibility(View.VISIBLE);
            } else {
                txtEn.setVisibility(View.GONE);
            }
            if (trick.getName() != null && !trick.getName().equals("")) {
                txtFa.setText(trick.getName());
                txtFa.setVisibility(View.VISIBLE);
            } else {
                txtFa.setVisibility(View.GONE);
            }

            isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:tricks", String.valueOf(trick.getId()));

            if (imgBookmark != null)
                imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);

            // Updates the icon, the holder flag, the shared-prefs cache, the trick object and the
            // database together so all of them agree; unbookmarking deletes by id while
            // bookmarking saves the whole trick.
            imgBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isBookmarked) {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                        isBookmarked = false;
                        SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:tricks", String.valueOf(trick.getId()));
                        trick.setBookmarked(false);
                        TricksCommandsDB.getCommands().deleteBookmark(trick.getId());
                    } else {
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                        isBookmarked = true;
                        SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:tricks", String.valueOf(trick.getId()));
                        trick.setBookmarked(true);
                        TricksCommandsDB.getCommands().saveBookmark(trick);
                    }
                }
            });

            // Must run before refreshItem so the row reflects whether the doc file is already on
            // storage.
            refreshStatus(trick);

            if (trick.getType().equalsIgnoreCase("vid")) {
                // Videos stream, so they count as downloaded for refreshItem below and on resume.
                trick.setStatus(Trick.Status.DOWNLODED);
                btnDownload.setVisibility(View.GONE);
                // Video rows show the play label; the doc branch below puts showLabel back for
                // recycled holders.
                btnShow.setText(tricksActivity.getResources().getString(R.string.play));
                btnShow.setVisibility(View.VISIBLE);
            }
            if (trick.getType().equalsIgnoreCase("doc")) {
                ImageHelper.getImage().loadImageGlide(imgTrick, "https://api.app.example/assets/pdfs/images/" + trick.getPhoto(), context);
                // The doc branch clears the tint and hides the video overlay, and the video branch
                // adds both, so a recycled holder never keeps the other type's look.
                imgTrick.clearColorFilter();
                btnShow.setText(showLabel);
                imgTrickVideoHolder.setVisibility(View.GONE);
            }
            if (trick.getType().equalsIgnoreCase("vid")) {
                ImageHelper.getImage().loadImageGlideVideo(imgTrick, "https://api.app.example/assets/videos/images/" + trick.getPhoto(), context);
                imgTrick.setColorFilter(ContextCompat.getColor(context, R.color.filterImageColor));
                imgTrickVideoHolder.setVisibility(View.VISIBLE);
            }

            refreshItem(trick);
            // Set for every status; refreshItem decides whether the size view is visible.
            txtSize.setText(MessageFormat.format("{0} " + "مگابایت", trick.getTotalMb()));
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline clicks only show an error toast. setCurrentTrick runs before the
                    // permission check, so the activity holds the trick id even when a permission
                    // request is made.
                    if (NetworkingHelper.getNetworking().isOnline()) {
                        tricksActivity.setCurrentTrick(trick.getId());
                        if (!PermissionHelper.getPermission().isWritePermissionGranted(tricksActivity)) {
                            // Without write permission on API 23 and up, a never-ask-again choice
                            // opens a dialog leading to the app settings screen, otherwise the
                            // permission is requested; on older versions this branch does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (PermissionHelper.getPermission().isNeverAskAgainSelected(tricksActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    PermissonDialog.getDialog().showPermissionDialog(context).SetOnClickDialogButton(new PermissonDialog.OnClickDialogButton() {
                                        @Override
                                        public void onClick() {
                                            // Opens this app's details page in system settings
                                            // using a package URI, then closes the dialog.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", App.getApp().ACTIVITY.getPackageName(), null);
                                            intent.setData(uri);
                                            App.getApp().ACTIVITY.startActivity(intent);
                                            PermissonDialog.getDialog().dismiss();
                                        }
                                    })
                                            .setTitle(tricksActivity.getString(R.string.dontPermission_storage_title)).setMessage(tricksActivity.getString(R.string.dontPermission_storage_message));
                                } else {
                                    PermissionHelper.getPermission().requestWritePermission(tricksActivity);
                                }
                            }
                        } else {
                            tricksActivity.setCurrentTrick(trick.getId());
                            // With permission granted, only doc tricks start a download here, into
                            // the Documents/ folder, passing the trick id along with the file
                            // name.
                            if (trick.getType().equalsIgnoreCase("doc")) {
                                App.getApp().webApiClient.downloadFromServer("https://api.app.example/assets/pdfs/" + trick.getFile_name(), "Documents/", trick.getFile_name(), trick.getId());
                            }
                        }
                    } else {
                        ToastHelper.getToast().toastError(tricksActivity.getString(R.string.error_connection), true);
                    }
                }
            });
            aImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the status, cancels the network request tagged with the trick id,
                    // then removes the partly written file.
                    trick.setStatus(Trick.Status.NOT_DOWNLODED);
                    AndroidNetworking.cancel("trick:" + trick.getId());
                    // The path is built the same way as the download target: Pelvatro/Documents for
                    // doc and Pelvatro/Videos for vid. The file stays null for any other type.
                    File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
                    File file = null;
                    if (trick.getType().equalsIgnoreCase("doc"))
                        file = new File(path, "Pelvatro/" + "Documents/" + trick.getFile_name());
                    if (trick.getType().equalsIgnoreCase("vid"))
                        file = new File(path, "Pelvatro/" + "Videos/" + trick.getFile_name());
                    file.delete();
                    // If the plain delete leaves the file, the canonical path is tried next, and
                    // finally Context.deleteFile with the bare name, which targets the app's
                    // private files directory.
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
            // Because the video branch above already set DOWNLODED, video rows also pass here;
            // their card listener is then replaced in the next block.
            if (trick.getStatus() == Trick.Status.DOWNLODED) {
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trick.setStatus(Trick.Status.DOWNLODED);
                        onShowButtonClick.onClick(trick);
                    }
                });
            }
            // Video card and play clicks hand the trick to the callback without touching its
            // status.
            if (trick.getType().equalsIgnoreCase("vid")) {
                cardView.setFocusable(true);
                cardView.setClickable(true);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShowButtonClick.onClick(trick);
                    }
                });
                btnShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShowButtonClick.onClick(trick);
                    }
                });
            }
            // Replaces any show listener set just above, so every row's show button marks the
            // trick DOWNLODED before calling back.
            btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trick.setStatus(Trick.Status.DOWNLODED);
                    onShowButtonClick.onClick(trick);
                }
            });
        }

        /**
         * Only doc tricks are checked, and only while storagePermission is set; other types or a
         * missing permission keep whatever status the trick already had, such as IS_DOWNLOADING.
         */
        public void refreshStatus(Trick trick) {
            if (storagePermission) {
                if (trick.getType().equalsIgnoreCase("doc")) {
                    if (FileHelper.getFile().docExists(trick.getFile_name())) {
                        trick.setStatus(Trick.Status.DOWNLODED);
                    } else {
                        trick.setStatus(Trick.Status.NOT_DOWNLODED);
                    }
                }
            }
        }
    }

    /**
     * Implemented by the owner passed to the constructor; receives the trick whose card, show or
     * play control was clicked.
     */
    public interface OnShowButtonClick {
        void onClick(Trick trick);
    }
}
