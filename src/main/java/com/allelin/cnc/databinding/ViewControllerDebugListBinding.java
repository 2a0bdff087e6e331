/*
 * Binds the view_controller_debug_list layout. It holds a product carousel, a RecyclerView, a
 * TextView and a nested product-tile binding. The inflate overloads create the layout and pass its
 * root to bind. bind looks up the four child views in order and builds the binding, or throws for
 * the first ID it cannot find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.producttile.components.PcxProductTileCarousels;
import com.allelin.producttile.databinding.ViewHolderProductTileBinding;

public final class ViewControllerDebugListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcxProductTileCarousels carousel;

  /**
   * A child binding, not a view. Its own views are reached through it, and its root is the view
   * with ID product_tile in this layout.
   */
  @NonNull
  public final ViewHolderProductTileBinding productTile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshToken;

  private ViewControllerDebugListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcxProductTileCarousels carousel, @NonNull ViewHolderProductTileBinding productTile,
      @NonNull RecyclerView recyclerView, @NonNull TextView refreshToken) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.productTile = productTile;
    this.recyclerView = recyclerView;
    this.refreshToken = refreshToken;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerDebugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerDebugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand below, and only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_debug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerDebugListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is carousel, product_tile, recycler_view, refresh_token. A break leaves id
    // at the first of these that is missing.
    missingId: {
      id = R.id.carousel;
      PcxProductTileCarousels carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.product_tile;
      View productTile = rootView.findViewById(id);
      if (productTile == null) {
        break missingId;
      }
      // The included view is handed to the child binding's own bind. Anything that call throws
      // propagates from here, before recycler_view and refresh_token are looked up.
      ViewHolderProductTileBinding productTileBinding = ViewHolderProductTileBinding.bind(productTile);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_token;
      TextView refreshToken = rootView.findViewById(id);
      if (refreshToken == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast fails even though every child
      // was found.
      return new ViewControllerDebugListBinding((CoordinatorLayout) rootView, carousel,
          productTileBinding, recyclerView, refreshToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
