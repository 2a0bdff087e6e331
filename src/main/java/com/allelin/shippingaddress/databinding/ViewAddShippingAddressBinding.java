/*
 * Binds the add-shipping-address screen, a CoordinatorLayout with a toolbar, name, phone and
 * address text fields, a province spinner, a primary checkbox, a save button and an instructions
 * container. inflate creates the tree and passes its root to bind. bind resolves all fourteen
 * children in a fixed order and builds the binding only when every lookup succeeds. The first id
 * that comes back null ends the search and is named in a NullPointerException. The fields are
 * public and final, so callers read views straight off the instance.
 */
package com.allelin.shippingaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressCheckbox;
import ca.allelin.pizazz.component.widget.PcExpressEditText;
import ca.allelin.pizazz.component.widget.PcExpressSpinner;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.shippingaddress.R;

public final class ViewAddShippingAddressBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its CoordinatorLayout type, so callers need no cast
   * to use the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressEditText addShippingAddressAddressLine1;

  @NonNull
  public final PcExpressEditText addShippingAddressAddressLine2;

  @NonNull
  public final PcExpressEditText addShippingAddressCity;

  /**
   * Country is a free-text field, typed as PcExpressEditText like the other address parts.
   */
  @NonNull
  public final PcExpressEditText addShippingAddressCountry;

  @NonNull
  public final PcExpressEditText addShippingAddressFirstName;

  @NonNull
  public final PcExpressEditText addShippingAddressInstructions;

  @NonNull
  public final PcExpressEditText addShippingAddressLastName;

  @NonNull
  public final PcExpressEditText addShippingAddressPhone;

  @NonNull
  public final PcExpressEditText addShippingAddressPostalCode;

  /**
   * The primary field is a checkbox, not an edit text, so callers read its checked state rather
   * than text.
   */
  @NonNull
  public final PcExpressCheckbox addShippingAddressPrimary;

  /**
   * Province is the one address part held as a spinner; the others are edit texts.
   */
  @NonNull
  public final PcExpressSpinner addShippingAddressProvince;

  @NonNull
  public final PcExpressButton addShippingAddressSave;

  /**
   * Only the container itself is required by bind; its contents are not bound here apart from the
   * separately found instructions field.
   */
  @NonNull
  public final LinearLayout addressInstructionContainer;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewAddShippingAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressEditText addShippingAddressAddressLine1,
      @NonNull PcExpressEditText addShippingAddressAddressLine2,
      @NonNull PcExpressEditText addShippingAddressCity,
      @NonNull PcExpressEditText addShippingAddressCountry,
      @NonNull PcExpressEditText addShippingAddressFirstName,
      @NonNull PcExpressEditText addShippingAddressInstructions,
      @NonNull PcExpressEditText addShippingAddressLastName,
      @NonNull PcExpressEditText addShippingAddressPhone,
      @NonNull PcExpressEditText addShippingAddressPostalCode,
      @NonNull PcExpressCheckbox addShippingAddressPrimary,
      @NonNull PcExpressSpinner addShippingAddressProvince,
      @NonNull PcExpressButton addShippingAddressSave,
      @NonNull LinearLayout addressInstructionContainer, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.addShippingAddressAddressLine1 = addShippingAddressAddressLine1;
    this.addShippingAddressAddressLine2 = addShippingAddressAddressLine2;
    this.addShippingAddressCity = addShippingAddressCity;
    this.addShippingAddressCountry = addShippingAddressCountry;
    this.addShippingAddressFirstName = addShippingAddressFirstName;
    this.addShippingAddressInstructions = addShippingAddressInstructions;
    this.addShippingAddressLastName = addShippingAddressLastName;
    this.addShippingAddressPhone = addShippingAddressPhone;
    this.addShippingAddressPostalCode = addShippingAddressPostalCode;
    this.addShippingAddressPrimary = addShippingAddressPrimary;
    this.addShippingAddressProvince = addShippingAddressProvince;
    this.addShippingAddressSave = addShippingAddressSave;
    this.addressInstructionContainer = addressInstructionContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached; the caller
    // adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the screen's root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.view_add_shipping_address, parent, false);
    if (attachToParent) {
      // This addView needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddShippingAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and names it in the error.
    int id;
    missingId: {
      id = R.id.add_shipping_address_address_line_1;
      // Each result is cast to its declared type on assignment; a view with the right id but a
      // different class throws ClassCastException rather than the missing-view error.
      PcExpressEditText addShippingAddressAddressLine1 = rootView.findViewById(id);
      if (addShippingAddressAddressLine1 == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_address_line_2;
      PcExpressEditText addShippingAddressAddressLine2 = rootView.findViewById(id);
      if (addShippingAddressAddressLine2 == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_city;
      PcExpressEditText addShippingAddressCity = rootView.findViewById(id);
      if (addShippingAddressCity == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_country;
      PcExpressEditText addShippingAddressCountry = rootView.findViewById(id);
      if (addShippingAddressCountry == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_first_name;
      PcExpressEditText addShippingAddressFirstName = rootView.findViewById(id);
      if (addShippingAddressFirstName == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_instructions;
      PcExpressEditText addShippingAddressInstructions = rootView.findViewById(id);
      if (addShippingAddressInstructions == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_last_name;
      PcExpressEditText addShippingAddressLastName = rootView.findViewById(id);
      if (addShippingAddressLastName == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_phone;
      PcExpressEditText addShippingAddressPhone = rootView.findViewById(id);
      if (addShippingAddressPhone == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_postal_code;
      PcExpressEditText addShippingAddressPostalCode = rootView.findViewById(id);
      if (addShippingAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_primary;
      // The view under this id must be a PcExpressCheckbox, unlike the edit-text fields before it.
      PcExpressCheckbox addShippingAddressPrimary = rootView.findViewById(id);
      if (addShippingAddressPrimary == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_province;
      // The view under this id must be a PcExpressSpinner; any other view class fails the
      // assignment cast.
      PcExpressSpinner addShippingAddressProvince = rootView.findViewById(id);
      if (addShippingAddressProvince == null) {
        break missingId;
      }

      id = R.id.add_shipping_address_save;
      PcExpressButton addShippingAddressSave = rootView.findViewById(id);
      if (addShippingAddressSave == null) {
        break missingId;
      }

      id = R.id.address_instruction_container;
      // The container is fetched as a LinearLayout, so a different layout class under this id
      // fails the cast.
      LinearLayout addressInstructionContainer = rootView.findViewById(id);
      if (addressInstructionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked last, so if it alone is missing, all thirteen other lookups succeed
      // before the error names toolbar.
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every child is non-null here; the root cast throws ClassCastException if the layout root
      // is not a CoordinatorLayout.
      return new ViewAddShippingAddressBinding((CoordinatorLayout) rootView,
          addShippingAddressAddressLine1, addShippingAddressAddressLine2, addShippingAddressCity,
          addShippingAddressCountry, addShippingAddressFirstName, addShippingAddressInstructions,
          addShippingAddressLastName, addShippingAddressPhone, addShippingAddressPostalCode,
          addShippingAddressPrimary, addShippingAddressProvince, addShippingAddressSave,
          addressInstructionContainer, toolbar);
    }
    // This point is reached only through a break, and getResourceName gives the failed id as a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
