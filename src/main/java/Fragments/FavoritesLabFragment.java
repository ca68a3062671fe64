/*
 * Lists the labs bookmarked in LabsCommandsDB in a vertical RecyclerView, and shows a
 * no-favourites text when that list is null or empty. The adapter is built in onViewCreated from a
 * fresh database query, with the fragment itself passed as the last argument. onRefresh repeats
 * the query and rechecks emptiness. Tapping a card opens LabDetailActivity with the lab in a
 * Bundle.
 */
package Fragments;

import DataBase.LabsCommandsDB;

import Interfaces.RefreshListener;

import Models.Lab;

import activities.LabDetailActivity;

import adapter.LabAdapterFav;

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

public class FavoritesLabFragment extends Fragment implements RefreshListener {

    private LabAdapterFav adapter;
    private RecyclerView rvFavLab;
    private LinearLayoutManager layoutManager;
    private TextView txtNoFav;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorites_lab, container, false);
        rvFavLab = v.findViewById(R.id.fragmentLab_rv_fav);
        txtNoFav = v.findViewById(R.id.fragment_txt_noFav);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);

        // The list comes from the database each time the view is created, so removed bookmarks do
        // not linger.
        adapter = new LabAdapterFav(getActivity(), LabsCommandsDB.getCommands().allBookmarkedLabs(), new LabAdapterFav.OnCardViewClicked() {
            @Override
            public void onClick(Lab lab) {
                Bundle bundle = new Bundle();
                // LabDetailActivity receives the lab under "lab_detail_bundle" and true under
                // "api_detail_bundle".
                bundle.putSerializable("lab_detail_bundle",lab);
                bundle.putBoolean("api_detail_bundle",true);
                App.getApp().ACTIVITY_FRAGMENT.runActivity(LabDetailActivity.class,bundle);
            }
        },this);

        // Runs after the adapter is built, because checkEmpty reads the adapter's list.
        checkEmpty();
        rvFavLab.setLayoutManager(layoutManager);
        rvFavLab.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Shows the no-favourites text for a null or zero-size list, and hides it otherwise.
     */
    public void checkEmpty(){
        if(adapter.getLabsList()==null || adapter.getLabsList().size()==0){
            txtNoFav.setVisibility(View.VISIBLE);
        }else {
            txtNoFav.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole list with a new database query, redraws every row, and then updates the
     * empty-state text.
     */
    @Override
    public void onRefresh() {
        // The adapter is null before onViewCreated, so an early call does nothing.
        if(adapter!=null){
            adapter.setLabsList(LabsCommandsDB.getCommands().allBookmarkedLabs());
            adapter.notifyDataSetChanged();
            checkEmpty();
        }
    }
}
