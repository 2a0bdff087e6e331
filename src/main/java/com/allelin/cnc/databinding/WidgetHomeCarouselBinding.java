/*
 * Fills a caller's container with the widget_home_carousel layout and binds its cta button,
 * product recycler view and label. inflate attaches the inflated views to parent and then binds on
 * parent, so the container doubles as the root view; bind checks the three IDs in order and throws
 * on the first one missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

public final class WidgetHomeCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LDButton btnCarouselCta;

  @NonNull
  public final LDProductRecyclerView rvCarouselProducts;

  @NonNull
  public final LDTextView tvCarouselLabel;

  private WidgetHomeCarouselBinding(@NonNull View rootView, @NonNull LDButton btnCarouselCta,
      @NonNull LDProductRecyclerView rvCarouselProducts, @NonNull LDTextView tvCarouselLabel) {
    this.rootView = rootView;
    this.btnCarouselCta = btnCarouselCta;
    this.rvCarouselProducts = rvCarouselProducts;
    this.tvCarouselLabel = tvCarouselLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The container is required because the layout's views are added directly to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null.
    inflater.inflate(R.layout.widget_home_carousel, parent);
    // bind searches parent's whole subtree, so a matching ID elsewhere in that container could
    // also be picked up.
    return bind(parent);
  }

  @NonNull
  public static WidgetHomeCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, recycler view, label; id keeps the ID of whichever check fails first.
    missingId: {
      id = R.id.btn_carousel_cta;
      LDButton btnCarouselCta = rootView.findViewById(id);
      if (btnCarouselCta == null) {
        break missingId;
      }

      id = R.id.rv_carousel_products;
      LDProductRecyclerView rvCarouselProducts = rootView.findViewById(id);
      if (rvCarouselProducts == null) {
        break missingId;
      }

      id = R.id.tv_carousel_label;
      LDTextView tvCarouselLabel = rootView.findViewById(id);
      if (tvCarouselLabel == null) {
        break missingId;
      }

      return new WidgetHomeCarouselBinding(rootView, btnCarouselCta, rvCarouselProducts,
          tvCarouselLabel);
    }
    // The resource name goes into a NullPointerException naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
