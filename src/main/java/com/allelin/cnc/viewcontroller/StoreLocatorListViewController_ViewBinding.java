/*
 * Assigns the list controller's RecyclerView and drag icon from the inflated view by id, and
 * clears both fields in unbind. A missing or wrongly typed view throws during construction.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;

public class StoreLocatorListViewController_ViewBinding implements Unbinder {
  private StoreLocatorListViewController target;

  public StoreLocatorListViewController_ViewBinding(StoreLocatorListViewController target,
      View source) {
    this.target = target;

    target.locationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_locations_rv, "field 'locationsRecyclerView'", RecyclerView.class);
    target.dragImageView = Utils.findRequiredViewAsType(source, R.id.list_drag_icon, "field 'dragImageView'", LDImageView.class);
  }

  @Override
  public void unbind() {
    StoreLocatorListViewController target = this.target;
    // Unbind may run once; after that the held target is null, so another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationsRecyclerView = null;
    target.dragImageView = null;
  }
}
