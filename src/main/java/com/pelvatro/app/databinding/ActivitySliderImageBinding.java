/*
 * Keeps references to the activity_slider_image layout: a ConstraintLayout root holding a
 * ViewPagerFixed and an AppCompatImageView. inflate builds the tree and calls bind, which looks up
 * slider_viewpaegr then zoomImage_aImg_close. bind builds the binding only if both exist and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.pelvatro.app.databinding;

import CustomController.ViewPagerFixed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class ActivitySliderImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name follows the resource id slider_viewpaegr; bind depends on
     * R.id.slider_viewpaegr, so changing the id in the layout requires changing that reference
     * too.
     */
    @NonNull
    public final ViewPagerFixed sliderViewpaegr;

    @NonNull
    public final AppCompatImageView zoomImageAImgClose;

    /**
     * Private, so the two child fields are set only by bind after both lookups succeed.
     */
    private ActivitySliderImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPagerFixed sliderViewpaegr,
            @NonNull AppCompatImageView zoomImageAImgClose) {
        this.rootView = rootView;
        this.sliderViewpaegr = sliderViewpaegr;
        this.zoomImageAImgClose = zoomImageAImgClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySliderImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySliderImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as this layout's root; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_slider_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if both children are absent, the loop stops at slider_viewpaegr and the message
     * names it, never reaching zoomImage_aImg_close.
     */
    @NonNull
    public static ActivitySliderImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.slider_viewpaegr;
            ViewPagerFixed sliderViewpaegr = ViewBindings.findChildViewById(rootView, id);
            if (sliderViewpaegr == null) {
                break missingId;
            }

            id = R.id.zoomImage_aImg_close;
            AppCompatImageView zoomImageAImgClose = ViewBindings.findChildViewById(rootView, id);
            if (zoomImageAImgClose == null) {
                break missingId;
            }

            // Cast runs last; a root that is not a ConstraintLayout throws ClassCastException even
            // when both children were found.
            return new ActivitySliderImageBinding((ConstraintLayout) rootView, sliderViewpaegr,
                    zoomImageAImgClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
