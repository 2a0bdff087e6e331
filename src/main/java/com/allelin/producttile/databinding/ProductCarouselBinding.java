/*
 * Holds typed references to a carousel's call-to-action button, product RecyclerView, subtitle and
 * title under a ConstraintLayout root. Either inflate method builds the product_carousel layout
 * and passes it to bind, which fails on the first absent child rather than building a holder with
 * a gap.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.producttile.R;

public final class ProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressButton cta;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final PcExpressTextView subTitle;

  @NonNull
  public final PcExpressTextView title;

  private ProductCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull PcExpressButton cta,
      @NonNull RecyclerView products, @NonNull PcExpressTextView subTitle,
      @NonNull PcExpressTextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.products = products;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters derived
    // from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the carousel root itself. Attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCarouselBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cta;
      PcExpressButton cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.products;
      RecyclerView products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }

      id = R.id.sub_title;
      PcExpressTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new ProductCarouselBinding((ConstraintLayout) rootView, cta, products, subTitle,
          title);
    }
    // id is left at the lookup that broke out, such as R.id.sub_title when only the subtitle is
    // absent, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
