/*
 * Lists the bookmarked Tutorial records from TutorialsCommandsDB in a vertical RecyclerView with a
 * "no favorites" text for a null or empty list. onViewCreated creates the adapter, which opens
 * ShowVideoActivity for a tapped tutorial and receives this fragment as its RefreshListener.
 * onRefresh reloads the bookmarks into the same adapter and rechecks the empty state.
 * setCurrentTuotrial maps a tutorial id to its row index in the adapter's list by a linear id
 * search.
 */
package Fragments;

import DataBase.TutorialsCommandsDB;

import Interfaces.RefreshListener;

import Models.Tutorial;

import activities.ShowVideoActivity;

import adapter.TutorialsAdapterFav;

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

public class FavoritesTutorialFragment extends Fragment implements RefreshListener {

    private int position;
    private TextView txtNoFav;
    /**
     * An int field, so it is 0 until setCurrentTuotrial runs and stores either a found index or
     * -1.
     */
    private int currentPosition;
    private LinearLayoutManager layoutManager;
    private TutorialsAdapterFav adapter;
    private RecyclerView rvFavTutorial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_tutorial, container, false);
        rvFavTutorial = view.findViewById(R.id.fragmentTutorial_rv_fav);
        txtNoFav = view.findViewById(R.id.fragment_txt_noFav);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter must exist before checkEmpty runs, which is why the empty check follows this
        // construction.
        adapter = new TutorialsAdapterFav(getActivity(), TutorialsCommandsDB.getCommands().allBookmarked(), new TutorialsAdapterFav.OnShowButtonClick() {
            @Override
            public void onClick(Tutorial tutorial) {
                Bundle b = new Bundle();
                // The tutorial is sent as a Serializable under "tutorial_bundle" with a true
                // "api_detail_bundle" flag for the video screen.
                b.putSerializable("tutorial_bundle", tutorial);
                b.putBoolean("api_detail_bundle", true);
                App.getApp().ACTIVITY_FRAGMENT.runActivity(ShowVideoActivity.class, b);
            }
        },this);
        checkEmpty();
        rvFavTutorial.setLayoutManager(layoutManager);
        rvFavTutorial.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null and zero-length lists both show the empty text; any item hides it.
     */
    public void checkEmpty() {
        if (adapter.getTutorialList() == null || adapter.getTutorialList().size() == 0) {
            txtNoFav.setVisibility(View.VISIBLE);
        } else {
            txtNoFav.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is null before onViewCreated, so an early refresh is skipped.
        if (adapter != null) {
            adapter.setTutorialList(TutorialsCommandsDB.getCommands().allBookmarked());
            adapter.notifyDataSetChanged();
            checkEmpty();
        }
    }

    /**
     * Returns the index of the first tutorial whose id matches, or -1 when none does, including
     * for an empty list.
     */
    private int searchInArrayList(List<Tutorial> items, int id) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id)
                return i;
        }
        return -1;
    }

    /**
     * Reads the adapter's list, so it must only be called after onViewCreated has created the
     * adapter.
     */
    public void setCurrentTuotrial(int id) {
        currentPosition = searchInArrayList(adapter.getTutorialList(), id);

    }
}
