/*
 * Wraps the choose_location_button layout so callers get typed references to its nine child views
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind, which finds each child by id in a fixed order and passes them all to the private
 * constructor. bind can also be called on a root inflated elsewhere. The resulting object only
 * holds references to views inside that hierarchy. It stops at the first child it cannot find by
 * throwing with that child's resource name.
 */
package ca.allelin.pizazz.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.R;
import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

public final class ChooseLocationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLocationLoading;

  @NonNull
  public final PcExpressTextView dateText;

  @NonNull
  public final ImageView greenTick;

  @NonNull
  public final ImageView noPickup;

  @NonNull
  public final ConstraintLayout pickupHere;

  @NonNull
  public final ConstraintLayout shopHere;

  @NonNull
  public final PcExpressButton storeDetailsBrowseCta;

  @NonNull
  public final PcExpressButton storeDetailsCta;

  @NonNull
  public final PcExpressTextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and is never
   * null.
   */
  private ChooseLocationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLocationLoading, @NonNull PcExpressTextView dateText,
      @NonNull ImageView greenTick, @NonNull ImageView noPickup,
      @NonNull ConstraintLayout pickupHere, @NonNull ConstraintLayout shopHere,
      @NonNull PcExpressButton storeDetailsBrowseCta, @NonNull PcExpressButton storeDetailsCta,
      @NonNull PcExpressTextView titleText) {
    this.rootView = rootView;
    this.chooseLocationLoading = chooseLocationLoading;
    this.dateText = dateText;
    this.greenTick = greenTick;
    this.noPickup = noPickup;
    this.pickupHere = pickupHere;
    this.shopHere = shopHere;
    this.storeDetailsBrowseCta = storeDetailsBrowseCta;
    this.storeDetailsCta = storeDetailsCta;
    this.titleText = titleText;
  }

  /**
   * The root is typed as LinearLayout because bind casts the view it is given to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLocationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container, and the caller
    // must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLocationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params here. Attaching is done on the next lines, which keeps root, not parent, as
    // the view handed to bind. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_location_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLocationButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each lookup below records its id first, and the first null jumps past the return. Example:
    // if choose_location_loading is found but date_text is not, id still equals R.id.date_text,
    // the remaining seven views are never looked up, and the error names date_text.
    missingId: {
      id = R.id.choose_location_loading;
      LinearLayout chooseLocationLoading = (LinearLayout) rootView.findViewById(id);
      if (chooseLocationLoading == null) {
        break missingId;
      }

      id = R.id.date_text;
      PcExpressTextView dateText = (PcExpressTextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.green_tick;
      ImageView greenTick = (ImageView) rootView.findViewById(id);
      if (greenTick == null) {
        break missingId;
      }

      id = R.id.no_pickup;
      ImageView noPickup = (ImageView) rootView.findViewById(id);
      if (noPickup == null) {
        break missingId;
      }

      id = R.id.pickup_here;
      ConstraintLayout pickupHere = (ConstraintLayout) rootView.findViewById(id);
      if (pickupHere == null) {
        break missingId;
      }

      id = R.id.shop_here;
      ConstraintLayout shopHere = (ConstraintLayout) rootView.findViewById(id);
      if (shopHere == null) {
        break missingId;
      }

      id = R.id.store_details_browse_cta;
      PcExpressButton storeDetailsBrowseCta = (PcExpressButton) rootView.findViewById(id);
      if (storeDetailsBrowseCta == null) {
        break missingId;
      }

      id = R.id.store_details_cta;
      PcExpressButton storeDetailsCta = (PcExpressButton) rootView.findViewById(id);
      if (storeDetailsCta == null) {
        break missingId;
      }

      id = R.id.title_text;
      PcExpressTextView titleText = (PcExpressTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ChooseLocationButtonBinding((LinearLayout) rootView, chooseLocationLoading,
          dateText, greenTick, noPickup, pickupHere, shopHere, storeDetailsBrowseCta,
          storeDetailsCta, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
