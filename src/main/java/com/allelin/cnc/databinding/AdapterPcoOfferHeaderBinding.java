/*
 * Holds typed references to the header of the offers list: a counter, an image and a title.
 * inflate inflates the layout and passes its root to bind. bind resolves the three views in order
 * and throws a NullPointerException that names the first ID it cannot find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;

import pco.offers.views.PcOptimumTextView;

public final class AdapterPcoOfferHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PcOptimumTextView counter;

  public final LDImageView image;

  public final PcOptimumTextView title;

  private AdapterPcoOfferHeaderBinding(ConstraintLayout rootView, PcOptimumTextView counter,
      LDImageView image, PcOptimumTextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPcoOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPcoOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pco_offer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPcoOfferHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The counter and image IDs come from this app's R class, while the title ID below comes
      // from the offers module's R class.
      id = R.id.counter;
      PcOptimumTextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.image;
      LDImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Uses pco.offers.R rather than this module's R, so the layout must give the title view the
      // offers module's title ID.
      id = pco.offers.R.id.title;
      PcOptimumTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterPcoOfferHeaderBinding((ConstraintLayout) rootView, counter, image, title);
    }
    // id still holds whichever of the three lookups failed, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
