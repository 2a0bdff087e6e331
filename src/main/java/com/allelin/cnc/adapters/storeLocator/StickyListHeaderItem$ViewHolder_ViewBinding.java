/*
 * Looks up the three views of a sticky list header row by id and stores them in the holder's
 * fields, then clears those fields on unbind. The constructor has to run first, and unbind works
 * only once: a second call finds no target and throws.
 */
package com.allelin.cnc.adapters.storeLocator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

public class StickyListHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This holds the holder whose fields were filled. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private StickyListHeaderItem.ViewHolder target;

  public StickyListHeaderItem$ViewHolder_ViewBinding(StickyListHeaderItem.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is of another
    // class, so the header layout must contain all three ids.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.store_list_header_tv, "field 'titleTextView'", TextView.class);
    target.supportTextView = Utils.findRequiredViewAsType(source, R.id.store_list_header_support_tv, "field 'supportTextView'", TextView.class);
    target.filterTextView = Utils.findRequiredViewAsType(source, R.id.store_list_header_filter_tv, "field 'filterTextView'", PcExpressTextView.class);
  }

  @Override
  public void unbind() {
    StickyListHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.supportTextView = null;
    target.filterTextView = null;
  }
}
