/*
 * Lists the bookmarked Medinar records from MedinarsCommandsDB in a vertical RecyclerView and
 * shows a "no favorites" text when that list is null or empty. onCreateView finds the list and the
 * empty-state text. onViewCreated builds the adapter over the current bookmarks and opens
 * MedinarDetailActivity when a card is tapped. The fragment passes itself to the adapter as its
 * RefreshListener, so the adapter can trigger onRefresh, which reloads the bookmarks into the same
 * adapter.
 */
package Fragments;

import DataBase.MedinarsCommandsDB;

import Interfaces.RefreshListener;

import Models.Medinar;

import activities.MedinarDetailActivity;

import adapter.MedinarAdapterFav;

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

public class FavoritesMedinarFragment extends Fragment implements RefreshListener {

    private TextView txtNoFav;
    private LinearLayoutManager layoutManager;
    private MedinarAdapterFav adapter;
    private RecyclerView rvFavMedinar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_medinar, container, false);
        rvFavMedinar = view.findViewById(R.id.fragmentMedinar_rv_fav);
        txtNoFav = view.findViewById(R.id.fragment_txt_noFav);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter only exists from this line on, so checkEmpty must run after it; calling it
        // earlier would dereference a null adapter.
        adapter = new MedinarAdapterFav(getActivity(), MedinarsCommandsDB.getCommands().allBookmarkedMedinars(), new MedinarAdapterFav.OnCardViewClicked() {
            @Override
            public void onClick(Medinar medinar) {
                Bundle b = new Bundle();
                // The tapped item travels as a Serializable under "medinar_detail_bundle",
                // together with a true "api_detail_bundle" flag; these keys have to match what the
                // detail screen reads.
                b.putSerializable("medinar_detail_bundle", medinar);
                b.putBoolean("api_detail_bundle", true);
                App.getApp().ACTIVITY_FRAGMENT.runActivity(MedinarDetailActivity.class, b);
            }
        },this);
        checkEmpty();
        rvFavMedinar.setLayoutManager(layoutManager);
        rvFavMedinar.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null and zero-size lists are treated the same and both show the empty text; a single item is
     * enough to hide it.
     */
    public void checkEmpty() {
        if (adapter.getMedinarslList() == null || adapter.getMedinarslList().size() == 0) {
            txtNoFav.setVisibility(View.VISIBLE);
        } else {
            txtNoFav.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // adapter stays null until onViewCreated has run, so a refresh that arrives before the
        // view exists is ignored instead of crashing.
        if (adapter != null) {
            adapter.setMedinarsList(MedinarsCommandsDB.getCommands().allBookmarkedMedinars());
            // The list is replaced first and the empty check runs afterwards, so the empty text
            // always reflects the freshly loaded bookmarks.
            adapter.notifyDataSetChanged();
            checkEmpty();

        }
    }
}
