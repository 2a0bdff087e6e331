/*
 * Holds typed references to a pickup time item row: the time and price texts, a tick image, the
 * item container, and a deals message made of an image and text. inflate inflates the layout and
 * passes its root to bind. bind resolves all seven children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The time and price field names match
 * the header binding.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterPickupTimeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Image and text inside the deals message container referenced by pickupTimeDealsMessage.
   */
  public final ImageView pickupMessageImg;

  public final PcExpressTextView pickupMessageText;

  /**
   * Container for the deals message views, exposed so callers can handle the message as one block.
   */
  public final LinearLayout pickupTimeDealsMessage;

  /**
   * Inner item container, separate from the ConstraintLayout root, which is reached only through
   * getRoot.
   */
  public final LinearLayout pickupTimeItem;

  public final LDTextView pickupTimeItemPrice;

  public final ImageView pickupTimeItemTick;

  public final LDTextView pickupTimeItemTime;

  private AdapterPickupTimeItemBinding(ConstraintLayout rootView, ImageView pickupMessageImg,
      PcExpressTextView pickupMessageText, LinearLayout pickupTimeDealsMessage,
      LinearLayout pickupTimeItem, LDTextView pickupTimeItemPrice, ImageView pickupTimeItemTick,
      LDTextView pickupTimeItemTime) {
    this.rootView = rootView;
    this.pickupMessageImg = pickupMessageImg;
    this.pickupMessageText = pickupMessageText;
    this.pickupTimeDealsMessage = pickupTimeDealsMessage;
    this.pickupTimeItem = pickupTimeItem;
    this.pickupTimeItemPrice = pickupTimeItemPrice;
    this.pickupTimeItemTick = pickupTimeItemTick;
    this.pickupTimeItemTime = pickupTimeItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickupTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickupTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pickup_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickupTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, setting id before each test. For example, if everything up
    // to the tick is present but pickup_time_item_tick is missing, the break skips the time lookup
    // and the error names the tick.
    missingId: {
      id = R.id.pickup_message_img;
      ImageView pickupMessageImg = rootView.findViewById(id);
      if (pickupMessageImg == null) {
        break missingId;
      }

      id = R.id.pickup_message_text;
      PcExpressTextView pickupMessageText = rootView.findViewById(id);
      if (pickupMessageText == null) {
        break missingId;
      }

      id = R.id.pickup_time_deals_message;
      LinearLayout pickupTimeDealsMessage = rootView.findViewById(id);
      if (pickupTimeDealsMessage == null) {
        break missingId;
      }

      id = R.id.pickup_time_item;
      LinearLayout pickupTimeItem = rootView.findViewById(id);
      if (pickupTimeItem == null) {
        break missingId;
      }

      id = R.id.pickup_time_item_price;
      LDTextView pickupTimeItemPrice = rootView.findViewById(id);
      if (pickupTimeItemPrice == null) {
        break missingId;
      }

      id = R.id.pickup_time_item_tick;
      ImageView pickupTimeItemTick = rootView.findViewById(id);
      if (pickupTimeItemTick == null) {
        break missingId;
      }

      id = R.id.pickup_time_item_time;
      LDTextView pickupTimeItemTime = rootView.findViewById(id);
      if (pickupTimeItemTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new AdapterPickupTimeItemBinding((ConstraintLayout) rootView, pickupMessageImg,
          pickupMessageText, pickupTimeDealsMessage, pickupTimeItem, pickupTimeItemPrice, pickupTimeItemTick, pickupTimeItemTime);
    }
    // getResourceName turns the failing numeric ID into package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
