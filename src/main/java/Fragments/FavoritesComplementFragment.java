/*
 * Shows the complements bookmarked in ComplementsCommandsDB as a vertical list and keeps each
 * row's download state current. The fragment registers on the default EventBus in onCreateView and
 * unregisters in onDestroyView. The adapter is built in onViewCreated, and onResume and onRefresh
 * redraw rows or reload the list from it. DocDownloadEvents update the matching Complement's
 * status and progress by id. A StoragePermissionsEvent starts the download for the row chosen
 * earlier through setCurrentComplement. Tapping a row opens ShowPdfActivity with the complement in
 * a Bundle.
 */
package Fragments;

import DataBase.ComplementsCommandsDB;

import Events.DocDownloadEvent;
import Events.StoragePermissionsEvent;

import Helpers.FileHelper;
import Helpers.ToastHelper;

import Interfaces.RefreshListener;

import Models.Complement;

import activities.ShowPdfActivity;

import adapter.ComplementAdapterFav;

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

public class FavoritesComplementFragment extends Fragment implements RefreshListener {

    private ComplementAdapterFav adapter;
    private RecyclerView rvFavComplement;
    private LinearLayoutManager layoutManager;
    private TextView txtNofav;
    /**
     * Index of the row chosen by setCurrentComplement. It stays -1 until a matching id is found,
     * and while it is -1 permission events are ignored.
     */
    private int currentPosition = -1;
    /**
     * Index matched by the latest DocDownloadEvent. It is overwritten on every event and used only
     * inside that handler.
     */
    private int position;

    /**
     * Registering here pairs with unregistering in onDestroyView, so the subscription lasts
     * exactly as long as the view. Events arriving before onViewCreated would find no adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorites_complement, container, false);
        rvFavComplement = v.findViewById(R.id.fragmentComplement_rv_fav);
        txtNofav = v.findViewById(R.id.fragment_txt_noFav);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        // The adapter starts from a fresh database query of bookmarked complements. The fragment
        // passes itself as the last argument, so the adapter can reach onRefresh.
        adapter = new ComplementAdapterFav(getActivity(), DataBase.ComplementsCommandsDB.getCommands().allBookmarked(), new ComplementAdapterFav.OnShowButtonClick() {

            @Override
            public void onClick(Complement complement) {

                Bundle bundle = new Bundle();
                // ShowPdfActivity receives the complement under "complement_bundle" and the string
                // "complements" under "type".
                bundle.putSerializable("complement_bundle",complement);
                bundle.putString("type","complements");
                App.getApp().ACTIVITY_FRAGMENT.runActivity(ShowPdfActivity.class,bundle);
            }
        },this);

        // Runs after the adapter exists, because checkEmpty reads the adapter's list.
        checkEmpty();
        rvFavComplement.setLayoutManager(layoutManager);
        rvFavComplement.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the no-favourites text when the adapter's list is null or empty, and hides it
     * otherwise.
     */
    public void checkEmpty(){
        if(adapter.getComplementsList()==null || adapter.getComplementsList().size()==0){
            txtNofav.setVisibility(View.VISIBLE);
        }else {
            txtNofav.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is null until onViewCreated has run, so an early refresh does nothing.
        if(adapter!=null){
            adapter.setComplementsList(ComplementsCommandsDB.getCommands().allBookmarked());
            adapter.notifyDataSetChanged();
            checkEmpty();
        }

    }

    @Subscribe
    public void onDownloadDocEvent(DocDownloadEvent event){

        // Matches the event to a row by complement id, not by index. The download may belong to a
        // complement that is not bookmarked.
        position = searchInArrayList(adapter.getComplementsList(),event.getId());
        // the download may belong to an item that is not in the favorites list
        if(position == -1)
            return;
        if(!event.isHasError()){
            // A row counts as done only when progress is 100 and loaded is true. For example,
            // progress 100 with loaded false still takes the else branch and records
            // IS_DOWNLOADING with progress 100.
            if(event.getProgress()==100 && event.isLoaded()){
                adapter.getComplementsList().get(position).setStatus(Complement.Status.DOWNLODED);
            }else {
                adapter.getComplementsList().get(position).setStatus(Complement.Status.IS_DOWNLOADING);
                adapter.getComplementsList().get(position).setProgress(event.getProgress());
                adapter.getComplementsList().get(position).setDownloadedBytes(event.getBytesDownloaded());
                adapter.getComplementsList().get(position).setTotalBytes(event.getTotalBytes());
            }
        }else {
            // On error the row returns to NOT_DOWNLODED. A non-empty message is shown as a toast,
            // and any file already written is removed according to the complement's type.
            adapter.getComplementsList().get(position).setStatus(Complement.Status.NOT_DOWNLODED);
            if(!event.getMessage().equals(""))
                ToastHelper.getToast().toastError(event.getMessage(),true);
            // A "doc" type deletes through deleteDocFile and a "vid" type through deleteVideoFile,
            // both compared ignoring case. Any other type deletes nothing.
            if(adapter.getComplementsList().get(position).getType().equalsIgnoreCase("doc")){
                FileHelper.getFile().deleteDocFile(getActivity(),adapter.getComplementsList().get(position).getFile_name());
            }
            if(adapter.getComplementsList().get(position).getType().equalsIgnoreCase("vid")){
                FileHelper.getFile().deleteVideoFile(getActivity(),adapter.getComplementsList().get(position).getFile_name());
            }
        }
        // The holder is null when the row is off screen. In that case only the model changes, and
        // the new state is drawn when the row is next bound.
        ComplementAdapterFav.ViewHolderComplement viewHolderComplement= (ComplementAdapterFav.ViewHolderComplement) rvFavComplement.findViewHolderForAdapterPosition(position);
        if(viewHolderComplement != null)
            viewHolderComplement.refreshItem(adapter.getComplementsList().get(position));
    }

    /**
     * Linear scan that returns the index of the first complement with this id, or -1 if none
     * matches or the list is empty.
     */
    private int searchInArrayList(List<Complement> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id)
                return i;
        }
        return -1;
    }

    /**
     * Stores a list index, not the id, for onStoragePermissionEvent to use later. Set it before
     * the permission result arrives.
     */
    public void setCurrentComplement(int id){
        currentPosition = searchInArrayList(adapter.getComplementsList(),id);
    }

    @Subscribe
    public void onStoragePermissionEvent(StoragePermissionsEvent event ){
        // Does nothing until setCurrentComplement has found a row; only a row on screen is redrawn.
        if(event.isHasPermission()){
            // The bounds are rechecked because onRefresh can replace the list with a shorter one
            // after the index was stored.
            if(currentPosition < 0 || currentPosition >= adapter.getComplementsList().size())
                return;
            Complement complementRes = adapter.getComplementsList().get(currentPosition);
            // If the document file already exists, the status is left as is and no download
            // starts.
            boolean downloaded = FileHelper.getFile().docExists(complementRes.getFile_name());
            if(!downloaded)
                complementRes.setStatus(Complement.Status.IS_DOWNLOADING);
            // Tells the adapter that permission is now held, before the row's status is redrawn.
            adapter.setPermission();
            ComplementAdapterFav.ViewHolderComplement viewHolderComplement = (ComplementAdapterFav.ViewHolderComplement) rvFavComplement.findViewHolderForAdapterPosition(currentPosition);
            if(viewHolderComplement != null)
                viewHolderComplement.refreshStatus(adapter.getComplementsList().get(currentPosition));

            // Downloads into "Documents/" under the complement's file name. The complement's id is
            // passed so that the DocDownloadEvents that follow can be matched by
            // searchInArrayList.
            if(!downloaded){
                App.getApp().webApiClient.downloadFromServer("https://api.health-docs.example/assets/pdfs/" + complementRes.getFile_name(),
                         "Documents/", complementRes.getFile_name(), complementRes.getId());
            }
            if(viewHolderComplement != null)
                viewHolderComplement.refreshItem(adapter.getComplementsList().get(currentPosition));
        }

    }

    /**
     * onResume runs after onViewCreated, so the adapter exists here. The permission state is
     * refreshed first, and then visible rows are redrawn from the models.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.setPermission();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching views that are being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Redraws only the rows that have a view holder, meaning rows on screen. Their status and then
     * their content are refreshed from the models, without reloading the list from the database.
     */
    private void refreshData() {


        for (int i = 0; i < adapter.getComplementsList().size(); i++) {
            // Find the ViewHolder at the current position
            RecyclerView.ViewHolder viewHolder = rvFavComplement.findViewHolderForAdapterPosition(i);

            // Check if the ViewHolder is not null (item is visible)
            if (viewHolder != null) {
                ComplementAdapterFav.ViewHolderComplement viewHolderComplement = (ComplementAdapterFav.ViewHolderComplement) viewHolder;
                viewHolderComplement.refreshStatus(adapter.getComplementsList().get(i));
                viewHolderComplement.refreshItem(adapter.getComplementsList().get(i));
            }
        }
    }

}
