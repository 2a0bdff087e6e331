/*
 * Connects GlobalErrorViewController's four view fields, the header image, header text, try-again
 * button and description, to views in the inflated layout and releases them. The constructor fills
 * each field through a type-checked lookup by id, and unbind sets all four back to null.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public class GlobalErrorViewController_ViewBinding implements Unbinder {
  private GlobalErrorViewController target;

  public GlobalErrorViewController_ViewBinding(GlobalErrorViewController target, View source) {
    this.target = target;

    // Each lookup names its field in the quoted string, which appears in the error raised if the
    // id is missing or the view has another type.
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'tryAgain'", LDButton.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", LDTextView.class);
  }

  @Override
  public void unbind() {
    GlobalErrorViewController target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the layout's views once the bindings
    // are released.
    target.headerImage = null;
    target.headerText = null;
    target.tryAgain = null;
    target.description = null;
  }
}
