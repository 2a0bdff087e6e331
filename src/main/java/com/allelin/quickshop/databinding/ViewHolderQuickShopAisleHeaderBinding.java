/*
 * Binds the aisle header, a FrameLayout whose one required child is bound again through
 * ViewHolderActionTitleHeaderBinding. inflate builds the view tree and passes its root to bind.
 * bind finds the child by id and hands it to the nested binding before creating this instance, so
 * a missing child stops construction with a NullPointerException naming its id.
 */
package com.allelin.quickshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.databinding.ViewHolderActionTitleHeaderBinding;

import com.allelin.quickshop.R;

public final class ViewHolderQuickShopAisleHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewHolderActionTitleHeaderBinding actionTitleHeader;

  private ViewHolderQuickShopAisleHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHolderActionTitleHeaderBinding actionTitleHeader) {
    this.rootView = rootView;
    this.actionTitleHeader = actionTitleHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuickShopAisleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuickShopAisleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent. The manual addView after it
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_quick_shop_aisle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuickShopAisleHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and names it in the error.
    int id;
    missingId: {
      id = R.id.action_title_header;
      // The child is fetched as a plain View because it is passed straight to the nested binding
      // and not stored.
      View actionTitleHeader = rootView.findViewById(id);
      if (actionTitleHeader == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so it reaches the caller of this
      // bind unchanged.
      ViewHolderActionTitleHeaderBinding binding_actionTitleHeader = ViewHolderActionTitleHeaderBinding.bind(actionTitleHeader);

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewHolderQuickShopAisleHeaderBinding((FrameLayout) rootView,
          binding_actionTitleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
