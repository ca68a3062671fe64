/*
 * Keeps references to the activity_show_medinar layout: a ConstraintLayout root and eight
 * children. These are a LinearLayout, a SimpleExoPlayerView, two AppCompatImageViews, an EditText,
 * a FrameLayout, a RelativeLayout and a SpinKitView. Both inflate overloads funnel into bind,
 * which looks up the eight ids in a fixed order and creates the binding only when every one is
 * present. The first absent id ends in a NullPointerException with that id's resource name.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.pelvatro.app.R;

public final class ActivityShowMedinarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout lyt;

    /**
     * Looked up under the player_view id, the same id ActivityShowVideoBinding uses, so each of
     * the two layouts must hold a SimpleExoPlayerView under that id.
     */
    @NonNull
    public final SimpleExoPlayerView playerView;

    @NonNull
    public final AppCompatImageView showMedinarAImgLive;

    @NonNull
    public final AppCompatImageView showMedinarAImgSendQuestion;

    @NonNull
    public final EditText showMedinarEdtQuestion;

    @NonNull
    public final FrameLayout showMedinarFrame;

    @NonNull
    public final RelativeLayout showMedinarLytQuestion;

    @NonNull
    public final SpinKitView showMedinarSpinkitSendQuestion;

    /**
     * Private and reached only from bind, so all eight fields are non-null views found under
     * rootView.
     */
    private ActivityShowMedinarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lyt,
            @NonNull SimpleExoPlayerView playerView, @NonNull AppCompatImageView showMedinarAImgLive,
            @NonNull AppCompatImageView showMedinarAImgSendQuestion,
            @NonNull EditText showMedinarEdtQuestion, @NonNull FrameLayout showMedinarFrame,
            @NonNull RelativeLayout showMedinarLytQuestion,
            @NonNull SpinKitView showMedinarSpinkitSendQuestion) {
        this.rootView = rootView;
        this.lyt = lyt;
        this.playerView = playerView;
        this.showMedinarAImgLive = showMedinarAImgLive;
        this.showMedinarAImgSendQuestion = showMedinarAImgSendQuestion;
        this.showMedinarEdtQuestion = showMedinarEdtQuestion;
        this.showMedinarFrame = showMedinarFrame;
        this.showMedinarLytQuestion = showMedinarLytQuestion;
        this.showMedinarSpinkitSendQuestion = showMedinarSpinkitSendQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowMedinarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowMedinarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root. A non-null parent
        // only contributes layout params unless attachToParent is true, which requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.activity_show_medinar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of lookups is lyt, player_view, showMedinar_aImg_live, showMedinar_aImg_sendQuestion,
     * showMedinar_edt_question, showMedinar_frame, showMedinar_lyt_question,
     * showMedinar_spinkit_sendQuestion. The exception names only the first missing one.
     */
    @NonNull
    public static ActivityShowMedinarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.lyt;
            LinearLayout lyt = ViewBindings.findChildViewById(rootView, id);
            if (lyt == null) {
                break missingId;
            }

            id = R.id.player_view;
            // findChildViewById is generic, so a view of another class under this id passes the
            // null check but throws ClassCastException at this assignment.
            SimpleExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.showMedinar_aImg_live;
            AppCompatImageView showMedinarAImgLive = ViewBindings.findChildViewById(rootView, id);
            if (showMedinarAImgLive == null) {
                break missingId;
            }

            id = R.id.showMedinar_aImg_sendQuestion;
            AppCompatImageView showMedinarAImgSendQuestion = ViewBindings.findChildViewById(rootView, id);
            if (showMedinarAImgSendQuestion == null) {
                break missingId;
            }

            id = R.id.showMedinar_edt_question;
            EditText showMedinarEdtQuestion = ViewBindings.findChildViewById(rootView, id);
            if (showMedinarEdtQuestion == null) {
                break missingId;
            }

            id = R.id.showMedinar_frame;
            FrameLayout showMedinarFrame = ViewBindings.findChildViewById(rootView, id);
            if (showMedinarFrame == null) {
                break missingId;
            }

            id = R.id.showMedinar_lyt_question;
            RelativeLayout showMedinarLytQuestion = ViewBindings.findChildViewById(rootView, id);
            if (showMedinarLytQuestion == null) {
                break missingId;
            }

            // Last lookup; only when it succeeds does control reach the construction below, so the
            // id variable is never used after a full success.
            id = R.id.showMedinar_spinkit_sendQuestion;
            SpinKitView showMedinarSpinkitSendQuestion = ViewBindings.findChildViewById(rootView, id);
            if (showMedinarSpinkitSendQuestion == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; this cast runs after all children were found,
            // so a missing child is reported first.
            return new ActivityShowMedinarBinding((ConstraintLayout) rootView, lyt, playerView,
                    showMedinarAImgLive, showMedinarAImgSendQuestion, showMedinarEdtQuestion,
                    showMedinarFrame, showMedinarLytQuestion, showMedinarSpinkitSendQuestion);
        }
        // For example, if only showMedinar_frame is absent, id still holds R.id.showMedinar_frame
        // and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
