/*
 * Looks up the four child views of a ProductNoResults by id and stores them in its fields, then
 * sets those fields back to null on unbind. The one-argument constructor searches the target
 * itself for the views. unbind works only once: a second call finds the stored target already null
 * and throws.
 */
package com.allelin.common.view.product;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public class ProductNoResults_ViewBinding implements Unbinder {
  private ProductNoResults target;

  @UiThread
  public ProductNoResults_ViewBinding(ProductNoResults target) {
    this(target, target);
  }

  @UiThread
  public ProductNoResults_ViewBinding(ProductNoResults target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name is used only to label that error.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitleTextView'", LDTextView.class);
    // The title id is read from the pco.offers R class, not the com.allelin.cnc one the other three
    // fields use.
    target.headerText = Utils.findRequiredViewAsType(source, pco.offers.R.id.title, "field 'headerText'", LDTextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action, "field 'actionButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    ProductNoResults target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImage = null;
    target.subtitleTextView = null;
    target.headerText = null;
    target.actionButton = null;
  }
}
