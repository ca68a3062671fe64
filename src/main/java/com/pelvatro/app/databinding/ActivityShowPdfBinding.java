/*
 * Wraps the activity_show_pdf layout, exposing only its RelativeLayout root and no child fields,
 * so bind performs no id lookups.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.app.R;

public final class ActivityShowPdfBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityShowPdfBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowPdfBinding bind(@NonNull View rootView) {
        // With no lookups to touch rootView, a null would pass the cast below silently and yield a
        // binding whose getRoot returns null; this check makes it fail at once instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException here.
        return new ActivityShowPdfBinding((RelativeLayout) rootView);
    }
}
