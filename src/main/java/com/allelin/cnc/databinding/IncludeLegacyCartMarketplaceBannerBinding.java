/*
 * Wraps the include_legacy_cart_marketplace_banner layout, a CardView holding a delivery logo, a
 * description, an external-link icon and a title. inflate creates the tree and passes it to bind.
 * bind finds the four children in a fixed order and stops at the first one that is missing. None
 * of the stored views is an alias of the root, so bind does not cast until every child has been
 * found. Callers then use getRoot to place the card and the fields to fill it.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

/**
 * A type-safe API for view lookup.
 */
public final class IncludeLegacyCartMarketplaceBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView marketplaceBannerDeliveryLogo;

  @NonNull
  public final PcExpressTextView marketplaceBannerDescription;

  @NonNull
  public final ImageView marketplaceBannerExternalLink;

  @NonNull
  public final PcExpressTextView marketplaceBannerTitle;

  private IncludeLegacyCartMarketplaceBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView marketplaceBannerDeliveryLogo,
      @NonNull PcExpressTextView marketplaceBannerDescription,
      @NonNull ImageView marketplaceBannerExternalLink,
      @NonNull PcExpressTextView marketplaceBannerTitle) {
    this.rootView = rootView;
    this.marketplaceBannerDeliveryLogo = marketplaceBannerDeliveryLogo;
    this.marketplaceBannerDescription = marketplaceBannerDescription;
    this.marketplaceBannerExternalLink = marketplaceBannerExternalLink;
    this.marketplaceBannerTitle = marketplaceBannerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLegacyCartMarketplaceBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLegacyCartMarketplaceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the step below so that both
    // paths return the same bound tree.
    View root = inflater.inflate(R.layout.include_legacy_cart_marketplace_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLegacyCartMarketplaceBannerBinding bind(@NonNull View rootView) {
    // Starts unassigned. The labeled block sets it before each lookup, so by the time of the throw
    // it names the view that failed.
    int id;
    // Each lookup breaks out on null. With four checks, for example, a missing external-link icon
    // skips the title lookup, and the error reports the external-link ID.
    missingId: {
      id = R.id.marketplace_banner_delivery_logo;
      ImageView marketplaceBannerDeliveryLogo = rootView.findViewById(id);
      if (marketplaceBannerDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.marketplace_banner_description;
      PcExpressTextView marketplaceBannerDescription = rootView.findViewById(id);
      if (marketplaceBannerDescription == null) {
        break missingId;
      }

      id = R.id.marketplace_banner_external_link;
      ImageView marketplaceBannerExternalLink = rootView.findViewById(id);
      if (marketplaceBannerExternalLink == null) {
        break missingId;
      }

      id = R.id.marketplace_banner_title;
      PcExpressTextView marketplaceBannerTitle = rootView.findViewById(id);
      if (marketplaceBannerTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found. A root that is not a
      // CardView therefore throws ClassCastException here, not earlier.
      return new IncludeLegacyCartMarketplaceBannerBinding((CardView) rootView,
          marketplaceBannerDeliveryLogo, marketplaceBannerDescription, marketplaceBannerExternalLink,
          marketplaceBannerTitle);
    }
    // Reached only through a break, and id then holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
