/*
 * Binds R.layout.dialog_teacher to public final fields: a CoordinatorLayout root containing a
 * card, a circular teacher image, a dismiss button, and name and bio text. inflate builds the tree
 * and calls bind, which resolves all five children by id in field order. It constructs the binding
 * only when every one is found. card2 is a child found by id, so it is distinct from the root
 * returned by getRoot.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTeacherBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found by id beneath the root, so it is a separate view from the CoordinatorLayout returned
     * by getRoot.
     */
    @NonNull
    public final CardView card2;

    @NonNull
    public final CircleImageView dialogTeacherCImgTeacher;

    @NonNull
    public final MaterialButton dialogTeacherMBtnDismiss;

    @NonNull
    public final TextView dialogTeacherTxtBio;

    @NonNull
    public final TextView dialogTeacherTxtName;

    private DialogTeacherBinding(
            @NonNull CoordinatorLayout rootView, @NonNull CardView card2,
            @NonNull CircleImageView dialogTeacherCImgTeacher,
            @NonNull MaterialButton dialogTeacherMBtnDismiss, @NonNull TextView dialogTeacherTxtBio,
            @NonNull TextView dialogTeacherTxtName) {
        this.rootView = rootView;
        this.card2 = card2;
        this.dialogTeacherCImgTeacher = dialogTeacherCImgTeacher;
        this.dialogTeacherMBtnDismiss = dialogTeacherMBtnDismiss;
        this.dialogTeacherTxtBio = dialogTeacherTxtBio;
        this.dialogTeacherTxtName = dialogTeacherTxtName;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only for the root's layout params during inflation.
        // Attaching happens through addView, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_teacher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTeacherBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id after the break.
        int id;
        // Each lookup sets id before searching, so after a break id names exactly the view that
        // failed. For example, a missing bio text leaves id at R.id.dialogTeacher_txt_bio after
        // card, image and dismiss were found, and the name lookup never runs.
        missingId: {
            id = R.id.card2;
            CardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.dialogTeacher_cImg_teacher;
            CircleImageView dialogTeacherCImgTeacher = ViewBindings.findChildViewById(rootView, id);
            if (dialogTeacherCImgTeacher == null) {
                break missingId;
            }

            id = R.id.dialogTeacher_mBtn_dismiss;
            MaterialButton dialogTeacherMBtnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (dialogTeacherMBtnDismiss == null) {
                break missingId;
            }

            id = R.id.dialogTeacher_txt_bio;
            TextView dialogTeacherTxtBio = ViewBindings.findChildViewById(rootView, id);
            if (dialogTeacherTxtBio == null) {
                break missingId;
            }

            id = R.id.dialogTeacher_txt_name;
            TextView dialogTeacherTxtName = ViewBindings.findChildViewById(rootView, id);
            if (dialogTeacherTxtName == null) {
                break missingId;
            }

            // The CoordinatorLayout cast comes after all lookups succeed, so a wrong root type
            // surfaces as ClassCastException only when every child exists.
            return new DialogTeacherBinding((CoordinatorLayout) rootView, card2,
                    dialogTeacherCImgTeacher, dialogTeacherMBtnDismiss, dialogTeacherTxtBio,
                    dialogTeacherTxtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
