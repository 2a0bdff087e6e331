/*
 * Connects a NutrientsAdapter.ViewHolder to its row view by finding the title, gram and percentage
 * text views by id. Unbind clears those three fields and throws once the binding is already
 * cleared.
 */
package com.allelin.cnc.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public class NutrientsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NutrientsAdapter.ViewHolder target;

  @UiThread
  public NutrientsAdapter$ViewHolder_ViewBinding(NutrientsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the layout, the lookup throws, and the quoted field name appears in
    // the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.nutrient_title, "field 'titleTextView'", LDTextView.class);
    target.inGramTextView = Utils.findRequiredViewAsType(source, R.id.nutrient_in_gram, "field 'inGramTextView'", LDTextView.class);
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.nutrient_percentage, "field 'percentageTextView'", LDTextView.class);
  }

  @Override
  public void unbind() {
    NutrientsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.inGramTextView = null;
    target.percentageTextView = null;
  }
}
