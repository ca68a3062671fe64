/*
 * Shows a list of KeyValue entries in a vertical RecyclerView inside a fragment. newInstance packs
 * the list into the argument bundle, and onCreate reads it back under the same key. onCreateView
 * inflates the binding, and onViewCreated wires a KeyValueAdapter whose link callback opens a
 * WebViewBottomSheet with the clicked url. The list field and the binding carry state between
 * these lifecycle steps, so the view setup relies on onCreate having run first.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail;

import Models.KeyValue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvatro.app.databinding.FragmentKeyValuesBinding;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter.KeyValueAdapter;
import com.pelvatro.app.features.feature_shop.presentation.WebViewBottomSheet;

import java.io.Serializable;
import java.util.List;

public class KeyValuesFragmnet extends Fragment {
    private List<KeyValue> list;
    private FragmentKeyValuesBinding binding;

    /**
     * The list must be a Serializable implementation such as ArrayList, or the cast throws
     * ClassCastException; the key must match the one read in onCreate.
     */
    public static KeyValuesFragmnet newInstance(List<KeyValue> list) {
        Bundle args = new Bundle();
        args.putSerializable("kayValuesArgs", (Serializable) list);
        KeyValuesFragmnet fragment = new KeyValuesFragmnet();
        fragment.setArguments(args);
        return fragment;
    }

    public KeyValuesFragmnet() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or an empty bundle, list stays null and is handed to the adapter as
        // it is.
        if (getArguments() != null && !getArguments().isEmpty()) {
            list = (List<KeyValue>) getArguments().getSerializable("kayValuesArgs");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKeyValuesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        KeyValueAdapter adapter = new KeyValueAdapter(getContext(), list, url -> WebViewBottomSheet.newInstance(url).show(getChildFragmentManager(), null));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Turning off nested scrolling lets an enclosing scrolling parent handle the scroll
        // instead of the list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules a fresh layout pass each time the fragment resumes, so the root is measured
        // again with its current content.
        binding.getRoot().requestLayout();
    }
}
