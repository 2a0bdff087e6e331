/*
 * Binds the quick-shop no-products layout, a ConstraintLayout holding a category image and two
 * text views, to final typed fields. inflate creates the tree and passes it to bind. bind finds
 * the three children by ID in order, then either builds the holder or throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

public final class ViewControllerQuickShopNoProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseCategoryImageView;

  @NonNull
  public final PcExpressTextView quickShopEmptyBrowseProducts;

  @NonNull
  public final PcExpressTextView quickShopEmptyStateTitle;

  private ViewControllerQuickShopNoProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseCategoryImageView,
      @NonNull PcExpressTextView quickShopEmptyBrowseProducts,
      @NonNull PcExpressTextView quickShopEmptyStateTitle) {
    this.rootView = rootView;
    this.baseCategoryImageView = baseCategoryImageView;
    this.quickShopEmptyBrowseProducts = quickShopEmptyBrowseProducts;
    this.quickShopEmptyStateTitle = quickShopEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerQuickShopNoProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerQuickShopNoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false, so the returned View is the layout root that bind needs.
    // Attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_quick_shop_no_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerQuickShopNoProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set again just before each search, so breaking out leaves the missing view's ID
    // behind. If only the title is absent, the image and browse lookups succeed and
    // quick_shop_empty_state_title is reported.
    missingId: {
      id = R.id.base_category_image_view;
      // If the view under this ID is not an ImageView, this assignment throws ClassCastException
      // before the null check.
      ImageView baseCategoryImageView = rootView.findViewById(id);
      if (baseCategoryImageView == null) {
        break missingId;
      }

      id = R.id.quick_shop_empty_browse_products;
      PcExpressTextView quickShopEmptyBrowseProducts = rootView.findViewById(id);
      if (quickShopEmptyBrowseProducts == null) {
        break missingId;
      }

      id = R.id.quick_shop_empty_state_title;
      PcExpressTextView quickShopEmptyStateTitle = rootView.findViewById(id);
      if (quickShopEmptyStateTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; otherwise this cast throws after all the
      // lookups have passed.
      return new ViewControllerQuickShopNoProductsBinding((ConstraintLayout) rootView,
          baseCategoryImageView, quickShopEmptyBrowseProducts, quickShopEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
