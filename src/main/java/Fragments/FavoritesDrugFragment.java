/*
 * Lists the drugs bookmarked in DrugCommandsDB in a vertical RecyclerView, and shows a
 * no-favourites text when that list is null or empty. The adapter is built in onViewCreated from a
 * fresh database query, with the fragment itself passed as the last argument. onRefresh repeats
 * the query and rechecks emptiness. Tapping a card opens DrugDetailActivity with the drug in a
 * Bundle.
 */
package Fragments;

import DataBase.DrugCommandsDB;

import Interfaces.RefreshListener;

import Models.Drug;

import activities.DrugDetailActivity;

import adapter.DrugAdapterFav;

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

public class FavoritesDrugFragment extends Fragment implements RefreshListener {

    private DrugAdapterFav adapter;
    private RecyclerView rvFavDrug;
    private LinearLayoutManager layoutManager;
    private TextView txtNoFav;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorites_drug, container, false);
        rvFavDrug = v.findViewById(R.id.fragmentDrug_rv_fav);
        txtNoFav = v.findViewById(R.id.fragment_txt_noFav);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);

        // The list comes from the database, not from an earlier list, so it reflects bookmarks as
        // they stand when the view is created.
        adapter = new DrugAdapterFav(getActivity(), DrugCommandsDB.getCommands().allBookmarkedDrugs(), new DrugAdapterFav.OnCardViewClicked() {
            @Override
            public void onClick(Drug drug) {
                Bundle bundle = new Bundle();
                // DrugDetailActivity receives the drug under "drug_bundle" and true under
                // "api_detail_bundle".
                bundle.putSerializable("drug_bundle",drug);
                bundle.putBoolean("api_detail_bundle",true);
                App.getApp().ACTIVITY_FRAGMENT.runActivity(DrugDetailActivity.class,bundle);
            }
        },this);

        // Runs after the adapter is built, because checkEmpty reads the adapter's list.
        checkEmpty();
        rvFavDrug.setLayoutManager(layoutManager);
        rvFavDrug.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Shows the no-favourites text for a null or zero-size list, and hides it otherwise.
     */
    public void checkEmpty(){
        if(adapter.getDrugsList()==null || adapter.getDrugsList().size()==0){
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
            adapter.setDrugsList(DrugCommandsDB.getCommands().allBookmarkedDrugs());
            adapter.notifyDataSetChanged();
            checkEmpty();
        }
    }
}
