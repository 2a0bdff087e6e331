/*
 * Binds the Home controller's view fields: the constructor looks up each id in the inflated layout
 * and assigns the typed view to the matching field, and unbind() clears them all again. The
 * constructor runs when ButterKnife.bind(target, view) is called from the controller's onCreate. A
 * required lookup whose id is absent fails with an exception naming the field. unbind() may be
 * called only once after each construction.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.cnc.view.HomePageBookingView;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.HomeCardView;

public class HomeViewController_ViewBinding implements Unbinder {
  private HomeViewController target;

  /**
   * Each lookup is required, so a layout missing any of these ids throws here rather than leaving
   * a null field for later code to hit.
   */
  public HomeViewController_ViewBinding(HomeViewController target, View source) {
    this.target = target;

    target.heroImage = Utils.findRequiredViewAsType(source, R.id.iv_home_hero, "field 'heroImage'", LDImageView.class);
    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_content_container, "field 'homeContainer'", LinearLayout.class);
    target.optimumCard = Utils.findRequiredViewAsType(source, R.id.hcv_optimum, "field 'optimumCard'", HomeCardView.class);
    target.dealsCard = Utils.findRequiredViewAsType(source, R.id.hcv_deals, "field 'dealsCard'", HomeCardView.class);
    target.browseCard = Utils.findRequiredViewAsType(source, R.id.hcv_browse, "field 'browseCard'", HomeCardView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.tv_hero_welcome, "field 'welcomeText'", LDTextView.class);
    target.bookingContainer = Utils.findRequiredViewAsType(source, R.id.container_home_booking_container, "field 'bookingContainer'", FrameLayout.class);
    target.bookingView = Utils.findRequiredViewAsType(source, R.id.booking_view, "field 'bookingView'", HomePageBookingView.class);
    target.storeLocationContainer = Utils.findRequiredViewAsType(source, R.id.container_home_store_location, "field 'storeLocationContainer'", FrameLayout.class);
    target.storeLocationTextView = Utils.findRequiredViewAsType(source, R.id.store_location_text, "field 'storeLocationTextView'", TextView.class);
    target.staticTile = Utils.findRequiredViewAsType(source, R.id.home_static_tile, "field 'staticTile'", CardView.class);
    target.staticTileTextView = Utils.findRequiredViewAsType(source, R.id.static_tile_text, "field 'staticTileTextView'", PcExpressTextView.class);
    // The placeholder and the notice view are declared as plain View, so they are looked up
    // without a type check.
    target.carouselPlaceholder = Utils.findRequiredView(source, R.id.container_carousel_placeholder, "field 'carouselPlaceholder'");
    target.closeNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice_close, "field 'closeNotice'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'noticeTitle'", LDTextView.class);
    target.noticeView = Utils.findRequiredView(source, R.id.view_home_notice, "field 'noticeView'");
    // The argument order fixes the array order: container_carousel_1 becomes index 0 and
    // container_carousel_2 becomes index 1, matching the display-order indexing in
    // bindHomeCarousel.
    target.carouselContainers = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.container_carousel_1, "field 'carouselContainers'", FrameLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.container_carousel_2, "field 'carouselContainers'", FrameLayout.class));
  }

  @Override
  public void unbind() {
    HomeViewController target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above.
    this.target = null;

    target.heroImage = null;
    target.homeContainer = null;
    target.optimumCard = null;
    target.dealsCard = null;
    target.browseCard = null;
    target.welcomeText = null;
    target.bookingContainer = null;
    target.bookingView = null;
    target.storeLocationContainer = null;
    target.storeLocationTextView = null;
    target.staticTile = null;
    target.staticTileTextView = null;
    target.carouselPlaceholder = null;
    target.closeNotice = null;
    target.noticeTitle = null;
    target.noticeView = null;
    target.carouselContainers = null;
  }
}
