/*
 * Holds typed references to the pco_badge_view layout: a LinearLayout root with a background
 * image, a corner image and a PcOptimumTextView label. inflate creates the tree and passes its
 * root to bind. bind looks up the three children in a fixed order, throws on the first missing
 * one, and otherwise builds the binding.
 */
package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;

import pco.offers.views.PcOptimumTextView;

public final class PcoBadgeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgGenericPcoBadge;

  @NonNull
  public final ImageView pcoBadgeCornerImage;

  @NonNull
  public final PcOptimumTextView pcoBadgeText;

  private PcoBadgeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgGenericPcoBadge, @NonNull ImageView pcoBadgeCornerImage,
      @NonNull PcOptimumTextView pcoBadgeText) {
    this.rootView = rootView;
    this.bgGenericPcoBadge = bgGenericPcoBadge;
    this.pcoBadgeCornerImage = pcoBadgeCornerImage;
    this.pcoBadgeText = pcoBadgeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcoBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcoBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the badge root itself. parent only supplies layout
    // params and attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pco_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcoBadgeViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // bg_generic_pco_badge is checked first. If it and pco_badge_text were both missing, only
    // bg_generic_pco_badge would be named in the error.
    missingId: {
      id = R.id.bg_generic_pco_badge;
      ImageView bgGenericPcoBadge = (ImageView) rootView.findViewById(id);
      if (bgGenericPcoBadge == null) {
        break missingId;
      }

      id = R.id.pco_badge_corner_image;
      ImageView pcoBadgeCornerImage = (ImageView) rootView.findViewById(id);
      if (pcoBadgeCornerImage == null) {
        break missingId;
      }

      id = R.id.pco_badge_text;
      PcOptimumTextView pcoBadgeText = (PcOptimumTextView) rootView.findViewById(id);
      if (pcoBadgeText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new PcoBadgeViewBinding((LinearLayout) rootView, bgGenericPcoBadge,
          pcoBadgeCornerImage, pcoBadgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
