/*
 * Binds the activity_filter_item layout to typed references for its five looked-up child views.
 * inflate builds the view tree and hands its root to bind, and a caller holding an already
 * inflated root can call bind directly, so both paths pass the same checks. bind either returns an
 * immutable holder whose fields are all non-null or throws NullPointerException naming the first
 * child id it could not find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvatro.app.R;

public final class ActivityFilterItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
     * rather than plain View.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView ffilterItemRv;

    @NonNull
    public final NestedScrollView filterItemNested;

    @NonNull
    public final SpinKitView filterItemSpinkit;

    @NonNull
    public final TextView filterItemTxtSearch;

    /**
     * Private, so every instance comes from bind after each child lookup has returned non-null.
     */
    private ActivityFilterItemBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull RecyclerView ffilterItemRv,
            @NonNull NestedScrollView filterItemNested,
            @NonNull SpinKitView filterItemSpinkit, @NonNull TextView filterItemTxtSearch) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ffilterItemRv = ffilterItemRv;
        this.filterItemNested = filterItemNested;
        this.filterItemSpinkit = filterItemSpinkit;
        this.filterItemTxtSearch = filterItemTxtSearch;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is not attached and gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent; a given parent still supplies the layout params, and attaching is left to
        // the addView below.
        View root = inflater.inflate(R.layout.activity_filter_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // The success path returns from inside this labeled block, so the lines after it run only
        // after a break, with id holding the view that was not found.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.ffilterItem_rv;
            RecyclerView ffilterItemRv = ViewBindings.findChildViewById(rootView, id);
            if (ffilterItemRv == null) {
                break missingId;
            }

            id = R.id.filterItem_nested;
            NestedScrollView filterItemNested = ViewBindings.findChildViewById(rootView, id);
            if (filterItemNested == null) {
                break missingId;
            }

            id = R.id.filterItem_spinkit;
            SpinKitView filterItemSpinkit = ViewBindings.findChildViewById(rootView, id);
            if (filterItemSpinkit == null) {
                break missingId;
            }

            id = R.id.filterItem_txt_search;
            TextView filterItemTxtSearch = ViewBindings.findChildViewById(rootView, id);
            if (filterItemTxtSearch == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
            return new ActivityFilterItemBinding((CoordinatorLayout) rootView, appBar,
                    ffilterItemRv, filterItemNested, filterItemSpinkit, filterItemTxtSearch);
        }
        // Example: if app_bar is found but ffilterItem_rv is not, id still holds
        // R.id.ffilterItem_rv, and getResourceName turns it into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
