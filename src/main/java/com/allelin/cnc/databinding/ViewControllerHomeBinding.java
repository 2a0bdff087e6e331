/*
 * Gives typed, final references to the views that the view_controller_home layout must contain, so
 * callers skip repeated lookups. Both inflate overloads inflate that layout and end in bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each required id
 * under the root in a fixed order, wraps the two included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. The first id it cannot find stops the
 * bind with a NullPointerException that names that id, so bind never returns a half-filled
 * binding.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.cnc.view.HomePageBookingView;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.HomeCardView;

/**
 * Instances only come out of bind, which reaches the constructor after every lookup has succeeded,
 * so each public field can be used without a null check.
 */
public final class ViewControllerHomeBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to CoordinatorLayout; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDImageView arrowImage;

  @NonNull
  public final HomePageBookingView bookingView;

  @NonNull
  public final FrameLayout containerCarousel1;

  @NonNull
  public final FrameLayout containerCarousel2;

  @NonNull
  public final FrameLayout containerCarousel3;

  /**
   * Not a raw view: the view found under container_carousel_placeholder is wrapped in its own
   * binding class, so its contents are reached through this object.
   */
  @NonNull
  public final IncludeHomeCarouselPlaceholderBinding containerCarouselPlaceholder;

  @NonNull
  public final FrameLayout containerHomeBookingContainer;

  @NonNull
  public final FrameLayout containerHomeStoreLocation;

  @NonNull
  public final HomeCardView hcvBrowse;

  @NonNull
  public final HomeCardView hcvDeals;

  @NonNull
  public final HomeCardView hcvOptimum;

  @NonNull
  public final LinearLayout homeContentContainer;

  @NonNull
  public final CardView homeStaticTile;

  @NonNull
  public final LDImageView ivHomeHero;

  @NonNull
  public final ImageView ivStaticTileClose;

  @NonNull
  public final ImageView ivStaticTileNotice;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final PcExpressTextView staticTileText;

  @NonNull
  public final LDTextView storeLocationText;

  @NonNull
  public final LDTextView tvHeroWelcome;

  /**
   * Built the same way as containerCarouselPlaceholder, from the view found under
   * view_home_notice.
   */
  @NonNull
  public final IncludeHomeNoticeBinding viewHomeNotice;

  /**
   * Private, so the only way to build one is through bind, which supplies already-checked views.
   */
  private ViewControllerHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDImageView arrowImage, @NonNull HomePageBookingView bookingView,
      @NonNull FrameLayout containerCarousel1, @NonNull FrameLayout containerCarousel2,
      @NonNull FrameLayout containerCarousel3,
      @NonNull IncludeHomeCarouselPlaceholderBinding containerCarouselPlaceholder,
      @NonNull FrameLayout containerHomeBookingContainer,
      @NonNull FrameLayout containerHomeStoreLocation, @NonNull HomeCardView hcvBrowse,
      @NonNull HomeCardView hcvDeals, @NonNull HomeCardView hcvOptimum,
      @NonNull LinearLayout homeContentContainer, @NonNull CardView homeStaticTile,
      @NonNull LDImageView ivHomeHero, @NonNull ImageView ivStaticTileClose,
      @NonNull ImageView ivStaticTileNotice, @NonNull ImageView locationImage,
      @NonNull PcExpressTextView staticTileText, @NonNull LDTextView storeLocationText,
      @NonNull LDTextView tvHeroWelcome, @NonNull IncludeHomeNoticeBinding viewHomeNotice) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.bookingView = bookingView;
    this.containerCarousel1 = containerCarousel1;
    this.containerCarousel2 = containerCarousel2;
    this.containerCarousel3 = containerCarousel3;
    this.containerCarouselPlaceholder = containerCarouselPlaceholder;
    this.containerHomeBookingContainer = containerHomeBookingContainer;
    this.containerHomeStoreLocation = containerHomeStoreLocation;
    this.hcvBrowse = hcvBrowse;
    this.hcvDeals = hcvDeals;
    this.hcvOptimum = hcvOptimum;
    this.homeContentContainer = homeContentContainer;
    this.homeStaticTile = homeStaticTile;
    this.ivHomeHero = ivHomeHero;
    this.ivStaticTileClose = ivStaticTileClose;
    this.ivStaticTileNotice = ivStaticTileNotice;
    this.locationImage = locationImage;
    this.staticTileText = staticTileText;
    this.storeLocationText = storeLocationText;
    this.tvHeroWelcome = tvHeroWelcome;
    this.viewHomeNotice = viewHomeNotice;
  }

  /**
   * Narrows ViewBinding's getRoot to CoordinatorLayout so callers can use coordinator features
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; without a parent the root's layout_
   * attributes have nothing to build layout params from until it is added somewhere.
   */
  @NonNull
  public static ViewControllerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and the parent only supplies layout params; attaching is then done by hand so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.view_controller_home, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids; lookups go through findViewById on the root,
   * so each view may sit at any depth under it.
   */
  @NonNull
  public static ViewControllerHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below with id still set to the id that failed. Because lookups run in this order, only
    // the first missing view is reported: if both booking_view and hcv_deals were absent, the
    // message would name booking_view.
    missingId: {
      id = R.id.arrow_image;
      LDImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.booking_view;
      HomePageBookingView bookingView = rootView.findViewById(id);
      if (bookingView == null) {
        break missingId;
      }

      id = R.id.container_carousel_1;
      FrameLayout containerCarousel1 = rootView.findViewById(id);
      if (containerCarousel1 == null) {
        break missingId;
      }

      id = R.id.container_carousel_2;
      FrameLayout containerCarousel2 = rootView.findViewById(id);
      if (containerCarousel2 == null) {
        break missingId;
      }

      id = R.id.container_carousel_3;
      FrameLayout containerCarousel3 = rootView.findViewById(id);
      if (containerCarousel3 == null) {
        break missingId;
      }

      id = R.id.container_carousel_placeholder;
      // The include is fetched as a plain View and then passed to
      // IncludeHomeCarouselPlaceholderBinding.bind, which builds the typed binding for that
      // sub-layout before the remaining lookups continue.
      View containerCarouselPlaceholder = rootView.findViewById(id);
      if (containerCarouselPlaceholder == null) {
        break missingId;
      }
      IncludeHomeCarouselPlaceholderBinding binding_containerCarouselPlaceholder = IncludeHomeCarouselPlaceholderBinding.bind(containerCarouselPlaceholder);

      id = R.id.container_home_booking_container;
      FrameLayout containerHomeBookingContainer = rootView.findViewById(id);
      if (containerHomeBookingContainer == null) {
        break missingId;
      }

      id = R.id.container_home_store_location;
      FrameLayout containerHomeStoreLocation = rootView.findViewById(id);
      if (containerHomeStoreLocation == null) {
        break missingId;
      }

      id = R.id.hcv_browse;
      HomeCardView hcvBrowse = rootView.findViewById(id);
      if (hcvBrowse == null) {
        break missingId;
      }

      id = R.id.hcv_deals;
      HomeCardView hcvDeals = rootView.findViewById(id);
      if (hcvDeals == null) {
        break missingId;
      }

      id = R.id.hcv_optimum;
      HomeCardView hcvOptimum = rootView.findViewById(id);
      if (hcvOptimum == null) {
        break missingId;
      }

      id = R.id.home_content_container;
      LinearLayout homeContentContainer = rootView.findViewById(id);
      if (homeContentContainer == null) {
        break missingId;
      }

      id = R.id.home_static_tile;
      CardView homeStaticTile = rootView.findViewById(id);
      if (homeStaticTile == null) {
        break missingId;
      }

      id = R.id.iv_home_hero;
      LDImageView ivHomeHero = rootView.findViewById(id);
      if (ivHomeHero == null) {
        break missingId;
      }

      id = R.id.iv_static_tile_close;
      ImageView ivStaticTileClose = rootView.findViewById(id);
      if (ivStaticTileClose == null) {
        break missingId;
      }

      id = R.id.iv_static_tile_notice;
      ImageView ivStaticTileNotice = rootView.findViewById(id);
      if (ivStaticTileNotice == null) {
        break missingId;
      }

      id = R.id.location_image;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.static_tile_text;
      PcExpressTextView staticTileText = rootView.findViewById(id);
      if (staticTileText == null) {
        break missingId;
      }

      id = R.id.store_location_text;
      LDTextView storeLocationText = rootView.findViewById(id);
      if (storeLocationText == null) {
        break missingId;
      }

      id = R.id.tv_hero_welcome;
      LDTextView tvHeroWelcome = rootView.findViewById(id);
      if (tvHeroWelcome == null) {
        break missingId;
      }

      id = R.id.view_home_notice;
      // Second include, fetched as a plain View and wrapped the same way.
      View viewHomeNotice = rootView.findViewById(id);
      if (viewHomeNotice == null) {
        break missingId;
      }
      IncludeHomeNoticeBinding binding_viewHomeNotice = IncludeHomeNoticeBinding.bind(viewHomeNotice);

      // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a CoordinatorLayout.
      return new ViewControllerHomeBinding((CoordinatorLayout) rootView, arrowImage, bookingView,
          containerCarousel1, containerCarousel2, containerCarousel3,
          binding_containerCarouselPlaceholder, containerHomeBookingContainer,
          containerHomeStoreLocation, hcvBrowse, hcvDeals, hcvOptimum, homeContentContainer,
          homeStaticTile, ivHomeHero, ivStaticTileClose, ivStaticTileNotice, locationImage,
          staticTileText, storeLocationText, tvHeroWelcome, binding_viewHomeNotice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/arrow_image, which makes the message readable; id is always assigned here,
    // since every break comes after an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so the problem shows up at bind time instead of later when
    // a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
