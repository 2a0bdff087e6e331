/*
 * Gives typed access to the views of the courier confirmation card layout. The inflate methods
 * build R.layout.adapter_confirmation_courier_details and pass its root to bind. bind looks up ten
 * child views by id and stores them, with the root, in final fields. bind returns a binding only
 * when every lookup succeeded and otherwise throws, so no field is ever null. The constructor is
 * private, leaving bind as the only way to make an instance.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.CheckoutRowButton;
import com.allelin.checkoutui.ProductCarousel;
import com.allelin.checkoutui.R;

public final class AdapterConfirmationCourierDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and obtained in bind by casting, so the layout's top-level element must be
   * a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckoutRowButton location;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PcExpressTextView maxSize;

  @NonNull
  public final EditText notesEt;

  @NonNull
  public final PcExpressTextView openOrderConfirmationEditUntil;

  @NonNull
  public final PcExpressTextView openOrderConfirmationItemQuantity;

  @NonNull
  public final PcExpressTextView orderNumber;

  @NonNull
  public final CheckoutRowButton pickupTime;

  @NonNull
  public final ProductCarousel productCarousel;

  @NonNull
  public final PcExpressTextView title;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private AdapterConfirmationCourierDetailsBinding(@NonNull CardView rootView,
      @NonNull CheckoutRowButton location, @NonNull ImageView logo, @NonNull PcExpressTextView maxSize,
      @NonNull EditText notesEt, @NonNull PcExpressTextView openOrderConfirmationEditUntil,
      @NonNull PcExpressTextView openOrderConfirmationItemQuantity,
      @NonNull PcExpressTextView orderNumber, @NonNull CheckoutRowButton pickupTime,
      @NonNull ProductCarousel productCarousel, @NonNull PcExpressTextView title) {
    this.rootView = rootView;
    this.location = location;
    this.logo = logo;
    this.maxSize = maxSize;
    this.notesEt = notesEt;
    this.openOrderConfirmationEditUntil = openOrderConfirmationEditUntil;
    this.openOrderConfirmationItemQuantity = openOrderConfirmationItemQuantity;
    this.orderNumber = orderNumber;
    this.pickupTime = pickupTime;
    this.productCarousel = productCarousel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConfirmationCourierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConfirmationCourierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; when attachToParent is true the root is added by
    // addView, which needs a non-null parent, while passing parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_confirmation_courier_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConfirmationCourierDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each step stores the id it is about to look up, so a null from findViewById breaks out to
    // the throw with id naming that view; the order is fixed, so if logo and title were both
    // absent, logo is the one reported.
    missingId: {
      id = R.id.location;
      CheckoutRowButton location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.max_size;
      PcExpressTextView maxSize = rootView.findViewById(id);
      if (maxSize == null) {
        break missingId;
      }

      id = R.id.notes_et;
      EditText notesEt = rootView.findViewById(id);
      if (notesEt == null) {
        break missingId;
      }

      id = R.id.open_order_confirmation_edit_until;
      PcExpressTextView openOrderConfirmationEditUntil = rootView.findViewById(id);
      if (openOrderConfirmationEditUntil == null) {
        break missingId;
      }

      id = R.id.open_order_confirmation_item_quantity;
      PcExpressTextView openOrderConfirmationItemQuantity = rootView.findViewById(id);
      if (openOrderConfirmationItemQuantity == null) {
        break missingId;
      }

      id = R.id.order_number;
      PcExpressTextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      CheckoutRowButton pickupTime = rootView.findViewById(id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.product_carousel;
      ProductCarousel productCarousel = rootView.findViewById(id);
      if (productCarousel == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new AdapterConfirmationCourierDetailsBinding((CardView) rootView, location, logo,
          maxSize, notesEt, openOrderConfirmationEditUntil, openOrderConfirmationItemQuantity,
          orderNumber, pickupTime, productCarousel, title);
    }
    // getResourceName turns the int id into its full resource name, so a missing notes_et view
    // gives a message ending in id/notes_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
