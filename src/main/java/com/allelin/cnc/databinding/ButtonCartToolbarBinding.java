/*
 * Binds the cart toolbar button layout, which is inflated directly into a caller-supplied parent
 * rather than onto a root of its own. The only inflate overload adds the layout's views to that
 * parent and then runs bind on the parent, so the parent becomes the binding's root. bind finds
 * the quantity text, the sync progress bar and the button by id, and throws a NullPointerException
 * naming the first id that is missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDProgressBar;
import com.allelin.common.ui.widget.LDTextView;

public final class ButtonCartToolbarBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever parent or view was passed in, not a fixed
   * layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LDTextView cartQuantity;

  @NonNull
  public final LDProgressBar cartSyncProgress;

  @NonNull
  public final LDImageButton cartToolbarBtn;

  private ButtonCartToolbarBinding(@NonNull View rootView, @NonNull LDTextView cartQuantity,
      @NonNull LDProgressBar cartSyncProgress, @NonNull LDImageButton cartToolbarBtn) {
    this.rootView = rootView;
    this.cartQuantity = cartQuantity;
    this.cartSyncProgress = cartSyncProgress;
    this.cartToolbarBtn = cartToolbarBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced when the code runs, so a null parent is rejected
    // here with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to that parent,
    // so the lookups in bind search the parent's tree.
    inflater.inflate(R.layout.button_cart_toolbar, parent);
    // Binding on the parent rather than on the inflated result makes getRoot return the parent.
    return bind(parent);
  }

  @NonNull
  public static ButtonCartToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cart_quantity;
      LDTextView cartQuantity = rootView.findViewById(R.id.cart_quantity);
      if (cartQuantity == null) {
        break missingId;
      }

      id = R.id.cart_sync_progress;
      LDProgressBar cartSyncProgress = rootView.findViewById(R.id.cart_sync_progress);
      if (cartSyncProgress == null) {
        break missingId;
      }

      id = R.id.cart_toolbar_btn;
      LDImageButton cartToolbarBtn = rootView.findViewById(R.id.cart_toolbar_btn);
      if (cartToolbarBtn == null) {
        break missingId;
      }

      // No cast is applied, so bind works on any View whose subtree contains the three ids.
      return new ButtonCartToolbarBinding(rootView, cartQuantity, cartSyncProgress, cartToolbarBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
