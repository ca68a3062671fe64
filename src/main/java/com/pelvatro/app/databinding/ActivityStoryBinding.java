/*
 * Wraps the activity_story layout, whose root is a FrameLayout. The single named field
 * storyActivityContainer is that root itself, so bind does no child lookups and only checks for
 * null and casts.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.app.R;

public final class ActivityStoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, so storyActivityContainer == getRoot() is true for every
     * instance; it is not a child view.
     */
    @NonNull
    public final FrameLayout storyActivityContainer;

    private ActivityStoryBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout storyActivityContainer) {
        this.rootView = rootView;
        this.storyActivityContainer = storyActivityContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoryBinding bind(@NonNull View rootView) {
        // Without this check a null would survive both casts below and give a binding whose fields
        // are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // One cast value fills both fields; a root that is not a FrameLayout throws
        // ClassCastException here.
        return new ActivityStoryBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
