/*
 * Binds the empty-cart state layout, whose NestedScrollView root holds a subtitle, a search button
 * and an included marketplace banner. inflate creates the tree detached, optionally attaches it,
 * and delegates to bind. bind resolves the children in order and wraps the included view in its
 * own IncludeLegacyCartMarketplaceBannerBinding, so callers reach the banner's views through one
 * field.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class IncludeCartEmptyStateBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final LDTextView emptyStateSubtitle;

    /**
     * Holds a nested binding rather than a view; it is built from the view found under
     * marketplace_banner_legacy_cart.
     */
    public final IncludeLegacyCartMarketplaceBannerBinding marketplaceBannerLegacyCart;

    public final LDButton search;

    private IncludeCartEmptyStateBinding(NestedScrollView rootView, LDTextView emptyStateSubtitle,
            IncludeLegacyCartMarketplaceBannerBinding marketplaceBannerLegacyCart,
            LDButton search) {
        this.rootView = rootView;
        this.emptyStateSubtitle = emptyStateSubtitle;
        this.marketplaceBannerLegacyCart = marketplaceBannerLegacyCart;
        this.search = search;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static IncludeCartEmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeCartEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent when one is present, and attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.include_cart_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCartEmptyStateBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.empty_state_subtitle;
            LDTextView emptyStateSubtitle = rootView.findViewById(id);
            if (emptyStateSubtitle == null) {
                break missingId;
            }

            id = R.id.marketplace_banner_legacy_cart;
            // Looked up as a plain View because only its id is checked here; its children are
            // resolved by the nested bind call.
            View marketplaceBannerLegacyCart = rootView.findViewById(id);
            if (marketplaceBannerLegacyCart == null) {
                break missingId;
            }
            // Runs before search is checked, so the banner's own lookups happen even when search
            // later turns out to be missing.
            IncludeLegacyCartMarketplaceBannerBinding binding_marketplaceBannerLegacyCart = IncludeLegacyCartMarketplaceBannerBinding.bind(marketplaceBannerLegacyCart);

            id = R.id.search;
            LDButton search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a NestedScrollView.
            return new IncludeCartEmptyStateBinding((NestedScrollView) rootView, emptyStateSubtitle,
                    binding_marketplaceBannerLegacyCart, search);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
