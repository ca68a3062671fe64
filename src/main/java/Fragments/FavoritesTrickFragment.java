/*
 * Lists bookmarked tricks and keeps each row's download state in step with events from EventBus.
 * The fragment subscribes from onCreateView to onDestroyView. A tap opens ShowPdfActivity with the
 * trick and type "tricks". DocDownloadEvents carry a trick id, which is mapped to a row and
 * updates that Trick's status, progress and byte counts. setCurrentTrick records which row a later
 * StoragePermissionsEvent applies to; with permission granted, that trick's document is downloaded
 * if it is not yet on disk. onResume and refreshData redraw the rows that are visible.
 */
package Fragments;

import DataBase.TricksCommandsDB;

import Events.DocDownloadEvent;
import Events.StoragePermissionsEvent;

import Helpers.FileHelper;
import Helpers.ToastHelper;

import Interfaces.RefreshListener;

import Models.Trick;

import activities.ShowPdfActivity;

import adapter.TrickAdapterFav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoritesTrickFragment extends Fragment implements RefreshListener {

    /**
     * Row index matched by the most recent DocDownloadEvent, or -1 when its id is not in the list.
     */
    private int position;
    private TextView txtNoFav;
    /**
     * Starts at -1 so that a permission event arriving before setCurrentTrick is ignored.
     */
    private int currentPosition = -1;
    private LinearLayoutManager layoutManager;
    private TrickAdapterFav adapter;
    private RecyclerView rvFavTrick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_trick, container, false);
        rvFavTrick = view.findViewById(R.id.fragmentTrick_rv_fav);
        txtNoFav = view.findViewById(R.id.fragment_txt_noFav);
        // Paired with the unregister in onDestroyView, so the @Subscribe methods only receive
        // events while this fragment has a view.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new TrickAdapterFav(getActivity(), TricksCommandsDB.getCommands().allBookmarked(), new TrickAdapterFav.OnShowButtonClick() {
            @Override
            public void onClick(Trick trick) {
                Bundle b = new Bundle();
                b.putSerializable("trick_bundle", trick);
                b.putString("type", "tricks");
                App.getApp().ACTIVITY_FRAGMENT.runActivity(ShowPdfActivity.class, b);
            }
        },this);
        checkEmpty();
        rvFavTrick.setLayoutManager(layoutManager);
        rvFavTrick.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.setTricksList(TricksCommandsDB.getCommands().allBookmarked());
            adapter.notifyDataSetChanged();
            checkEmpty();
        }
    }

    public void checkEmpty() {
        if (adapter.getTricksList() == null || adapter.getTricksList().size() == 0) {
            txtNoFav.setVisibility(View.VISIBLE);
        } else {
            txtNoFav.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onDownloadDocEvent(DocDownloadEvent event) {

        // Rows are found by trick id because the event carries the id, not a position; for list
        // ids [7, 12, 30] and event id 12, position becomes 1.
        position = searchInArrayList(adapter.getTricksList(), event.getId());
        // the download may belong to a trick that is not in the favorites list
        if (position == -1) {
            return;
        }

        // On error the status goes back to NOT_DOWNLODED, a non-empty message is toasted, and the
        // partial file is deleted according to type: "doc" removes the document file and "vid" the
        // video file, ignoring case.
        if (event.isHasError()) {
            adapter.getTricksList().get(position).setStatus(Trick.Status.NOT_DOWNLODED);
            if (!event.getMessage().equals("")) {
                ToastHelper.getToast().toastError(event.getMessage(), true);
            }
            if (adapter.getTricksList().get(position).getType().equalsIgnoreCase("doc")) {
                FileHelper.getFile().deleteDocFile(getActivity(), adapter.getTricksList().get(position).getFile_name());
            }
            if (adapter.getTricksList().get(position).getType().equalsIgnoreCase("vid")) {
                FileHelper.getFile().deleteVideoFile(getActivity(), adapter.getTricksList().get(position).getFile_name());
            }
        } else {
            // Completion needs both progress 100 and isLoaded. Progress 100 without isLoaded is
            // still treated as downloading and records progress and byte counts.
            if (event.getProgress() == 100 && event.isLoaded()) {
                adapter.getTricksList().get(position).setStatus(Trick.Status.DOWNLODED);
            } else {
                adapter.getTricksList().get(position).setStatus(Trick.Status.IS_DOWNLOADING);
                adapter.getTricksList().get(position).setProgress(event.getProgress());
                adapter.getTricksList().get(position).setDownloadedBytes(event.getBytesDownloaded());
                adapter.getTricksList().get(position).setTotalBytes(event.getTotalBytes());
            }
        }

        // The state lives on the Trick object, so rows that are off screen (null holder) show it
        // when they are next bound; only a visible row is redrawn here.
        TrickAdapterFav.ViewHolderTrick trick = (TrickAdapterFav.ViewHolderTrick) rvFavTrick.findViewHolderForAdapterPosition(position);
        if (trick != null) {
            trick.refreshItem(adapter.getTricksList().get(position));
        }
    }

    /**
     * Linear scan that returns the first index with a matching id, or -1 for no match or an empty
     * list.
     */
    private int searchInArrayList(List<Trick> items, int id) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id)
                return i;
        }
        return -1;
    }

    /**
     * Lets the adapter or caller mark which trick a pending permission request is for; an unknown
     * id stores -1, and onStoragePermissionEvent then ignores the event.
     */
    public void setCurrentTrick(int id) {
        currentPosition = searchInArrayList(adapter.getTricksList(), id);
    }

    @Subscribe
    public void onStoragePermissionEvent(StoragePermissionsEvent event) {
        // Does nothing until setCurrentTrick has found a row; only a row on screen is redrawn.
        if (event.isHasPermission()) {
            // The bounds check also covers a list that shrank through onRefresh after
            // currentPosition was recorded.
            if (currentPosition < 0 || currentPosition >= adapter.getTricksList().size()) {
                return;
            }
            Trick data = adapter.getTricksList().get(currentPosition);
            boolean downloaded = FileHelper.getFile().docExists(data.getFile_name());
            //start download
            if (!downloaded) {
                data.setStatus(Trick.Status.IS_DOWNLOADING);
            }
            adapter.setPermission();
            TrickAdapterFav.ViewHolderTrick trick = (TrickAdapterFav.ViewHolderTrick) rvFavTrick.findViewHolderForAdapterPosition(currentPosition);
            if (trick != null) {
                trick.refreshStatus(adapter.getTricksList().get(currentPosition));
            }

            if (!downloaded) {
                // The file is requested from the fixed PDF base address and saved under
                // "Documents/" with the same file name. The trick id is passed along so the
                // resulting DocDownloadEvents map back to this row.
                App.getApp().webApiClient.downloadFromServer("https://api.clinicapp.example/assets/pdfs/" + data.getFile_name(), "Documents/", data.getFile_name(), data.getId());
            }

            if (trick != null) {
                trick.refreshItem(adapter.getTricksList().get(currentPosition));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission state and the visible rows are refreshed on every return to the screen, so
        // status changes made while another screen was in front are shown.
        adapter.setPermission();
        refreshData();

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only holders currently on screen are touched. Each gets both refreshStatus and refreshItem
     * so its status view and item content match the model.
     */
    private void refreshData() {
        for (int i = 0; i < adapter.getTricksList().size(); i++) {
            RecyclerView.ViewHolder holder = rvFavTrick.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TrickAdapterFav.ViewHolderTrick trick = (TrickAdapterFav.ViewHolderTrick) holder;
                trick.refreshStatus(adapter.getTricksList().get(i));
                trick.refreshItem(adapter.getTricksList().get(i));
            }
        }
    }
}
