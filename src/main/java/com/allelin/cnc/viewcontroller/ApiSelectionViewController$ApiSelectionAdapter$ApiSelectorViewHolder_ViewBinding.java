/*
 * Assigns the four view fields of an ApiSelectorViewHolder from views found by id inside a given
 * source view, and nulls them again on unbind. The constructor does every lookup at once. unbind
 * can succeed only once per binding object.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;

public class ApiSelectionViewController$ApiSelectionAdapter$ApiSelectorViewHolder_ViewBinding implements Unbinder {
  private ApiSelectionViewController.ApiSelectionAdapter.ApiSelectorViewHolder target;

  public ApiSelectionViewController$ApiSelectionAdapter$ApiSelectorViewHolder_ViewBinding(ApiSelectionViewController.ApiSelectionAdapter.ApiSelectorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the source or the view has another type,
    // it throws, and the quoted field name goes into the error message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", ConstraintLayout.class);
    target.urlPrefix = Utils.findRequiredViewAsType(source, R.id.url_prefix, "field 'urlPrefix'", LDTextView.class);
    target.urlPostfix = Utils.findRequiredViewAsType(source, R.id.url_postfix, "field 'urlPostfix'", LDTextView.class);
    target.customUrl = Utils.findRequiredViewAsType(source, R.id.custom_url, "field 'customUrl'", LDEditText.class);
  }

  @Override
  public void unbind() {
    ApiSelectionViewController.ApiSelectionAdapter.ApiSelectorViewHolder target = this.target;
    // The first call nulls target, so a second unbind on the same binding throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.urlPrefix = null;
    target.urlPostfix = null;
    target.customUrl = null;
  }
}
