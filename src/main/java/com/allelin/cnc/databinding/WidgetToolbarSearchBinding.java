/*
 * Holds typed references to the search toolbar's barcode and clear buttons, the text field and the
 * two button containers, found once by id. inflate puts the search toolbar layout straight into
 * the caller's parent and binds against that parent, so the parent is the root returned by
 * getRoot. bind looks up all five ids under the view it is given and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageButton;

public final class WidgetToolbarSearchBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the caller's parent; for direct bind calls it is whatever
   * view was passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LDImageButton barcode;

  @NonNull
  public final LDImageButton clear;

  @NonNull
  public final FrameLayout primaryButtonLayout;

  @NonNull
  public final LDEditText search;

  @NonNull
  public final FrameLayout secondaryButtonLayout;

  private WidgetToolbarSearchBinding(@NonNull View rootView, @NonNull LDImageButton barcode,
      @NonNull LDImageButton clear, @NonNull FrameLayout primaryButtonLayout,
      @NonNull LDEditText search, @NonNull FrameLayout secondaryButtonLayout) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.clear = clear;
    this.primaryButtonLayout = primaryButtonLayout;
    this.search = search;
    this.secondaryButtonLayout = secondaryButtonLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflate attaches into parent and then binds against it; without a
    // parent there is no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_toolbar_search, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetToolbarSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every findViewById, so when a lookup returns null the labeled break
    // exits with id naming that lookup. The order is barcode, clear, primary layout, search,
    // secondary layout, and the first absent one ends the search.
    missingId: {
      id = R.id.barcode;
      LDImageButton barcode = rootView.findViewById(id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.clear;
      LDImageButton clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.primary_button_layout;
      FrameLayout primaryButtonLayout = rootView.findViewById(id);
      if (primaryButtonLayout == null) {
        break missingId;
      }

      id = R.id.search;
      LDEditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.secondary_button_layout;
      FrameLayout secondaryButtonLayout = rootView.findViewById(id);
      if (secondaryButtonLayout == null) {
        break missingId;
      }

      return new WidgetToolbarSearchBinding(rootView, barcode, clear, primaryButtonLayout, search,
          secondaryButtonLayout);
    }
    // Resolves the numeric id of the missing view to its resource name so the exception message
    // shows, for example, the search field's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
