/*
 * Assigns the two RecyclerView fields of a SearchLocationViewController from views looked up by id
 * in the source view, and sets them back to null when unbound.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class SearchLocationViewController_ViewBinding implements Unbinder {
  private SearchLocationViewController target;

  @UiThread
  public SearchLocationViewController_ViewBinding(SearchLocationViewController target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, so the layout must
    // contain both ids.
    target.suggestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_locator_search_recycler_view, "field 'suggestionsRecyclerView'", RecyclerView.class);
    target.previousSearchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_locator_search_past_recent_recycler_view, "field 'previousSearchesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationViewController target = this.target;
    // Unbinding works only once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionsRecyclerView = null;
    target.previousSearchesRecyclerView = null;
  }
}
