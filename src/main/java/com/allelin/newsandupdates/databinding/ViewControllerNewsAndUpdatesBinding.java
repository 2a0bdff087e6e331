/*
 * Holds typed references to the news-and-updates screen layout: a CoordinatorLayout root, a
 * RecyclerView of entries and a toolbar. Callers either inflate the layout, which then passes
 * through bind, or call bind on a view they already have. bind looks up each child by ID and
 * throws, naming the first ID it cannot find.
 */
package com.allelin.newsandupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.newsandupdates.R;

public final class ViewControllerNewsAndUpdatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView newsEntries;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerNewsAndUpdatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView newsEntries, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.newsEntries = newsEntries;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerNewsAndUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerNewsAndUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching; attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_news_and_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerNewsAndUpdatesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the missing ID; a
    // layout without a toolbar reports R.id.toolbar.
    missingId: {
      id = R.id.news_entries;
      RecyclerView newsEntries = rootView.findViewById(id);
      if (newsEntries == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewControllerNewsAndUpdatesBinding((CoordinatorLayout) rootView, newsEntries,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
