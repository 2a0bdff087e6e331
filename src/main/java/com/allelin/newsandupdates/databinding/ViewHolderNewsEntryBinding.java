/*
 * Holds typed references to one news list row: date and title text views plus the row layout.
 * inflate builds the row from its resource and hands it to bind, which resolves the two text views
 * by ID. bind throws on the first text view it cannot find.
 */
package com.allelin.newsandupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.newsandupdates.R;

public final class ViewHolderNewsEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView newsDate;

  @NonNull
  public final ConstraintLayout newsLayout;

  @NonNull
  public final PcExpressTextView newsTitle;

  private ViewHolderNewsEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView newsDate, @NonNull ConstraintLayout newsLayout,
      @NonNull PcExpressTextView newsTitle) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsLayout = newsLayout;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNewsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNewsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_news_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNewsEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date first, then title, so a row missing both reports R.id.news_date.
    missingId: {
      id = R.id.news_date;
      PcExpressTextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      // newsLayout is not looked up by ID; it is the root itself cast to ConstraintLayout, so
      // newsLayout and getRoot() return the same object and no missing-view check covers it.
      ConstraintLayout newsLayout = (ConstraintLayout) rootView;

      id = R.id.news_title;
      PcExpressTextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The same root is cast again here, so a root of another type throws ClassCastException
      // before this point, at the newsLayout cast.
      return new ViewHolderNewsEntryBinding((ConstraintLayout) rootView, newsDate, newsLayout,
          newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
