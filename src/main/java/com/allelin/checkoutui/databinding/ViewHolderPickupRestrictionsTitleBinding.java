/*
 * Wraps the pickup restrictions title layout, exposing its root ConstraintLayout, a divider view
 * and a title text view as fields. Callers either use one of the two inflate overloads, which both
 * end in bind, or call bind on a view they already have. bind looks up each child by ID and throws
 * if any is absent.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

/**
 * This binding class is for the pickup restrictions title view holder.
 */
public final class ViewHolderPickupRestrictionsTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View cellDivider;

    @NonNull
    public final PcExpressTextView title;

    private ViewHolderPickupRestrictionsTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull View cellDivider, @NonNull PcExpressTextView title) {
        this.rootView = rootView;
        this.cellDivider = cellDivider;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderPickupRestrictionsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderPickupRestrictionsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflated root gets layout parameters from it;
        // attachment is left false here and done separately below when attachToParent is set.
        View root = inflater.inflate(R.layout.view_holder_pickup_restrictions_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderPickupRestrictionsTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID that was not
        // found, so the error below names the first missing child; for example, a layout lacking
        // only the title reports R.id.title.
        missingId: {
            id = R.id.cellDivider;
            View cellDivider = rootView.findViewById(id);
            if (cellDivider == null) {
                break missingId;
            }

            id = R.id.title;
            PcExpressTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ViewHolderPickupRestrictionsTitleBinding((ConstraintLayout) rootView,
                    cellDivider, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
