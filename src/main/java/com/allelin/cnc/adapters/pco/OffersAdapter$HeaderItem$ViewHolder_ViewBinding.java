/*
 * Looks up the title, counter and expand image views of an offers section header row and stores
 * them in OffersAdapter.HeaderItem.ViewHolder. unbind clears these fields and the holder
 * reference.
 */
package com.allelin.cnc.adapters.pco;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.common.ui.widget.LDImageView;

import pco.offers.R;

public class OffersAdapter$HeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private OffersAdapter.HeaderItem.ViewHolder target;

  public OffersAdapter$HeaderItem$ViewHolder_ViewBinding(OffersAdapter.HeaderItem.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // The title id comes from the pco.offers resources, while the counter and image ids come from
    // the cnc resources, matching the annotations on the holder.
    target.counterTextView = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.counter, "field 'counterTextView'", TextView.class);
    target.expandImageView = Utils.findRequiredViewAsType(source, com.allelin.cnc.R.id.image, "field 'expandImageView'", LDImageView.class);
  }

  @Override
  public void unbind() {
    OffersAdapter.HeaderItem.ViewHolder target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.counterTextView = null;
    target.expandImageView = null;
  }
}
