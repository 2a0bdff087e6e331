/*
 * Gives typed access to the store details layout under a ConstraintLayout root. It covers a drag
 * icon, a close button, store name, address, distance and phone texts, telephone, directions and
 * primary CTA views, hours and departments rows, pickup details and four plain separators. Either
 * inflate method ends in bind, which looks up all twenty-nine children in field order and
 * constructs the binding only when every one is found. Because the constructor is private and
 * called only from bind, each public field of a returned instance is non-null and fixed for its
 * lifetime.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressChooseLocationView;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerStoreDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView listDragIcon;

  /**
   * One of four LinearLayout fields, with storeDetailsContactInformation, storeHoursContainer and
   * storeInformationDetails; the binding only holds references to them and never touches their
   * children.
   */
  @NonNull
  public final LinearLayout pickupInformationDetails;

  @NonNull
  public final LDTextView pickupInstructionsTv;

  /**
   * Separators are typed as plain View, so a view of any class with the matching ID passes the
   * lookup; the four are told apart only by their IDs, separator_0 to separator_3.
   */
  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final LDImageView shopFromStoreIv;

  @NonNull
  public final LDTextView shopFromStoreName;

  @NonNull
  public final LDTextView shopFromTv;

  @NonNull
  public final LDTextView storeDepartmentsLeftItem;

  @NonNull
  public final LDTextView storeDepartmentsRightItem;

  @NonNull
  public final LDTextView storeDepartmentsTitle;

  @NonNull
  public final LDTextView storeDetailsAddress;

  @NonNull
  public final LinearLayout storeDetailsContactInformation;

  @NonNull
  public final LDImageView storeDetailsDirectionsCta;

  @NonNull
  public final LDTextView storeDetailsDistance;

  @NonNull
  public final LDTextView storeDetailsDistanceTv;

  /**
   * This field and storeDetailsPrimaryCta are typed against widgets from the ca.allelin.pizazz
   * component package rather than com.allelin.common.
   */
  @NonNull
  public final PcExpressTextView storeDetailsLocationDescription;

  @NonNull
  public final LDTextView storeDetailsPhoneNumberTv;

  @NonNull
  public final PcExpressChooseLocationView storeDetailsPrimaryCta;

  @NonNull
  public final LDTextView storeDetailsStoreNameTv;

  @NonNull
  public final LDImageView storeDetailsTelephoneCta;

  @NonNull
  public final LinearLayout storeHoursContainer;

  @NonNull
  public final LDTextView storeHoursLeftItem;

  @NonNull
  public final LDTextView storeHoursRightItem;

  @NonNull
  public final LDTextView storeHoursTitle;

  @NonNull
  public final LinearLayout storeInformationDetails;

  /**
   * The only button-typed field; the other image views use LDImageView.
   */
  @NonNull
  public final LDImageButton storeLocatorCloseDetails;

  /**
   * Takes arguments in the same order as the lookups in bind. Several arguments share a type
   * (View, LDTextView, LinearLayout, LDImageView), so swapping two same-typed arguments would
   * still compile yet bind views to the wrong fields.
   */
  private ViewControllerStoreDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView listDragIcon, @NonNull LinearLayout pickupInformationDetails,
      @NonNull LDTextView pickupInstructionsTv, @NonNull View separator0, @NonNull View separator1,
      @NonNull View separator2, @NonNull View separator3, @NonNull LDImageView shopFromStoreIv,
      @NonNull LDTextView shopFromStoreName, @NonNull LDTextView shopFromTv,
      @NonNull LDTextView storeDepartmentsLeftItem, @NonNull LDTextView storeDepartmentsRightItem,
      @NonNull LDTextView storeDepartmentsTitle, @NonNull LDTextView storeDetailsAddress,
      @NonNull LinearLayout storeDetailsContactInformation,
      @NonNull LDImageView storeDetailsDirectionsCta, @NonNull LDTextView storeDetailsDistance,
      @NonNull LDTextView storeDetailsDistanceTv,
      @NonNull PcExpressTextView storeDetailsLocationDescription,
      @NonNull LDTextView storeDetailsPhoneNumberTv,
      @NonNull PcExpressChooseLocationView storeDetailsPrimaryCta,
      @NonNull LDTextView storeDetailsStoreNameTv, @NonNull LDImageView storeDetailsTelephoneCta,
      @NonNull LinearLayout storeHoursContainer, @NonNull LDTextView storeHoursLeftItem,
      @NonNull LDTextView storeHoursRightItem, @NonNull LDTextView storeHoursTitle,
      @NonNull LinearLayout storeInformationDetails,
      @NonNull LDImageButton storeLocatorCloseDetails) {
    this.rootView = rootView;
    this.listDragIcon = listDragIcon;
    this.pickupInformationDetails = pickupInformationDetails;
    this.pickupInstructionsTv = pickupInstructionsTv;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.shopFromStoreIv = shopFromStoreIv;
    this.shopFromStoreName = shopFromStoreName;
    this.shopFromTv = shopFromTv;
    this.storeDepartmentsLeftItem = storeDepartmentsLeftItem;
    this.storeDepartmentsRightItem = storeDepartmentsRightItem;
    this.storeDepartmentsTitle = storeDepartmentsTitle;
    this.storeDetailsAddress = storeDetailsAddress;
    this.storeDetailsContactInformation = storeDetailsContactInformation;
    this.storeDetailsDirectionsCta = storeDetailsDirectionsCta;
    this.storeDetailsDistance = storeDetailsDistance;
    this.storeDetailsDistanceTv = storeDetailsDistanceTv;
    this.storeDetailsLocationDescription = storeDetailsLocationDescription;
    this.storeDetailsPhoneNumberTv = storeDetailsPhoneNumberTv;
    this.storeDetailsPrimaryCta = storeDetailsPrimaryCta;
    this.storeDetailsStoreNameTv = storeDetailsStoreNameTv;
    this.storeDetailsTelephoneCta = storeDetailsTelephoneCta;
    this.storeHoursContainer = storeHoursContainer;
    this.storeHoursLeftItem = storeHoursLeftItem;
    this.storeHoursRightItem = storeHoursRightItem;
    this.storeHoursTitle = storeHoursTitle;
    this.storeInformationDetails = storeInformationDetails;
    this.storeLocatorCloseDetails = storeLocatorCloseDetails;
  }

  /**
   * Covariant return of the ViewBinding root, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching; the result is
    // detached, and the caller must add it to a hierarchy for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent supply layout params while the inflater still
    // returns the layout root that bind must receive; a true flag here would return the parent
    // instead.
    View root = inflater.inflate(R.layout.view_controller_store_details, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerStoreDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, and the code after this block reads it, so the error
    // always names the check that failed first. For example, if store_hours_title and
    // store_locator_close_details were both absent, the twenty-seventh lookup would break with id
    // set to R.id.store_hours_title, and the later absence would never be reported.
    missingId: {
      id = R.id.list_drag_icon;
      // findViewById infers its return type from the variable, so a view with this ID but of
      // another class fails with ClassCastException at this assignment rather than reaching the
      // missing-view path.
      LDImageView listDragIcon = rootView.findViewById(id);
      if (listDragIcon == null) {
        break missingId;
      }

      id = R.id.pickup_information_details;
      LinearLayout pickupInformationDetails = rootView.findViewById(id);
      if (pickupInformationDetails == null) {
        break missingId;
      }

      id = R.id.pickup_instructions_tv;
      LDTextView pickupInstructionsTv = rootView.findViewById(id);
      if (pickupInstructionsTv == null) {
        break missingId;
      }

      // Because the target is plain View, a separator lookup can only fail by being null, never by
      // a class mismatch.
      id = R.id.separator_0;
      View separator0 = rootView.findViewById(id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.shop_from_store_iv;
      LDImageView shopFromStoreIv = rootView.findViewById(id);
      if (shopFromStoreIv == null) {
        break missingId;
      }

      id = R.id.shop_from_store_name;
      LDTextView shopFromStoreName = rootView.findViewById(id);
      if (shopFromStoreName == null) {
        break missingId;
      }

      id = R.id.shop_from_tv;
      LDTextView shopFromTv = rootView.findViewById(id);
      if (shopFromTv == null) {
        break missingId;
      }

      id = R.id.store_departments_left_item;
      LDTextView storeDepartmentsLeftItem = rootView.findViewById(id);
      if (storeDepartmentsLeftItem == null) {
        break missingId;
      }

      id = R.id.store_departments_right_item;
      LDTextView storeDepartmentsRightItem = rootView.findViewById(id);
      if (storeDepartmentsRightItem == null) {
        break missingId;
      }

      id = R.id.store_departments_title;
      LDTextView storeDepartmentsTitle = rootView.findViewById(id);
      if (storeDepartmentsTitle == null) {
        break missingId;
      }

      id = R.id.store_details_address;
      LDTextView storeDetailsAddress = rootView.findViewById(id);
      if (storeDetailsAddress == null) {
        break missingId;
      }

      id = R.id.store_details_contact_information;
      LinearLayout storeDetailsContactInformation = rootView.findViewById(id);
      if (storeDetailsContactInformation == null) {
        break missingId;
      }

      id = R.id.store_details_directions_cta;
      LDImageView storeDetailsDirectionsCta = rootView.findViewById(id);
      if (storeDetailsDirectionsCta == null) {
        break missingId;
      }

      // store_details_distance and store_details_distance_tv are separate IDs, so both views must
      // exist even though their names differ only by the suffix.
      id = R.id.store_details_distance;
      LDTextView storeDetailsDistance = rootView.findViewById(id);
      if (storeDetailsDistance == null) {
        break missingId;
      }

      id = R.id.store_details_distance_tv;
      LDTextView storeDetailsDistanceTv = rootView.findViewById(id);
      if (storeDetailsDistanceTv == null) {
        break missingId;
      }

      id = R.id.store_details_location_description;
      PcExpressTextView storeDetailsLocationDescription = rootView.findViewById(id);
      if (storeDetailsLocationDescription == null) {
        break missingId;
      }

      id = R.id.store_details_phone_number_tv;
      LDTextView storeDetailsPhoneNumberTv = rootView.findViewById(id);
      if (storeDetailsPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.store_details_primary_cta;
      PcExpressChooseLocationView storeDetailsPrimaryCta = rootView.findViewById(id);
      if (storeDetailsPrimaryCta == null) {
        break missingId;
      }

      id = R.id.store_details_store_name_tv;
      LDTextView storeDetailsStoreNameTv = rootView.findViewById(id);
      if (storeDetailsStoreNameTv == null) {
        break missingId;
      }

      id = R.id.store_details_telephone_cta;
      LDImageView storeDetailsTelephoneCta = rootView.findViewById(id);
      if (storeDetailsTelephoneCta == null) {
        break missingId;
      }

      id = R.id.store_hours_container;
      LinearLayout storeHoursContainer = rootView.findViewById(id);
      if (storeHoursContainer == null) {
        break missingId;
      }

      id = R.id.store_hours_left_item;
      LDTextView storeHoursLeftItem = rootView.findViewById(id);
      if (storeHoursLeftItem == null) {
        break missingId;
      }

      id = R.id.store_hours_right_item;
      LDTextView storeHoursRightItem = rootView.findViewById(id);
      if (storeHoursRightItem == null) {
        break missingId;
      }

      id = R.id.store_hours_title;
      LDTextView storeHoursTitle = rootView.findViewById(id);
      if (storeHoursTitle == null) {
        break missingId;
      }

      id = R.id.store_information_details;
      LinearLayout storeInformationDetails = rootView.findViewById(id);
      if (storeInformationDetails == null) {
        break missingId;
      }

      id = R.id.store_locator_close_details;
      LDImageButton storeLocatorCloseDetails = rootView.findViewById(id);
      if (storeLocatorCloseDetails == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the argument list follows the lookup
      // order, and the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ViewControllerStoreDetailsBinding((ConstraintLayout) rootView, listDragIcon,
          pickupInformationDetails, pickupInstructionsTv, separator0, separator1, separator2,
          separator3, shopFromStoreIv, shopFromStoreName, shopFromTv, storeDepartmentsLeftItem,
          storeDepartmentsRightItem, storeDepartmentsTitle, storeDetailsAddress,
          storeDetailsContactInformation, storeDetailsDirectionsCta, storeDetailsDistance,
          storeDetailsDistanceTv, storeDetailsLocationDescription, storeDetailsPhoneNumberTv,
          storeDetailsPrimaryCta, storeDetailsStoreNameTv, storeDetailsTelephoneCta,
          storeHoursContainer, storeHoursLeftItem, storeHoursRightItem, storeHoursTitle,
          storeInformationDetails, storeLocatorCloseDetails);
    }
    // Turns the failing ID into its full resource name, the package followed by :id/ and an entry
    // such as store_locator_close_details, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
