/*
 * Wraps the timeslot suggestion card layout, whose root is a CardView holding three text views,
 * two image views and a loading view, and exposes each child as a final field. An instance comes
 * from either inflate overload, which inflates the layout and passes its root to bind, or from
 * calling bind directly on a view that is already inflated. bind looks up the children by id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. If every child is found, the root is cast to CardView.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

public final class AdapterTimeslotSuggestionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PcExpressTextView suggestionDistance;

  @NonNull
  public final ImageView suggestionIconCheck;

  @NonNull
  public final ImageView suggestionIconNone;

  @NonNull
  public final PcExpressTextView suggestionPickupTime;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists, not that it is a
   * particular widget class.
   */
  @NonNull
  public final View suggestionTimeslotLoading;

  @NonNull
  public final PcExpressTextView suggestionTitle;

  private AdapterTimeslotSuggestionBinding(@NonNull CardView rootView,
      @NonNull PcExpressTextView suggestionDistance, @NonNull ImageView suggestionIconCheck,
      @NonNull ImageView suggestionIconNone, @NonNull PcExpressTextView suggestionPickupTime,
      @NonNull View suggestionTimeslotLoading, @NonNull PcExpressTextView suggestionTitle) {
    this.rootView = rootView;
    this.suggestionDistance = suggestionDistance;
    this.suggestionIconCheck = suggestionIconCheck;
    this.suggestionIconNone = suggestionIconNone;
    this.suggestionPickupTime = suggestionPickupTime;
    this.suggestionTimeslotLoading = suggestionTimeslotLoading;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeslotSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeslotSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent. The parent is still passed so that the root's
    // layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.adapter_timeslot_suggestion, parent, false);
    // Attaching is done here, after inflation, so when attachToParent is true the caller must pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeslotSuggestionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // These ids come from the pc.express.grocery.pickup R class, not com.allelin.cnc.R, so the
      // layout must use that module's ids.
      id = pc.express.grocery.pickup.R.id.suggestion_distance;
      PcExpressTextView suggestionDistance = rootView.findViewById(pc.express.grocery.pickup.R.id.suggestion_distance);
      if (suggestionDistance == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.suggestion_icon_check;
      ImageView suggestionIconCheck = rootView.findViewById(pc.express.grocery.pickup.R.id.suggestion_icon_check);
      if (suggestionIconCheck == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.suggestion_icon_none;
      ImageView suggestionIconNone = rootView.findViewById(pc.express.grocery.pickup.R.id.suggestion_icon_none);
      if (suggestionIconNone == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.suggestion_pickup_time;
      PcExpressTextView suggestionPickupTime = rootView.findViewById(pc.express.grocery.pickup.R.id.suggestion_pickup_time);
      if (suggestionPickupTime == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.suggestion_timeslot_loading;
      View suggestionTimeslotLoading = rootView.findViewById(pc.express.grocery.pickup.R.id.suggestion_timeslot_loading);
      if (suggestionTimeslotLoading == null) {
        break missingId;
      }

      id = pc.express.grocery.pickup.R.id.suggestion_title;
      PcExpressTextView suggestionTitle = rootView.findViewById(pc.express.grocery.pickup.R.id.suggestion_title);
      if (suggestionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root type throws
      // ClassCastException here.
      return new AdapterTimeslotSuggestionBinding((CardView) rootView, suggestionDistance,
          suggestionIconCheck, suggestionIconNone, suggestionPickupTime, suggestionTimeslotLoading,
          suggestionTitle);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
