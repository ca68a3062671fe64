/*
 * Shows the title, hint and items from the newInstance arguments in a RecyclerView whose rows
 * mirror the shown list. onViewCreated reads the arguments, wires the adapter and a text watcher,
 * then filters with an empty query so every item shows at once; each later edit rebuilds shown and
 * refreshes the rows. A row tap routes the item by its runtime type to the province or city
 * listener, which the host sets after creating the fragment.
 */
package com.pelvatro.app.features.core.presentation.components.listSearchSelector;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.databinding.FragmentListSelectorBinding;
import com.pelvatro.app.databinding.ItemDropdownBinding;
import com.pelvatro.app.features.core.presentation.components.listSearchSelector.interfaces.OnSelectItem;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.City;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picker over a list of provinces or cities. Typing filters the names; a tapped row
 * goes to the matching listener, and the caller closes the picker. The close icon pops it.
 */
public class ListSelectorFragment extends Fragment {

    private static final String TITLE_ARGS = "title-args";
    private static final String HINT_ARGS = "hint-args";
    private static final String ITEMS_ARGS = "items-args";

    private FragmentListSelectorBinding binding;
    /**
     * Either listener may stay null; select then ignores taps on items of that type.
     */
    private OnSelectItem<Province> onSelectProvince;
    private OnSelectItem<City> onSelectCity;
    /**
     * Starts empty so filtering works when the arguments hold no list.
     */
    private List<?> items = new ArrayList<>();
    private final List<Object> shown = new ArrayList<>();

    /**
     * The items are Province or City objects; they go into the arguments, so they survive the
     * fragment being recreated (the listeners do not).
     */
    public static ListSelectorFragment newInstance(String title, String hint, ArrayList<?> items) {
        ListSelectorFragment fragment = new ListSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_ARGS, title);
        bundle.putString(HINT_ARGS, hint);
        bundle.putSerializable(ITEMS_ARGS, items);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnSelectProvince(OnSelectItem<Province> onSelectProvince) {
        this.onSelectProvince = onSelectProvince;
    }

    public void setOnSelectCity(OnSelectItem<City> onSelectCity) {
        this.onSelectCity = onSelectCity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentListSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the title and hint stay unset and items stays empty, so the list is
        // blank.
        if (args != null) {
            binding.txtTitle.setText(args.getString(TITLE_ARGS));
            binding.aEditText.setHint(args.getString(HINT_ARGS));
            Object list = args.getSerializable(ITEMS_ARGS);
            // A value that is not a List is ignored, keeping the empty list.
            if (list instanceof List) items = (List<?>) list;
        }
        // Pops the parent manager's top back-stack entry, which closes the picker only when it was
        // added as that entry.
        binding.aImgClose.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.aEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are dropped, so " ar " filters as "ar".
                filter(s.toString().trim());
            }
        });
        filter("");
    }

    /**
     * Provinces show getName and cities getName_fa; anything else shows its toString, or "null"
     * for a null item.
     */
    private static String nameOf(Object item) {
        if (item instanceof Province) return ((Province) item).getName();
        if (item instanceof City) return ((City) item).getName_fa();
        return String.valueOf(item);
    }

    /**
     * Keeps the items whose name contains the query; an empty query keeps all.
     */
    private void filter(String query) {
        shown.clear();
        for (Object item : items) {
            String name = nameOf(item);
            // contains is case-sensitive, and an item with a null name shows only for the empty
            // query; for example the query "ar" keeps "Karaj" but not "ARAK".
            if (query.isEmpty() || (name != null && name.contains(query))) shown.add(item);
        }
        // Every row is rebound, since old and new contents are not diffed.
        adapter.notifyDataSetChanged();
    }

    private void select(Object item) {
        if (item instanceof Province && onSelectProvince != null) onSelectProvince.onSelect((Province) item);
        if (item instanceof City && onSelectCity != null) onSelectCity.onSelect((City) item);
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(ItemDropdownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The row's root view must be a TextView, as the next line casts it.
            Object item = shown.get(position);
            ((TextView) holder.itemView).setText(nameOf(item));
            // The listener is replaced on each bind, so a recycled row hands over the item it now
            // shows.
            holder.itemView.setOnClickListener(v -> select(item));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null;
    }
}
