/*
 * Gives typed access to a tile that holds a single see-all button inside a card container. inflate
 * attaches the layout to a required parent and binds that parent. bind looks up the button and
 * then the card, throwing with the resource name of whichever is missing first.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public final class TileProductSeeAllBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LDButton btnSeeAll;

  @NonNull
  public final ConstraintLayout cardRoot;

  private TileProductSeeAllBinding(@NonNull View rootView, @NonNull LDButton btnSeeAll,
      @NonNull ConstraintLayout cardRoot) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.cardRoot = cardRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileProductSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since inflation must attach to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; the new views sit under parent, which bind then searches.
    inflater.inflate(R.layout.tile_product_see_all, parent);
    return bind(parent);
  }

  @NonNull
  public static TileProductSeeAllBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The button is checked before the card, so a layout missing both reports btn_see_all.
      id = R.id.btn_see_all;
      LDButton btnSeeAll = rootView.findViewById(id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.card_root;
      ConstraintLayout cardRoot = rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

      return new TileProductSeeAllBinding(rootView, btnSeeAll, cardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
