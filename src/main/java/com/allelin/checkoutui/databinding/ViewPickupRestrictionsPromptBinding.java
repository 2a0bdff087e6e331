/*
 * Wraps the layout that lists unavailable items, exposing its root CoordinatorLayout, a toolbar
 * and the items RecyclerView as fields. Inflation and binding follow the same path as the other
 * bindings here: inflate builds the view tree and passes the root to bind, which resolves both
 * children by ID before constructing the instance.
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

import com.allelin.checkoutui.R;

/**
 * This binding class represents view that displays unavailable items in a scrollable list.
 */
public final class ViewPickupRestrictionsPromptBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final PcExpressToolbar toolbar;

    @NonNull
    public final RecyclerView unavailableItems;

    private ViewPickupRestrictionsPromptBinding(@NonNull CoordinatorLayout rootView,
            @NonNull PcExpressToolbar toolbar, @NonNull RecyclerView unavailableItems) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.unavailableItems = unavailableItems;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPickupRestrictionsPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPickupRestrictionsPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added to the parent in a
        // separate step after inflation, before the children are resolved.
        View root = inflater.inflate(R.layout.view_pickup_restrictions_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPickupRestrictionsPromptBinding bind(@NonNull View rootView) {
        int id;
        // Finding toolbar first means a root missing both children reports R.id.toolbar; the
        // unavailable items list is checked only once the toolbar is present.
        missingId: {
            id = R.id.toolbar;
            PcExpressToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.unavailable_items;
            RecyclerView unavailableItems = rootView.findViewById(id);
            if (unavailableItems == null) {
                break missingId;
            }

            // Casting requires the layout's root to be a CoordinatorLayout; any other root type
            // ends in ClassCastException instead of the missing-view error.
            return new ViewPickupRestrictionsPromptBinding((CoordinatorLayout) rootView, toolbar,
                    unavailableItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
