/*
 * Connects the facet header row's holder to its layout. The constructor looks up the title text,
 * arrow image and counter text by id and stores them in the holder's fields, and unbind releases
 * them. Unbinding works only once, because a second call finds no target and throws.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class PLPFacetsAdapter$FacetHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private PLPFacetsAdapter.FacetHeaderItem.ViewHolder target;

  @UiThread
  public PLPFacetsAdapter$FacetHeaderItem$ViewHolder_ViewBinding(
      PLPFacetsAdapter.FacetHeaderItem.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", LDTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", LDImageView.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counterTextView'", LDTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLPFacetsAdapter.FacetHeaderItem.ViewHolder target = this.target;
    // Clearing the stored target first makes a repeated unbind throw before any field is nulled
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.counterTextView = null;
  }
}
