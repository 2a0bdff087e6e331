/*
 * Holds the five buttons of the cart entry actions layout, under a LinearLayout root, so callers
 * reach them as fields. inflate creates the tree from R.layout.tile_cart_entry_actions and passes
 * its root to bind. bind looks up each button by id in a fixed order. It then either builds the
 * binding through the private constructor or throws a NullPointerException naming the first id not
 * found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public final class TileCartEntryActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDButton addFavouriteEntry;

  @NonNull
  public final LDButton addInstructions;

  @NonNull
  public final LDButton editInstructions;

  @NonNull
  public final LDButton removeEntry;

  @NonNull
  public final LDButton removeFavouriteEntry;

  /**
   * Reached only from bind, after every button has passed its null check.
   */
  private TileCartEntryActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LDButton addFavouriteEntry, @NonNull LDButton addInstructions,
      @NonNull LDButton editInstructions, @NonNull LDButton removeEntry,
      @NonNull LDButton removeFavouriteEntry) {
    this.rootView = rootView;
    this.addFavouriteEntry = addFavouriteEntry;
    this.addInstructions = addInstructions;
    this.editInstructions = editInstructions;
    this.removeEntry = removeEntry;
    this.removeFavouriteEntry = removeFavouriteEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileCartEntryActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileCartEntryActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the inflated view. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.tile_cart_entry_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileCartEntryActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If add_favourite_entry is found but add_instructions is not, id
    // holds R.id.add_instructions at the break, so the message names it and the later buttons are
    // never searched.
    missingId: {
      id = R.id.add_favourite_entry;
      LDButton addFavouriteEntry = rootView.findViewById(id);
      if (addFavouriteEntry == null) {
        break missingId;
      }

      id = R.id.add_instructions;
      LDButton addInstructions = rootView.findViewById(id);
      if (addInstructions == null) {
        break missingId;
      }

      id = R.id.edit_instructions;
      LDButton editInstructions = rootView.findViewById(id);
      if (editInstructions == null) {
        break missingId;
      }

      id = R.id.remove_entry;
      LDButton removeEntry = rootView.findViewById(id);
      if (removeEntry == null) {
        break missingId;
      }

      id = R.id.remove_favourite_entry;
      LDButton removeFavouriteEntry = rootView.findViewById(id);
      if (removeFavouriteEntry == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all the buttons have been found.
      return new TileCartEntryActionsBinding((LinearLayout) rootView, addFavouriteEntry,
          addInstructions, editInstructions, removeEntry, removeFavouriteEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
