/*
 * Binds the activity_intro_new layout to a logo, a PageIndicator, a ViewPager and three
 * MaterialButtons, including intro_mBtn_next and intro_mBtn_previous, under a RelativeLayout root.
 * inflate passes the inflated root to bind. bind checks all six children in a fixed order and
 * builds the holder only when each is found. Otherwise it throws NullPointerException with the
 * missing id's resource name.
 */
package com.pelvatro.app.databinding;

import CustomController.Intro.PageIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

public final class ActivityIntroNewBinding implements ViewBinding {
    /**
     * Returned by getRoot as RelativeLayout; it is not among the six children bind searches for.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imvLogo;

    @NonNull
    public final PageIndicator indicator;

    @NonNull
    public final MaterialButton introMBtn;

    /**
     * Each of the three MaterialButton fields is bound to its own id, so none of them is null once
     * bind returns.
     */
    @NonNull
    public final MaterialButton introMBtnNext;

    @NonNull
    public final MaterialButton introMBtnPrevious;

    @NonNull
    public final ViewPager pager;

    /**
     * Private; bind is the only caller, after all six lookups succeed.
     */
    private ActivityIntroNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvLogo,
            @NonNull PageIndicator indicator, @NonNull MaterialButton introMBtn,
            @NonNull MaterialButton introMBtnNext, @NonNull MaterialButton introMBtnPrevious,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.imvLogo = imvLogo;
        this.indicator = indicator;
        this.introMBtn = introMBtn;
        this.introMBtnNext = introMBtnNext;
        this.introMBtnPrevious = introMBtnPrevious;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view stays unattached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is what comes back; parent only lends layout
        // params until addView attaches it.
        View root = inflater.inflate(R.layout.activity_intro_new, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroNewBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // The return is inside this labeled block, so code after it runs only after a break.
        missingId: {
            id = R.id.imvLogo;
            ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
            if (imvLogo == null) {
                break missingId;
            }

            id = R.id.indicator;
            PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.intro_mBtn;
            MaterialButton introMBtn = ViewBindings.findChildViewById(rootView, id);
            if (introMBtn == null) {
                break missingId;
            }

            id = R.id.intro_mBtn_next;
            MaterialButton introMBtnNext = ViewBindings.findChildViewById(rootView, id);
            if (introMBtnNext == null) {
                break missingId;
            }

            id = R.id.intro_mBtn_previous;
            MaterialButton introMBtnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (introMBtnPrevious == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            return new ActivityIntroNewBinding((RelativeLayout) rootView, imvLogo, indicator,
                    introMBtn, introMBtnNext, introMBtnPrevious, pager);
        }
        // Example: if intro_mBtn_next is found but intro_mBtn_previous is not, id holds
        // R.id.intro_mBtn_previous and the thrown message names it; pager is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
