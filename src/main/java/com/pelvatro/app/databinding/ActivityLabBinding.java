/*
 * Binds the activity_lab layout, rooted at a ConstraintLayout, to typed references for its nine
 * looked-up child views. inflate builds the tree and passes the root to bind, which searches for
 * those children by id in a fixed order. bind also stores the root a second time as lyt. If a
 * child is missing, bind throws NullPointerException with that id's resource name; otherwise all
 * of the holder's fields are non-null.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

public final class ActivityLabBinding implements ViewBinding {
    /**
     * Same object as lyt; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerViewPager labRVpBanner;

    @NonNull
    public final RecyclerView labRv;

    @NonNull
    public final SpinKitView labSpinkit;

    @NonNull
    public final TabLayout labTabLytCategory;

    @NonNull
    public final TextView labTxtSearch;

    /**
     * Set by bind from the cast root, not from a lookup, so it is the same instance as rootView.
     */
    @NonNull
    public final ConstraintLayout lyt;

    @NonNull
    public final RelativeLayout lytMsg;

    @NonNull
    public final MotionLayout motion;

    @NonNull
    public final MaterialButton serachMBtnSendToSupport;

    /**
     * Private; only bind constructs it, after all nine lookups succeed.
     */
    private ActivityLabBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull RecyclerViewPager labRVpBanner, @NonNull RecyclerView labRv,
            @NonNull SpinKitView labSpinkit, @NonNull TabLayout labTabLytCategory,
            @NonNull TextView labTxtSearch, @NonNull ConstraintLayout lyt,
            @NonNull RelativeLayout lytMsg, @NonNull MotionLayout motion,
            @NonNull MaterialButton serachMBtnSendToSupport) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.labRVpBanner = labRVpBanner;
        this.labRv = labRv;
        this.labSpinkit = labSpinkit;
        this.labTabLytCategory = labTabLytCategory;
        this.labTxtSearch = labTxtSearch;
        this.lyt = lyt;
        this.lytMsg = lytMsg;
        this.motion = motion;
        this.serachMBtnSendToSupport = serachMBtnSendToSupport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a given parent only supplies
        // layout params until addView attaches it.
        View root = inflater.inflate(R.layout.activity_lab, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLabBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // The success path returns inside this labeled block, so the code after it is reached only
        // by a break, with id naming the first absent view.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.lab_rVp_banner;
            RecyclerViewPager labRVpBanner = ViewBindings.findChildViewById(rootView, id);
            if (labRVpBanner == null) {
                break missingId;
            }

            id = R.id.lab_rv;
            RecyclerView labRv = ViewBindings.findChildViewById(rootView, id);
            if (labRv == null) {
                break missingId;
            }

            id = R.id.lab_spinkit;
            SpinKitView labSpinkit = ViewBindings.findChildViewById(rootView, id);
            if (labSpinkit == null) {
                break missingId;
            }

            id = R.id.lab_tabLyt_category;
            TabLayout labTabLytCategory = ViewBindings.findChildViewById(rootView, id);
            if (labTabLytCategory == null) {
                break missingId;
            }

            id = R.id.lab_txt_search;
            TextView labTxtSearch = ViewBindings.findChildViewById(rootView, id);
            if (labTxtSearch == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById searches only below it; this
            // cast needs the root to be a ConstraintLayout or it throws ClassCastException.
            ConstraintLayout lyt = (ConstraintLayout) rootView;

            id = R.id.lytMsg;
            RelativeLayout lytMsg = ViewBindings.findChildViewById(rootView, id);
            if (lytMsg == null) {
                break missingId;
            }

            id = R.id.motion;
            MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
            if (motion == null) {
                break missingId;
            }

            id = R.id.serach_mBtn_sendToSupport;
            MaterialButton serachMBtnSendToSupport = ViewBindings.findChildViewById(rootView, id);
            if (serachMBtnSendToSupport == null) {
                break missingId;
            }

            // rootView and lyt receive the same ConstraintLayout instance.
            return new ActivityLabBinding((ConstraintLayout) rootView, appBar, labRVpBanner, labRv,
                    labSpinkit, labTabLytCategory, labTxtSearch, lyt, lytMsg, motion,
                    serachMBtnSendToSupport);
        }
        // Example: if every view up to lab_txt_search is found but lytMsg is missing, id is
        // R.id.lytMsg and the message names it; later ids such as motion are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
