/*
 * Holds typed references to the single news entry layout: a CoordinatorLayout root, three text
 * views for body, date and title, and a toolbar. inflate creates the layout from its resource and
 * hands the root to bind. bind can also be used on an existing view, and it stops at the first
 * child it cannot find.
 */
package com.allelin.newsandupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.newsandupdates.R;

public final class ViewControllerNewsEntryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressTextView newsBody;

  @NonNull
  public final PcExpressTextView newsDate;

  @NonNull
  public final PcExpressTextView newsTitle;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewControllerNewsEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressTextView newsBody, @NonNull PcExpressTextView newsDate,
      @NonNull PcExpressTextView newsTitle, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.newsBody = newsBody;
    this.newsDate = newsDate;
    this.newsTitle = newsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerNewsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerNewsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; addView attaches
    // the view afterwards, so a null parent combined with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_controller_news_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerNewsEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order body, date, title, toolbar; if both date and title are absent, only
    // R.id.news_date appears in the message, because the break happens at the first miss.
    missingId: {
      id = R.id.news_body;
      PcExpressTextView newsBody = rootView.findViewById(id);
      if (newsBody == null) {
        break missingId;
      }

      id = R.id.news_date;
      PcExpressTextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_title;
      PcExpressTextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so bind throws ClassCastException for a root of any
      // other type, even when all four children are found.
      return new ViewControllerNewsEntryBinding((CoordinatorLayout) rootView, newsBody, newsDate,
          newsTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
