/*
 * Binds R.layout.dialog_spinner_view, a CardView root around a RecyclerView, to final fields.
 * inflate builds the tree, and bind casts the root and looks up the single child before
 * constructing the binding.
 */
package com.pelvatro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.app.R;

public final class DialogSpinnerViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView rv;

    private DialogSpinnerViewBinding(
            @NonNull CardView rootView, @NonNull CardView card, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.card = card;
        this.rv = rv;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; the
        // single-argument overload avoids this by passing false.
        View root = inflater.inflate(R.layout.dialog_spinner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSpinnerViewBinding bind(@NonNull View rootView) {
        // card is the root itself, obtained by a cast because findChildViewById only searches
        // below the root, so getRoot and card return the same object.
        CardView card = (CardView) rootView;

        // On a missing view, id holds its resource id after the break.
        int id;
        // With only one child to find, the block either returns the binding or breaks with id
        // equal to R.id.rv, which the message then names.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new DialogSpinnerViewBinding((CardView) rootView, card, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
