/*
 * Holds direct references to the three child views of the unavailable-products header, so callers
 * do not have to look them up again. inflate adds the layout's views straight into a required
 * parent, and bind then resolves the children from that parent, which also becomes the root. bind
 * can also wrap a hierarchy that has already been inflated, and it builds nothing unless every
 * lookup succeeds.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;

public final class FavouriteListUnavailableProductsHeaderBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, or whatever view was given to bind; it is typed as a
     * plain View and only returned by getRoot.
     */
    private final View rootView;

    public final LinearLayout actionsContainer;

    public final LDTextView unavailableProductsHeader;

    public final LDImageButton unavailableProductsInfo;

    private FavouriteListUnavailableProductsHeaderBinding(View rootView,
            LinearLayout actionsContainer, LDTextView unavailableProductsHeader,
            LDImageButton unavailableProductsInfo) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.unavailableProductsHeader = unavailableProductsHeader;
        this.unavailableProductsInfo = unavailableProductsInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FavouriteListUnavailableProductsHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Checked before inflating because the views are added into parent and later looked up
        // there, so without a parent there is nothing to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so its return value is ignored and bind
        // searches parent for the ids.
        inflater.inflate(R.layout.favourite_list_unavailable_products_header, parent);
        return bind(parent);
    }

    public static FavouriteListUnavailableProductsHeaderBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.actions_container;
            LinearLayout actionsContainer = rootView.findViewById(id);
            if (actionsContainer == null) {
                break missingId;
            }

            id = R.id.unavailable_products_header;
            LDTextView unavailableProductsHeader = rootView.findViewById(id);
            if (unavailableProductsHeader == null) {
                break missingId;
            }

            id = R.id.unavailable_products_info;
            LDImageButton unavailableProductsInfo = rootView.findViewById(id);
            if (unavailableProductsInfo == null) {
                break missingId;
            }

            return new FavouriteListUnavailableProductsHeaderBinding(rootView, actionsContainer,
                    unavailableProductsHeader, unavailableProductsInfo);
        }
        // Reached only through a break, with id still holding the failed lookup; for example, it
        // names unavailable_products_header when actionsContainer was found but the header was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
