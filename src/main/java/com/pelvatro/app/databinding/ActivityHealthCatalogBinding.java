/*
 * Binds the activity_health_catalog layout: inflate builds the tree and passes its root to bind,
 * which finds the app bar, three tab items, the tab layout and the collapsing toolbar by id. It
 * wraps them with the root in an immutable holder. The root serves twice, as rootView and as
 * materialCoordinator, so both fields hold the same CoordinatorLayout. If any child is missing,
 * bind stops with a NullPointerException naming that id.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

public final class ActivityHealthCatalogBinding implements ViewBinding {
    /**
     * Same object as materialCoordinator; getRoot returns it typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TabItem catalogHealthTabIHair;

    @NonNull
    public final TabItem catalogHealthTabINail;

    @NonNull
    public final TabItem catalogHealthTabISkin;

    @NonNull
    public final TabLayout catalogHealthTabs;

    /**
     * Not looked up separately: bind assigns the cast root here, so this is the layout's top
     * CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout materialCoordinator;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    /**
     * Private, so instances come only from bind after every child lookup has succeeded.
     */
    private ActivityHealthCatalogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull TabItem catalogHealthTabIHair,
            @NonNull TabItem catalogHealthTabINail, @NonNull TabItem catalogHealthTabISkin,
            @NonNull TabLayout catalogHealthTabs, @NonNull CoordinatorLayout materialCoordinator,
            @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.catalogHealthTabIHair = catalogHealthTabIHair;
        this.catalogHealthTabINail = catalogHealthTabINail;
        this.catalogHealthTabISkin = catalogHealthTabISkin;
        this.catalogHealthTabs = catalogHealthTabs;
        this.materialCoordinator = materialCoordinator;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself; parent still shapes its
        // layout params before the optional addView below.
        View root = inflater.inflate(R.layout.activity_health_catalog, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthCatalogBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // The return sits inside this labeled block, so reaching the code after it means a break
        // left id pointing at the first absent view.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.catalogHealth_tabI_hair;
            TabItem catalogHealthTabIHair = ViewBindings.findChildViewById(rootView, id);
            if (catalogHealthTabIHair == null) {
                break missingId;
            }

            id = R.id.catalogHealth_tabI_nail;
            TabItem catalogHealthTabINail = ViewBindings.findChildViewById(rootView, id);
            if (catalogHealthTabINail == null) {
                break missingId;
            }

            id = R.id.catalogHealth_tabI_skin;
            TabItem catalogHealthTabISkin = ViewBindings.findChildViewById(rootView, id);
            if (catalogHealthTabISkin == null) {
                break missingId;
            }

            id = R.id.catalogHealth_tabs;
            TabLayout catalogHealthTabs = ViewBindings.findChildViewById(rootView, id);
            if (catalogHealthTabs == null) {
                break missingId;
            }

            // The root is taken directly instead of searched for, because findChildViewById looks
            // only among its descendants; the cast fails with ClassCastException if the root is
            // another type.
            CoordinatorLayout materialCoordinator = (CoordinatorLayout) rootView;

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so it is the same instance as
            // materialCoordinator.
            return new ActivityHealthCatalogBinding((CoordinatorLayout) rootView, appBar,
                    catalogHealthTabIHair, catalogHealthTabINail, catalogHealthTabISkin,
                    catalogHealthTabs, materialCoordinator, toolbarLayout);
        }
        // Example: if the three tab items exist but catalogHealth_tabs does not, id is
        // R.id.catalogHealth_tabs and its resource name goes into the message; toolbar_layout is
        // then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
