/*
 * Looks up each required child view of the store details layout by resource id and stores it in
 * the matching field of a StoreDetailsViewController, then clears those same fields in unbind. All
 * lookups happen in the constructor, so the fields are usable as soon as the binding exists.
 * ButterKnife's Utils.findRequiredViewAsType throws IllegalStateException when an id is absent
 * from the source view or the view has the wrong type. The held target is what makes unbind
 * single-use: a second call finds it null and throws.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcExpressChooseLocationView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;

/**
 * Fills and clears the view fields of one StoreDetailsViewController; the controller's fields must
 * stay non-private for these direct assignments to compile.
 */
public class StoreDetailsViewController_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on the first unbind; a null value marks the binding as
   * already spent.
   */
  private StoreDetailsViewController target;

  /**
   * source is the root view searched for every id; each quoted field label is used only in the
   * exception message when a lookup fails.
   */
  public StoreDetailsViewController_ViewBinding(StoreDetailsViewController target, View source) {
    this.target = target;

    // Lookups run in order, so if one id is missing the exception leaves the earlier fields
    // assigned and the later ones untouched.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_details_store_name_tv, "field 'storeName'", TextView.class);
    target.detailSubtitle = Utils.findRequiredViewAsType(source, R.id.store_details_distance_tv, "field 'detailSubtitle'", TextView.class);
    // The view at this id must be a PcExpressChooseLocationView or one of its subclasses, or the
    // typed lookup throws.
    target.chooseLocationWidget = Utils.findRequiredViewAsType(source, R.id.store_details_primary_cta, "field 'chooseLocationWidget'", PcExpressChooseLocationView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_details_address, "field 'storeAddress'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.store_details_distance, "field 'storeDistance'", TextView.class);
    target.telephoneNumber = Utils.findRequiredViewAsType(source, R.id.store_details_phone_number_tv, "field 'telephoneNumber'", TextView.class);
    target.shopFromTitle = Utils.findRequiredViewAsType(source, R.id.shop_from_tv, "field 'shopFromTitle'", TextView.class);
    target.shopFromStoreName = Utils.findRequiredViewAsType(source, R.id.shop_from_store_name, "field 'shopFromStoreName'", TextView.class);
    target.storeImageView = Utils.findRequiredViewAsType(source, R.id.shop_from_store_iv, "field 'storeImageView'", ImageView.class);
    target.storeContactInformationContainer = Utils.findRequiredViewAsType(source, R.id.store_details_contact_information, "field 'storeContactInformationContainer'", LinearLayout.class);
    target.storeInformationDetailsContainer = Utils.findRequiredViewAsType(source, R.id.store_information_details, "field 'storeInformationDetailsContainer'", LinearLayout.class);
    target.pickupInformationDetailsContainer = Utils.findRequiredViewAsType(source, R.id.pickup_information_details, "field 'pickupInformationDetailsContainer'", LinearLayout.class);
    target.storeHoursContainer = Utils.findRequiredViewAsType(source, R.id.store_hours_container, "field 'storeHoursContainer'", LinearLayout.class);
    target.storeHoursLeftLabel = Utils.findRequiredViewAsType(source, R.id.store_hours_left_item, "field 'storeHoursLeftLabel'", TextView.class);
    target.storeHoursRightLabel = Utils.findRequiredViewAsType(source, R.id.store_hours_right_item, "field 'storeHoursRightLabel'", TextView.class);
    target.storeDepartmentsLeftLabel = Utils.findRequiredViewAsType(source, R.id.store_departments_left_item, "field 'storeDepartmentsLeftLabel'", TextView.class);
    target.storeDepartmentsRightLabel = Utils.findRequiredViewAsType(source, R.id.store_departments_right_item, "field 'storeDepartmentsRightLabel'", TextView.class);
    target.pickupInstructions = Utils.findRequiredViewAsType(source, R.id.pickup_instructions_tv, "field 'pickupInstructions'", TextView.class);
    // Both call-to-action icons are typed as plain ImageView, so any ImageView subclass in the
    // layout satisfies these lookups.
    target.phoneImageView = Utils.findRequiredViewAsType(source, R.id.store_details_telephone_cta, "field 'phoneImageView'", ImageView.class);
    target.mapDirectionsCta = Utils.findRequiredViewAsType(source, R.id.store_details_directions_cta, "field 'mapDirectionsCta'", ImageView.class);
    target.storeHoursTitle = Utils.findRequiredViewAsType(source, R.id.store_hours_title, "field 'storeHoursTitle'", TextView.class);
    target.storeDeparmentsTitle = Utils.findRequiredViewAsType(source, R.id.store_departments_title, "field 'storeDeparmentsTitle'", TextView.class);
    target.storeLocationDescription = Utils.findRequiredViewAsType(source, R.id.store_details_location_description, "field 'storeLocationDescription'", TextView.class);
    // This id name is also bound by StoreLocatorListViewController, so each layout that uses it
    // must place an LDImageView there.
    target.dragImageView = Utils.findRequiredViewAsType(source, R.id.list_drag_icon, "field 'dragImageView'", LDImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.store_locator_close_details, "field 'closeButton'", LDImageButton.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a repeated unbind fails fast
    // instead of clearing twice.
    StoreDetailsViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the controller's references to the view hierarchy; any code that
    // reads these fields after unbind gets null.
    target.storeName = null;
    target.detailSubtitle = null;
    target.chooseLocationWidget = null;
    target.storeAddress = null;
    target.storeDistance = null;
    target.telephoneNumber = null;
    target.shopFromTitle = null;
    target.shopFromStoreName = null;
    target.storeImageView = null;
    target.storeContactInformationContainer = null;
    target.storeInformationDetailsContainer = null;
    target.pickupInformationDetailsContainer = null;
    target.storeHoursContainer = null;
    target.storeHoursLeftLabel = null;
    target.storeHoursRightLabel = null;
    target.storeDepartmentsLeftLabel = null;
    target.storeDepartmentsRightLabel = null;
    target.pickupInstructions = null;
    target.phoneImageView = null;
    target.mapDirectionsCta = null;
    target.storeHoursTitle = null;
    target.storeDeparmentsTitle = null;
    target.storeLocationDescription = null;
    target.dragImageView = null;
    target.closeButton = null;
  }
}
