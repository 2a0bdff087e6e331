/*
 * ButterKnife binder that fills the row ViewHolder's text field from the item view and clears it
 * again on unbind.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class SearchViewController$SearchAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SearchViewController.SearchAdapter.ViewHolder target;

    public SearchViewController$SearchAdapter$ViewHolder_ViewBinding(SearchViewController.SearchAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if the row has no R.id.text or that view is not a TextView, so the layout must
        // provide it.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SearchViewController.SearchAdapter.ViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
