/*
 * Binds the view_holder_cart_item layout, whose root is a SwipeLayout, and exposes its child views
 * as public final fields, together with the root under a second name. inflate builds the tree and
 * always finishes in bind. bind looks up each required id in a fixed order and throws as soon as
 * one is missing. Every view is therefore present once a binding exists, and callers reach the
 * buttons, texts, images, Stepper and Guidelines through the fields rather than by repeated
 * findViewById calls.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.marketplacecartui.R;
import com.allelin.marketplacecartui.view.Stepper;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ViewHolderCartItemBinding implements ViewBinding {
  /**
   * Same object as cartItemParentLayout; getRoot returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageButton addInstructions;

  @NonNull
  public final PcExpressTextView cart;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot always refer to the
   * same SwipeLayout.
   */
  @NonNull
  public final SwipeLayout cartItemParentLayout;

  @NonNull
  public final ConstraintLayout cartItemSurfaceLayout;

  @NonNull
  public final PcExpressTextView estimatedDelivery;

  @NonNull
  public final PcExpressButton favourites;

  /**
   * Declared as plain View, so any view class placed under has_instructions binds without a cast
   * failure.
   */
  @NonNull
  public final View hasInstructions;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView instructionsIcon;

  @NonNull
  public final PcExpressTextView price;

  @NonNull
  public final PcExpressTextView quantityDescription;

  @NonNull
  public final PcExpressButton remove;

  @NonNull
  public final Stepper stepper;

  /**
   * Both Guidelines are required like the other children, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline textEnd;

  @NonNull
  public final PcExpressTextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final PcExpressTextView variant;

  @NonNull
  public final PcExpressTextView wasPrice;

  /**
   * Private, so bind is the only way in, and it calls this only after every argument has been
   * found non-null.
   */
  private ViewHolderCartItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageButton addInstructions, @NonNull PcExpressTextView cart,
      @NonNull SwipeLayout cartItemParentLayout,
      @NonNull ConstraintLayout cartItemSurfaceLayout,
      @NonNull PcExpressTextView estimatedDelivery, @NonNull PcExpressButton favourites,
      @NonNull View hasInstructions, @NonNull ImageView image,
      @NonNull ImageView instructionsIcon, @NonNull PcExpressTextView price,
      @NonNull PcExpressTextView quantityDescription, @NonNull PcExpressButton remove,
      @NonNull Stepper stepper, @NonNull Guideline textEnd, @NonNull PcExpressTextView title,
      @NonNull Guideline topGuideline, @NonNull PcExpressTextView variant,
      @NonNull PcExpressTextView wasPrice) {
    this.rootView = rootView;
    this.addInstructions = addInstructions;
    this.cart = cart;
    this.cartItemParentLayout = cartItemParentLayout;
    this.cartItemSurfaceLayout = cartItemSurfaceLayout;
    this.estimatedDelivery = estimatedDelivery;
    this.favourites = favourites;
    this.hasInstructions = hasInstructions;
    this.image = image;
    this.instructionsIcon = instructionsIcon;
    this.price = price;
    this.quantityDescription = quantityDescription;
    this.remove = remove;
    this.stepper = stepper;
    this.textEnd = textEnd;
    this.title = title;
    this.topGuideline = topGuideline;
    this.variant = variant;
    this.wasPrice = wasPrice;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens next, and it needs a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the throw, while id
    // still holds the id that was just looked up.
    missingId: {
      id = R.id.add_instructions;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      ImageButton addInstructions = rootView.findViewById(id);
      if (addInstructions == null) {
        break missingId;
      }

      id = R.id.cart;
      PcExpressTextView cart = rootView.findViewById(id);
      if (cart == null) {
        break missingId;
      }

      // No lookup and no change to id happen here. The cast throws ClassCastException if the root
      // is not a SwipeLayout, and it runs only after add_instructions and cart were found.
      SwipeLayout cartItemParentLayout = (SwipeLayout) rootView;

      id = R.id.cart_item_surface_layout;
      ConstraintLayout cartItemSurfaceLayout = rootView.findViewById(id);
      if (cartItemSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.estimated_delivery;
      PcExpressTextView estimatedDelivery = rootView.findViewById(id);
      if (estimatedDelivery == null) {
        break missingId;
      }

      id = R.id.favourites;
      PcExpressButton favourites = rootView.findViewById(id);
      if (favourites == null) {
        break missingId;
      }

      id = R.id.has_instructions;
      View hasInstructions = rootView.findViewById(id);
      if (hasInstructions == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.instructions_icon;
      ImageView instructionsIcon = rootView.findViewById(id);
      if (instructionsIcon == null) {
        break missingId;
      }

      id = R.id.price;
      PcExpressTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity_description;
      PcExpressTextView quantityDescription = rootView.findViewById(id);
      if (quantityDescription == null) {
        break missingId;
      }

      id = R.id.remove;
      PcExpressButton remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.stepper;
      // Stepper is this module's own view class, so the layout must use that exact class or a
      // subclass of it under the stepper id.
      Stepper stepper = rootView.findViewById(id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.text_end;
      Guideline textEnd = rootView.findViewById(id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.variant;
      PcExpressTextView variant = rootView.findViewById(id);
      if (variant == null) {
        break missingId;
      }

      id = R.id.was_price;
      PcExpressTextView wasPrice = rootView.findViewById(id);
      if (wasPrice == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to SwipeLayout again for the private field.
      return new ViewHolderCartItemBinding((SwipeLayout) rootView, addInstructions, cart,
          cartItemParentLayout, cartItemSurfaceLayout, estimatedDelivery, favourites,
          hasInstructions, image, instructionsIcon, price, quantityDescription, remove, stepper,
          textEnd, title, topGuideline, variant, wasPrice);
    }
    // Reached only through a break. For example, if price is absent but the views looked up before
    // it exist, id is R.id.price and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
