/*
 * Holds typed references to a favourite button, a badge view and an image inside the FrameLayout
 * root of R.layout.view_holder_pdp_image_carouse. Both inflate overloads funnel into bind, which
 * resolves the three children by id and throws as soon as one is absent. A returned binding
 * therefore never has a null field.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcoBadgeView;

import com.allelin.pdp.R;

public final class ViewHolderPdpImageCarouseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton favourite;

  @NonNull
  public final PcoBadgeView pcoBadge;

  @NonNull
  public final ImageView pdpImage;

  private ViewHolderPdpImageCarouseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton favourite, @NonNull PcoBadgeView pcoBadge, @NonNull ImageView pdpImage) {
    this.rootView = rootView;
    this.favourite = favourite;
    this.pcoBadge = pcoBadge;
    this.pdpImage = pdpImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPdpImageCarouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPdpImageCarouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens after inflation, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_pdp_image_carouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPdpImageCarouseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in the order favourite, pco_badge, pdp_image. If the first two are found and
    // pdp_image is not, id ends as R.id.pdp_image, and only that first missing view is named.
    missingId: {
      id = R.id.favourite;
      ImageButton favourite = rootView.findViewById(id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.pco_badge;
      PcoBadgeView pcoBadge = rootView.findViewById(id);
      if (pcoBadge == null) {
        break missingId;
      }

      id = R.id.pdp_image;
      ImageView pdpImage = rootView.findViewById(id);
      if (pdpImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException. The children are
      // found anywhere below the root, not only as direct children.
      return new ViewHolderPdpImageCarouseBinding((FrameLayout) rootView, favourite, pcoBadge,
          pdpImage);
    }
    // This is reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
