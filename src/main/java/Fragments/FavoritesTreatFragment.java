/*
 * Lists the bookmarked Treat records from TreatCommandsDB in a vertical RecyclerView and toggles a
 * "no favorites" text based on whether that list has items. The views are found in onCreateView,
 * and the adapter is created in onViewCreated with a click handler that opens TreatDetailActivity.
 * The fragment is given to the adapter as its RefreshListener, and onRefresh reloads the bookmarks
 * and rechecks the empty state.
 */
package Fragments;

import DataBase.TreatCommandsDB;

import Interfaces.RefreshListener;

import Models.Treat;

import activities.TreatDetailActivity;

import adapter.TreatAdapterFav;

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

public class FavoritesTreatFragment extends Fragment implements RefreshListener {

    private TextView txtNoFav;
    private LinearLayoutManager layoutManager;
    private TreatAdapterFav adapter;
    private RecyclerView rvFavTreat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_treat, container, false);
        rvFavTreat = view.findViewById(R.id.fragmentTreat_rv_fav);
        txtNoFav = view.findViewById(R.id.fragment_txt_noFav);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // checkEmpty reads the adapter's list, so it must not run before this assignment.
        adapter = new TreatAdapterFav(getActivity(), TreatCommandsDB.getCommands().allBookmarkedTreats(), new TreatAdapterFav.OnCardViewClicked() {
            @Override
            public void onClick(Treat treat) {
                Bundle b = new Bundle();
                // The treat goes into the bundle as a Serializable under "treat_detail_bundle",
                // with a true "api_detail_bundle" flag; the detail screen expects these keys.
                b.putSerializable("treat_detail_bundle", treat);
                b.putBoolean("api_detail_bundle", true);
                App.getApp().ACTIVITY_FRAGMENT.runActivity(TreatDetailActivity.class, b);
            }
        },this);
        checkEmpty();
        rvFavTreat.setLayoutManager(layoutManager);
        rvFavTreat.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null and empty lists both show the empty text; any non-empty list hides it.
     */
    public void checkEmpty() {
        if (adapter.getTreatsList() == null || adapter.getTreatsList().size() == 0) {
            txtNoFav.setVisibility(View.VISIBLE);
        } else {
            txtNoFav.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The null check covers calls that arrive before onViewCreated has created the adapter.
        if (adapter != null) {
            adapter.setTreatsList(TreatCommandsDB.getCommands().allBookmarkedTreats());
            // Every row is redrawn and then the empty text is re-evaluated against the new list
            // size.
            adapter.notifyDataSetChanged();
            checkEmpty();

        }
    }
}
