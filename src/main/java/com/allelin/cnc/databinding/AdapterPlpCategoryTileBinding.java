/*
 * Binds the category tile card used in the listing carousel: a CardView root with a name text
 * inside. inflate inflates the layout and passes its root to bind. bind looks up the name view,
 * reuses the root as the container field, and throws a NullPointerException naming the ID if the
 * name is missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

public final class AdapterPlpCategoryTileBinding implements ViewBinding {
  private final CardView rootView;

  public final PcExpressTextView plpCarouselCategoryCardName;

  /**
   * The same object as rootView, exposed under its layout ID name, so getRoot and this field
   * always return the same card.
   */
  public final CardView plpCarouselCategoryContainer;

  private AdapterPlpCategoryTileBinding(CardView rootView,
      PcExpressTextView plpCarouselCategoryCardName, CardView plpCarouselCategoryContainer) {
    this.rootView = rootView;
    this.plpCarouselCategoryCardName = plpCarouselCategoryCardName;
    this.plpCarouselCategoryContainer = plpCarouselCategoryContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlpCategoryTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlpCategoryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_plp_category_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlpCategoryTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plp_carousel_category_card_name;
      // The only lookup; if it fails, id already holds plp_carousel_category_card_name for the
      // error message.
      PcExpressTextView plpCarouselCategoryCardName = rootView.findViewById(id);
      if (plpCarouselCategoryCardName == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; a root that is not a CardView
      // throws ClassCastException.
      CardView plpCarouselCategoryContainer = (CardView) rootView;

      // The root is passed twice, once as rootView and once as the container field.
      return new AdapterPlpCategoryTileBinding((CardView) rootView, plpCarouselCategoryCardName, plpCarouselCategoryContainer);
    }
    // Reached only when the name view is missing; getResourceName formats its ID as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
