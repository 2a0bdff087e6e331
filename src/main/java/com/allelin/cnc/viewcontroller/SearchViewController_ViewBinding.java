/*
 * ButterKnife binder for SearchViewController. Its constructor looks up the six views the
 * controller uses and stores them in the controller's package-private fields, and unbind clears
 * them. SearchViewController.onCreate triggers it through ButterKnife.bind, so those fields are
 * null before that call.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public class SearchViewController_ViewBinding implements Unbinder {

    private SearchViewController target;

    public SearchViewController_ViewBinding(SearchViewController target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // provide all six views.
        target.suggestions = Utils.findRequiredViewAsType(source, R.id.suggestions, "field 'suggestions'",
                RecyclerView.class);
        target.previousSearches = Utils.findRequiredViewAsType(source, R.id.previous_searches, "field 'previousSearches'",
                RecyclerView.class);
        target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode_button, "field 'barcode'",
                LDButton.class);
        // Ids and field names differ here: empty_state fills previousSearchesLayout, and
        // full_state fills suggestionsLayout.
        target.previousSearchesLayout = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'previousSearchesLayout'",
                ViewGroup.class);
        target.suggestionsLayout = Utils.findRequiredViewAsType(source, R.id.full_state, "field 'suggestionsLayout'",
                ViewGroup.class);
        target.recentSearchesSection = Utils.findRequiredViewAsType(source, R.id.recent_searches_section, "field 'recentSearchesSection'",
                ViewGroup.class);
    }

    @Override
    public void unbind() {
        SearchViewController target = this.target;
        // target is nulled before the fields are cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.suggestions = null;
        target.previousSearches = null;
        target.barcode = null;
        target.previousSearchesLayout = null;
        target.suggestionsLayout = null;
        target.recentSearchesSection = null;
    }
}
