/*
 * Keeps references to the activity_shop layout: a ConstraintLayout root with a Guideline, a
 * BottomNavigationView, a FrameLayout and a plain View. inflate builds the tree, and bind looks up
 * the four ids in order. The binding is built only if all four are found; otherwise bind throws a
 * NullPointerException naming the first id that is absent.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.R;

public final class ActivityShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLineH;

    @NonNull
    public final BottomNavigationView shopBottomNav;

    @NonNull
    public final FrameLayout shopFragmentContainer;

    @NonNull
    public final View toolbarShadow;

    /**
     * Fields are set once here. toolbarShadow is typed as plain View, so any view class under that
     * id is accepted.
     */
    private ActivityShopBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLineH,
            @NonNull BottomNavigationView shopBottomNav,
            @NonNull FrameLayout shopFragmentContainer, @NonNull View toolbarShadow) {
        this.rootView = rootView;
        this.guideLineH = guideLineH;
        this.shopBottomNav = shopBottomNav;
        this.shopFragmentContainer = shopFragmentContainer;
        this.toolbarShadow = toolbarShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so root is the layout's own root; when attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is guideLineH, shop_bottomNav, shop_fragment_container, toolbarShadow. For
     * example, if both shop_bottomNav and toolbarShadow are absent, the message names
     * shop_bottomNav.
     */
    @NonNull
    public static ActivityShopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.guideLineH;
            Guideline guideLineH = ViewBindings.findChildViewById(rootView, id);
            if (guideLineH == null) {
                break missingId;
            }

            id = R.id.shop_bottomNav;
            BottomNavigationView shopBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (shopBottomNav == null) {
                break missingId;
            }

            id = R.id.shop_fragment_container;
            FrameLayout shopFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (shopFragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbarShadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            // Cast last, so a root that is not a ConstraintLayout throws ClassCastException only
            // after all four children were found.
            return new ActivityShopBinding((ConstraintLayout) rootView, guideLineH, shopBottomNav,
                    shopFragmentContainer, toolbarShadow);
        }
        // id holds the failed lookup; getResourceName gives the package-qualified form,
        // package:id/name, which is appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
