/*
 * Finds the four views of a store list row by id and assigns them to the holder's fields, and
 * clears them again on unbind. Binding must come first, and a second unbind throws because the
 * target is already null.
 */
package com.allelin.cnc.adapters.storeLocator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class StoreLocatorItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so a repeated call can be detected.
   */
  private StoreLocatorItem.ViewHolder target;

  public StoreLocatorItem$ViewHolder_ViewBinding(StoreLocatorItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or holds a view of another class.
    target.supportTextView = Utils.findRequiredViewAsType(source, R.id.store_list_item_support_tv, "field 'supportTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.store_list_item_title_tv, "field 'titleTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.store_list_item_detail_tv, "field 'detailTextView'", TextView.class);
    target.detailImageView = Utils.findRequiredViewAsType(source, R.id.store_list_item_image_detail_view, "field 'detailImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreLocatorItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportTextView = null;
    target.titleTextView = null;
    target.detailTextView = null;
    target.detailImageView = null;
  }
}
