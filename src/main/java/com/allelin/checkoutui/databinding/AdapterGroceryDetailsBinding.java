/*
 * Wraps the inflated adapter_grocery_details layout, whose root is a CardView, and keeps typed
 * references to its eleven child views so callers can reach them without repeating lookups. Both
 * inflate overloads end in bind. bind resolves every child by resource id and builds the instance
 * through the private constructor. Callers that already hold an inflated view can call bind on it
 * directly. Every field is final and set once, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressInput;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.CheckoutRowButton;
import com.allelin.checkoutui.CheckoutRowCheckbox;
import com.allelin.checkoutui.NoteEditorView;
import com.allelin.checkoutui.ProductCarousel;
import com.allelin.checkoutui.R;

public final class AdapterGroceryDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckoutRowCheckbox bags;

  @NonNull
  public final LinearLayout bagsCheckoutSection;

  @NonNull
  public final CheckoutRowButton changeTime;

  @NonNull
  public final CheckoutRowButton location;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NoteEditorView noteEditor;

  @NonNull
  public final CheckoutRowButton phoneNumber;

  @NonNull
  public final PcExpressInput phoneNumberInput;

  @NonNull
  public final ProductCarousel productCarousel;

  @NonNull
  public final CheckoutRowCheckbox sms;

  @NonNull
  public final PcExpressTextView title;

  private AdapterGroceryDetailsBinding(@NonNull CardView rootView,
      @NonNull CheckoutRowCheckbox bags, @NonNull LinearLayout bagsCheckoutSection,
      @NonNull CheckoutRowButton changeTime, @NonNull CheckoutRowButton location,
      @NonNull ImageView logo, @NonNull NoteEditorView noteEditor,
      @NonNull CheckoutRowButton phoneNumber, @NonNull PcExpressInput phoneNumberInput,
      @NonNull ProductCarousel productCarousel, @NonNull CheckoutRowCheckbox sms,
      @NonNull PcExpressTextView title) {
    this.rootView = rootView;
    this.bags = bags;
    this.bagsCheckoutSection = bagsCheckoutSection;
    this.changeTime = changeTime;
    this.location = location;
    this.logo = logo;
    this.noteEditor = noteEditor;
    this.phoneNumber = phoneNumber;
    this.phoneNumberInput = phoneNumberInput;
    this.productCarousel = productCarousel;
    this.sms = sms;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params have no container to be resolved
   * against; this is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static AdapterGroceryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroceryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs for its CardView cast, while parent still supplies layout params. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.adapter_grocery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroceryDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the view
    // that was not found.
    int id;
    // Each lookup leaves this labeled block at the first null, and views are checked in field
    // order. If both bags and title are missing, the error names bags, and fixing it will then
    // surface title.
    missingId: {
      id = R.id.bags;
      CheckoutRowCheckbox bags = rootView.findViewById(id);
      if (bags == null) {
        break missingId;
      }

      id = R.id.bags_checkout_section;
      LinearLayout bagsCheckoutSection = rootView.findViewById(id);
      if (bagsCheckoutSection == null) {
        break missingId;
      }

      id = R.id.change_time;
      CheckoutRowButton changeTime = rootView.findViewById(id);
      if (changeTime == null) {
        break missingId;
      }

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

      id = R.id.note_editor;
      NoteEditorView noteEditor = rootView.findViewById(id);
      if (noteEditor == null) {
        break missingId;
      }

      id = R.id.phone_number;
      CheckoutRowButton phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      PcExpressInput phoneNumberInput = rootView.findViewById(id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.product_carousel;
      ProductCarousel productCarousel = rootView.findViewById(id);
      if (productCarousel == null) {
        break missingId;
      }

      id = R.id.sms;
      CheckoutRowCheckbox sms = rootView.findViewById(id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a CardView, even if every
      // child was found.
      return new AdapterGroceryDetailsBinding((CardView) rootView, bags, bagsCheckoutSection,
          changeTime, location, logo, noteEditor, phoneNumber, phoneNumberInput, productCarousel,
          sms, title);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
