/*
 * Wraps the order confirmation layout, exposing its root CoordinatorLayout, a RecyclerView for
 * content, a toolbar and a warning view as fields. Both inflate overloads build the view tree from
 * the layout and hand the root to bind, which can also be called directly on an existing view.
 * bind checks the three children in order and throws NullPointerException naming the first one it
 * cannot find.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;
import ca.allelin.pizazz.component.widget.PcExpressWarningView;

import com.allelin.checkoutui.R;

/**
 * This binding class is for order confirmation view.
 */
public final class ViewOrderConfirmationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView content;

    @NonNull
    public final PcExpressToolbar toolbar;

    @NonNull
    public final PcExpressWarningView warningField;

    private ViewOrderConfirmationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView content, @NonNull PcExpressToolbar toolbar,
            @NonNull PcExpressWarningView warningField) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.warningField = warningField;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_order_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order content, toolbar, warning field; if toolbar and warning field
        // are both absent, the break at the toolbar check leaves id as R.id.toolbar, and only that
        // name is reported.
        missingId: {
            id = R.id.content;
            RecyclerView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PcExpressToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.warning_field;
            PcExpressWarningView warningField = rootView.findViewById(id);
            if (warningField == null) {
                break missingId;
            }

            return new ViewOrderConfirmationBinding((CoordinatorLayout) rootView, content, toolbar,
                    warningField);
        }
        // Turns the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
