/*
 * Binds R.layout.dialog_story_more to final public fields: a CardView root holding a close image,
 * a text view and a NestedScrollView. inflate creates the tree and passes it to bind. bind casts
 * the root for card2, resolves the three children in field order, and either returns a new binding
 * or throws naming the first child it could not find.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class DialogStoryMoreBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView card2;

    @NonNull
    public final AppCompatImageView dialogStoryAImgClose;

    @NonNull
    public final TextView dialogStoryTxtMore;

    @NonNull
    public final NestedScrollView nested;

    private DialogStoryMoreBinding(
            @NonNull CardView rootView, @NonNull CardView card2,
            @NonNull AppCompatImageView dialogStoryAImgClose, @NonNull TextView dialogStoryTxtMore,
            @NonNull NestedScrollView nested) {
        this.rootView = rootView;
        this.card2 = card2;
        this.dialogStoryAImgClose = dialogStoryAImgClose;
        this.dialogStoryTxtMore = dialogStoryTxtMore;
        this.nested = nested;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoryMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView means the root is attached at most once.
        // parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_story_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStoryMoreBinding bind(@NonNull View rootView) {
        // card2 is the root cast rather than found by id, so it and getRoot refer to the same
        // CardView. If the root has another type, the cast fails with ClassCastException before
        // any lookup.
        CardView card2 = (CardView) rootView;

        // On a missing view, id holds its resource id after the break.
        int id;
        // The lookup order is close image, text, then nested. If both the text and nested are
        // absent, the message names only R.id.dialogStory_txt_more.
        missingId: {
            id = R.id.dialogStory_aImg_close;
            AppCompatImageView dialogStoryAImgClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogStoryAImgClose == null) {
                break missingId;
            }

            id = R.id.dialogStory_txt_more;
            TextView dialogStoryTxtMore = ViewBindings.findChildViewById(rootView, id);
            if (dialogStoryTxtMore == null) {
                break missingId;
            }

            id = R.id.nested;
            NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
            if (nested == null) {
                break missingId;
            }

            return new DialogStoryMoreBinding((CardView) rootView, card2, dialogStoryAImgClose,
                    dialogStoryTxtMore, nested);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
