/*
 * Binds a CartEntryTile's view fields to the child views under a source view, and clears them
 * again on unbind. Construction looks up every field at once, so the source must already contain
 * all seventeen ids. Unbind then nulls the same fields and can run only once per binding object.
 */
package com.allelin.common.view.product.cartentry;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductTileStepper;

import pco.offers.R;

/**
 * Gen code for {@link CartEntryTile}.
 */
public class CartEntryTile_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private CartEntryTile target;

  /**
   * Uses the tile itself as the search root, which compiles only because CartEntryTile is passed
   * where a View is expected. The tile's own layout must already be inflated when this runs.
   */
  public CartEntryTile_ViewBinding(CartEntryTile target) {
    this(target, target);
  }

  /**
   * Each lookup throws an exception naming its field when the id is absent or the view has another
   * type. One missing view therefore aborts the whole binding and leaves the earlier fields
   * assigned.
   */
  public CartEntryTile_ViewBinding(CartEntryTile target, View source) {
    this.target = target;

    // The first two ids come from the pco.offers R class and the rest from com.allelin.cnc, so
    // both sets must resolve to views in the same layout under source.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LDImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LDTextView.class);
    target.pricePerUnit = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.price_per_unit, "field 'pricePerUnit'", LDTextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.total_price, "field 'totalPrice'", LDTextView.class);
    target.promo = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.promo, "field 'promo'", LDTextView.class);
    target.cart = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.product_tile_cart_btn, "field 'cart'", LDButton.class);
    target.addToList = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.add_favourite_entry, "field 'addToList'", LDButton.class);
    target.removeFromList = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.remove_favourite_entry, "field 'removeFromList'", LDButton.class);
    target.stepper = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.product_tile_stepper, "field 'stepper'", ProductTileStepper.class);
    target.addInstructions = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.add_instructions, "field 'addInstructions'", LDButton.class);
    target.editInstructions = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.edit_instructions, "field 'editInstructions'", LDButton.class);
    target.remove = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.remove_entry, "field 'remove'", LDButton.class);
    target.cartContainer = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.cart_container, "field 'cartContainer'", ConstraintLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.cart_checkbox, "field 'checkbox'", LDCheckBox.class);
    target.ssWeightLayout = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.ss_weight_layout, "field 'ssWeightLayout'", ConstraintLayout.class);
    target.ssRemoveButton = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.ss_weight_remove, "field 'ssRemoveButton'", LDButton.class);
    target.ssWeightCloseButton = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.cart_weight_close, "field 'ssWeightCloseButton'", ImageView.class);
  }

  /**
   * Nulls every field the constructor set, so the tile stops referencing its child views. A second
   * call throws because target was cleared the first time.
   */
  @Override
  public void unbind() {
    CartEntryTile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.pricePerUnit = null;
    target.totalPrice = null;
    target.promo = null;
    target.cart = null;
    target.addToList = null;
    target.removeFromList = null;
    target.stepper = null;
    target.addInstructions = null;
    target.editInstructions = null;
    target.remove = null;
    target.cartContainer = null;
    target.checkbox = null;
    target.ssWeightLayout = null;
    target.ssRemoveButton = null;
    target.ssWeightCloseButton = null;
  }
}
