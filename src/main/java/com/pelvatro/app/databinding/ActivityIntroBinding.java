/*
 * Binds the activity_intro layout to typed references for a logo image, a PageIndicator, a
 * MaterialButton and a ViewPager under a RelativeLayout root. inflate builds the tree and passes
 * the root to bind. bind looks up each child by id and either returns the filled holder or throws
 * NullPointerException naming the first missing id.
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

public final class ActivityIntroBinding implements ViewBinding {
    /**
     * Exposed through getRoot as RelativeLayout; it is the layout root itself, not one of the
     * looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imvLogo;

    @NonNull
    public final PageIndicator indicator;

    @NonNull
    public final MaterialButton introMBtn;

    @NonNull
    public final ViewPager pager;

    private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvLogo,
            @NonNull PageIndicator indicator, @NonNull MaterialButton introMBtn,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.imvLogo = imvLogo;
        this.indicator = indicator;
        this.introMBtn = introMBtn;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root; when attaching is asked for,
        // the addView below does it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // Only a break reaches the code after this block, because the success path returns inside
        // it.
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

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityIntroBinding((RelativeLayout) rootView, imvLogo, indicator,
                    introMBtn, pager);
        }
        // Example: with imvLogo present but indicator absent, id is R.id.indicator and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
