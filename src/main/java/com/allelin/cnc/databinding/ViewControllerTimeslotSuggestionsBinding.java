/*
 * Holds typed references to the views of the view_controller_timeslot_suggestions layout, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind. bind finds
 * each required child by id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id not found. The root must be a CoordinatorLayout,
 * which getRoot returns; a separate inner ConstraintLayout found under the id root_view is exposed
 * as the public field rootView. Every reference is final and is set once in the constructor.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDProgressBar;

public final class ViewControllerTimeslotSuggestionsBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. The trailing underscore keeps it apart from
   * the public rootView field, which is a different, inner view.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View divider;

  @NonNull
  public final PcExpressTextView morePickupLocations;

  @NonNull
  public final ConstraintLayout noTimeslotsHeader;

  @NonNull
  public final PcExpressButton noTimeslotsNullButton;

  @NonNull
  public final ImageView noTimeslotsNullIcon;

  @NonNull
  public final PcExpressTextView noTimeslotsNullSubtitle;

  @NonNull
  public final PcExpressTextView noTimeslotsNullTitle;

  @NonNull
  public final PcExpressTextView noTimeslotsSubtitle;

  @NonNull
  public final PcExpressTextView noTimeslotsTitle;

  @NonNull
  public final RecyclerView pickupSuggestions;

  /**
   * Inner ConstraintLayout found by the id root_view, not the binding's root. Use getRoot for the
   * top-level CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView seeAllLocations;

  @NonNull
  public final PcExpressTextView suggestionLoadingText;

  @NonNull
  public final LDProgressBar suggestionTimeslotLoading;

  @NonNull
  public final PcExpressTextView suggestionsPleaseWait;

  @NonNull
  public final PcExpressToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null
   * before calling here.
   */
  private ViewControllerTimeslotSuggestionsBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull AppBarLayout appbar, @NonNull View divider,
      @NonNull PcExpressTextView morePickupLocations,
      @NonNull ConstraintLayout noTimeslotsHeader, @NonNull PcExpressButton noTimeslotsNullButton,
      @NonNull ImageView noTimeslotsNullIcon, @NonNull PcExpressTextView noTimeslotsNullSubtitle,
      @NonNull PcExpressTextView noTimeslotsNullTitle,
      @NonNull PcExpressTextView noTimeslotsSubtitle, @NonNull PcExpressTextView noTimeslotsTitle,
      @NonNull RecyclerView pickupSuggestions, @NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView seeAllLocations,
      @NonNull PcExpressTextView suggestionLoadingText,
      @NonNull LDProgressBar suggestionTimeslotLoading,
      @NonNull PcExpressTextView suggestionsPleaseWait, @NonNull PcExpressToolbar toolbar) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.divider = divider;
    this.morePickupLocations = morePickupLocations;
    this.noTimeslotsHeader = noTimeslotsHeader;
    this.noTimeslotsNullButton = noTimeslotsNullButton;
    this.noTimeslotsNullIcon = noTimeslotsNullIcon;
    this.noTimeslotsNullSubtitle = noTimeslotsNullSubtitle;
    this.noTimeslotsNullTitle = noTimeslotsNullTitle;
    this.noTimeslotsSubtitle = noTimeslotsSubtitle;
    this.noTimeslotsTitle = noTimeslotsTitle;
    this.pickupSuggestions = pickupSuggestions;
    this.rootView = rootView;
    this.seeAllLocations = seeAllLocations;
    this.suggestionLoadingText = suggestionLoadingText;
    this.suggestionTimeslotLoading = suggestionTimeslotLoading;
    this.suggestionsPleaseWait = suggestionsPleaseWait;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was passed to bind, so callers can add it to a
    // hierarchy or set it as screen content.
    return rootView_;
  }

  @NonNull
  public static ViewControllerTimeslotSuggestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters and
    // nothing is attached. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerTimeslotSuggestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself; a
    // non-null parent still supplies layout parameters. Attaching is then done by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_timeslot_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerTimeslotSuggestionsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break out of the labeled block
    // it names the view that was not found.
    int id;
    // Each check breaks out of this block on the first null lookup. Reaching the return inside it
    // means all 17 children were found.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // local type, so a view of another class under this id fails with a ClassCastException
      // rather than returning null.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.more_pickup_locations;
      PcExpressTextView morePickupLocations = rootView.findViewById(id);
      if (morePickupLocations == null) {
        break missingId;
      }

      id = R.id.no_timeslots_header;
      ConstraintLayout noTimeslotsHeader = rootView.findViewById(id);
      if (noTimeslotsHeader == null) {
        break missingId;
      }

      id = R.id.no_timeslots_null_button;
      PcExpressButton noTimeslotsNullButton = rootView.findViewById(id);
      if (noTimeslotsNullButton == null) {
        break missingId;
      }

      id = R.id.no_timeslots_null_icon;
      ImageView noTimeslotsNullIcon = rootView.findViewById(id);
      if (noTimeslotsNullIcon == null) {
        break missingId;
      }

      id = R.id.no_timeslots_null_subtitle;
      PcExpressTextView noTimeslotsNullSubtitle = rootView.findViewById(id);
      if (noTimeslotsNullSubtitle == null) {
        break missingId;
      }

      id = R.id.no_timeslots_null_title;
      PcExpressTextView noTimeslotsNullTitle = rootView.findViewById(id);
      if (noTimeslotsNullTitle == null) {
        break missingId;
      }

      id = R.id.no_timeslots_subtitle;
      PcExpressTextView noTimeslotsSubtitle = rootView.findViewById(id);
      if (noTimeslotsSubtitle == null) {
        break missingId;
      }

      id = R.id.no_timeslots_title;
      PcExpressTextView noTimeslotsTitle = rootView.findViewById(id);
      if (noTimeslotsTitle == null) {
        break missingId;
      }

      id = R.id.pickup_suggestions;
      RecyclerView pickupSuggestions = rootView.findViewById(id);
      if (pickupSuggestions == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView3 because the parameter rootView is already in scope. This is the inner
      // root_view ConstraintLayout stored in the field rootView.
      ConstraintLayout rootView3 = rootView.findViewById(id);
      if (rootView3 == null) {
        break missingId;
      }

      id = R.id.see_all_locations;
      PcExpressTextView seeAllLocations = rootView.findViewById(id);
      if (seeAllLocations == null) {
        break missingId;
      }

      id = R.id.suggestion_loading_text;
      PcExpressTextView suggestionLoadingText = rootView.findViewById(id);
      if (suggestionLoadingText == null) {
        break missingId;
      }

      // This id is read from the R class of package pc.express.grocery.pickup rather than
      // com.allelin.cnc.R. If the lookup fails, the message below reports whatever name that id
      // resolves to.
      id = pc.express.grocery.pickup.R.id.suggestion_timeslot_loading;
      LDProgressBar suggestionTimeslotLoading = rootView.findViewById(id);
      if (suggestionTimeslotLoading == null) {
        break missingId;
      }

      id = R.id.suggestions_please_wait;
      PcExpressTextView suggestionsPleaseWait = rootView.findViewById(id);
      if (suggestionsPleaseWait == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a CoordinatorLayout.
      // Argument order must match the constructor's parameter order: many arguments share the type
      // PcExpressTextView, so a swap would still compile.
      return new ViewControllerTimeslotSuggestionsBinding((CoordinatorLayout) rootView, appbar,
          divider, morePickupLocations, noTimeslotsHeader, noTimeslotsNullButton,
          noTimeslotsNullIcon, noTimeslotsNullSubtitle, noTimeslotsNullTitle, noTimeslotsSubtitle,
          noTimeslotsTitle, pickupSuggestions, rootView3, seeAllLocations, suggestionLoadingText,
          suggestionTimeslotLoading, suggestionsPleaseWait, toolbar);
    }
    // Reached only after a break. getResourceName turns the failing id into its full
    // package:type/name form, so a missing toolbar yields a name ending in id/toolbar. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
