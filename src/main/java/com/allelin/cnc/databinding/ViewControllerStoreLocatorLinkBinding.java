/*
 * Binds the layout of a shop location card with an action button, a close button, an image and
 * three text views. inflate inflates the layout resource and passes its root to bind, which looks
 * up six ids in a fixed order and builds an immutable instance holding them with the root cast to
 * a LinearLayout. The first id not found ends the lookups and becomes the name in a
 * NullPointerException.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

/**
 * Every public field refers to a view under the root found by bind; none of them is null in a
 * built instance.
 */
public final class ViewControllerStoreLocatorLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDButton shopLocationAction;

  @NonNull
  public final LDImageButton shopLocationClose;

  @NonNull
  public final LDImageView shopLocationImage;

  @NonNull
  public final LDTextView shopLocationStore;

  @NonNull
  public final LDTextView shopLocationStoreLink;

  @NonNull
  public final LDTextView shopLocationTitle;

  /**
   * Private, so only bind creates instances, after each view has been found.
   */
  private ViewControllerStoreLocatorLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LDButton shopLocationAction, @NonNull LDImageButton shopLocationClose,
      @NonNull LDImageView shopLocationImage, @NonNull LDTextView shopLocationStore,
      @NonNull LDTextView shopLocationStoreLink, @NonNull LDTextView shopLocationTitle) {
    this.rootView = rootView;
    this.shopLocationAction = shopLocationAction;
    this.shopLocationClose = shopLocationClose;
    this.shopLocationImage = shopLocationImage;
    this.shopLocationStore = shopLocationStore;
    this.shopLocationStoreLink = shopLocationStoreLink;
    this.shopLocationTitle = shopLocationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerStoreLocatorLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root keeps no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerStoreLocatorLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; when attachToParent is true the root is
    // added afterwards, which returns the inflated view itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_store_locator_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, or the cast on return throws a ClassCastException
   * once every lookup has succeeded.
   */
  @NonNull
  public static ViewControllerStoreLocatorLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out of the block, skipping the return, so id still holds the id that
    // was not found when the code below the block runs.
    missingId: {
      id = R.id.shop_location_action;
      // A view of another class under this id throws a ClassCastException at this assignment
      // rather than taking the missing-view path.
      LDButton shopLocationAction = rootView.findViewById(id);
      if (shopLocationAction == null) {
        break missingId;
      }

      id = R.id.shop_location_close;
      LDImageButton shopLocationClose = rootView.findViewById(id);
      if (shopLocationClose == null) {
        break missingId;
      }

      id = R.id.shop_location_image;
      LDImageView shopLocationImage = rootView.findViewById(id);
      if (shopLocationImage == null) {
        break missingId;
      }

      id = R.id.shop_location_store;
      LDTextView shopLocationStore = rootView.findViewById(id);
      if (shopLocationStore == null) {
        break missingId;
      }

      id = R.id.shop_location_store_link;
      LDTextView shopLocationStoreLink = rootView.findViewById(id);
      if (shopLocationStoreLink == null) {
        break missingId;
      }

      id = R.id.shop_location_title;
      LDTextView shopLocationTitle = rootView.findViewById(id);
      if (shopLocationTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ViewControllerStoreLocatorLinkBinding((LinearLayout) rootView, shopLocationAction,
          shopLocationClose, shopLocationImage, shopLocationStore, shopLocationStoreLink,
          shopLocationTitle);
    }
    // The message gives the full resource name, for example the entry shop_location_store_link
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
