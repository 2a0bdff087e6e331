/*
 * Binds the weekly-flyer selected-date layout: a dropdown container, its dropdown image, the date
 * text and a list button. All five fields are set only through bind, which either inflate overload
 * reaches after building the layout. Four fields come from id lookups under the root. The fifth is
 * the root itself, so it is set without a lookup. A missing child stops bind with a
 * NullPointerException naming that child's id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class IncludeWeeklyFlyerSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dateDropdownContainer;

  @NonNull
  public final LDImageView selectedDateDropdownButton;

  @NonNull
  public final LDTextView selectedFlyerDate;

  @NonNull
  public final LDButton viewListButton;

  @NonNull
  public final LinearLayout weeklyFlyerDateView;

  private IncludeWeeklyFlyerSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dateDropdownContainer,
      @NonNull LDImageView selectedDateDropdownButton, @NonNull LDTextView selectedFlyerDate,
      @NonNull LDButton viewListButton, @NonNull LinearLayout weeklyFlyerDateView) {
    this.rootView = rootView;
    this.dateDropdownContainer = dateDropdownContainer;
    this.selectedDateDropdownButton = selectedDateDropdownButton;
    this.selectedFlyerDate = selectedFlyerDate;
    this.viewListButton = viewListButton;
    this.weeklyFlyerDateView = weeklyFlyerDateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWeeklyFlyerSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWeeklyFlyerSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params but keeps it
    // detached until addView, so this method alone decides attachment; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_weekly_flyer_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWeeklyFlyerSelectedDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Four ids are checked in order: container, dropdown button, date text, list button. The first
    // null leaves the block with id still set to that view's id, so the error names exactly one
    // view.
    missingId: {
      id = R.id.date_dropdown_container;
      ConstraintLayout dateDropdownContainer = rootView.findViewById(id);
      if (dateDropdownContainer == null) {
        break missingId;
      }

      id = R.id.selected_date_dropdown_button;
      LDImageView selectedDateDropdownButton = rootView.findViewById(id);
      if (selectedDateDropdownButton == null) {
        break missingId;
      }

      id = R.id.selected_flyer_date;
      LDTextView selectedFlyerDate = rootView.findViewById(id);
      if (selectedFlyerDate == null) {
        break missingId;
      }

      id = R.id.view_list_button;
      LDButton viewListButton = rootView.findViewById(id);
      if (viewListButton == null) {
        break missingId;
      }

      // This field is the root LinearLayout itself, so it never causes a missing-view failure and
      // always refers to the same object as getRoot(); the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout weeklyFlyerDateView = (LinearLayout) rootView;

      // rootView and weeklyFlyerDateView are the same view, so changes made through either field
      // show through the other.
      return new IncludeWeeklyFlyerSelectedDateBinding((LinearLayout) rootView,
          dateDropdownContainer, selectedDateDropdownButton, selectedFlyerDate, viewListButton,
          weeklyFlyerDateView);
    }
    // Reached only through a break, so id always holds one of the four looked-up ids here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
