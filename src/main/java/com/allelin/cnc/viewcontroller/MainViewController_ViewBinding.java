/*
 * Wires a MainViewController to its drawer layout. The constructor looks up each required view by
 * id, stores the typed ones in the controller's fields, and attaches debounced click listeners
 * that forward to the controller's handlers. Views that get listeners are also kept in this
 * object's own fields, so unbind can detach each listener and drop the reference after nulling
 * every controller field. Most drawer entries share drawerItemClicked, which receives the clicked
 * view to tell them apart; sign-out, the banner button and the change-location button each call
 * their own method.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.navigation.LDBottomNavView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.CircleCheckBox;

public class MainViewController_ViewBinding implements Unbinder {
  private MainViewController target;

  /**
   * These fields hold the views that received click listeners, so unbind can remove them. The
   * controller's fields do not cover all of them: sign-out, profile, settings, help, payment and
   * the two banner buttons have no field on the target.
   */
  private View newsAndUpdatesView;

  private View ordersView;

  private View debugDrawerView;

  private View signOutView;

  private View profileView;

  private View settingsView;

  private View helpAndSupportView;

  private View paymentView;

  private View changePcxBannerView;

  private View changeLocationView;

  public MainViewController_ViewBinding(final MainViewController target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, whether or not it also fills a controller
    // field.
    View view;
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation_view, "field 'bottomNav'", LDBottomNavView.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.main_container_view, "field 'tabContainer'", ViewGroup.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.drawer_news_and_updates, "field 'newsAndUpdates' and method 'drawerItemClicked'");
    // castView checks that the found view is an LDButton before assigning it; the untyped view is
    // kept for listener removal.
    target.newsAndUpdates = Utils.castView(view, R.id.drawer_news_and_updates, "field 'newsAndUpdates'", LDButton.class);
    newsAndUpdatesView = view;
    // The debouncing listener suppresses rapid repeat clicks, and passing p0 lets
    // drawerItemClicked tell which drawer item fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerItemClicked(p0);
      }
    });
    target.storeLocation = Utils.findRequiredViewAsType(source, R.id.drawer_store_location, "field 'storeLocation'", LDButton.class);
    target.pickupTime = Utils.findRequiredViewAsType(source, R.id.drawer_pickup_time, "field 'pickupTime'", LDButton.class);
    view = Utils.findRequiredView(source, R.id.drawer_order, "field 'orders' and method 'drawerItemClicked'");
    // orders is cast to a plain Button, unlike the other drawer entries, which are bound as
    // LDButton.
    target.orders = Utils.castView(view, R.id.drawer_order, "field 'orders'", Button.class);
    ordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerItemClicked(p0);
      }
    });
    target.orderIndicatorCheckBox = Utils.findRequiredViewAsType(source, R.id.drawer_order_indicator, "field 'orderIndicatorCheckBox'", CircleCheckBox.class);
    target.orderIndicator = Utils.findRequiredViewAsType(source, R.id.drawer_order_indicator_number, "field 'orderIndicator'", LDTextView.class);
    // The debug entry both fills debugDrawerButton and shares the drawerItemClicked handler.
    view = Utils.findRequiredView(source, R.id.drawer_debug, "field 'debugDrawerButton' and method 'drawerItemClicked'");
    target.debugDrawerButton = Utils.castView(view, R.id.drawer_debug, "field 'debugDrawerButton'", LDButton.class);
    debugDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerItemClicked(p0);
      }
    });
    target.pcOptimumButton = Utils.findRequiredViewAsType(source, R.id.drawer_pc_optimum, "field 'pcOptimumButton'", LDButton.class);
    // Assigned as a plain View with no type check, unlike the typed lookups around it.
    target.shopScanButton = Utils.findRequiredView(source, R.id.drawer_shop_scan, "field 'shopScanButton'");
    target.shopScanStoreName = Utils.findRequiredViewAsType(source, R.id.shop_scan_store_name, "field 'shopScanStoreName'", LDTextView.class);
    target.shopScanStartLabel = Utils.findRequiredViewAsType(source, R.id.shop_scan_start_label, "field 'shopScanStartLabel'", LDTextView.class);
    target.shopScanInProgressBar = Utils.findRequiredViewAsType(source, R.id.ss_in_progress, "field 'shopScanInProgressBar'", ConstraintLayout.class);
    target.browseOnlyFooter = Utils.findRequiredViewAsType(source, R.id.browse_only_alert, "field 'browseOnlyFooter'", ConstraintLayout.class);
    target.shopScanInProgressDetails = Utils.findRequiredViewAsType(source, R.id.shop_scan_inprogress_action, "field 'shopScanInProgressDetails'", LDTextView.class);
    target.instacartButton = Utils.findRequiredViewAsType(source, R.id.drawer_insta_cart, "field 'instacartButton'", LDButton.class);
    target.feedbackButton = Utils.findRequiredViewAsType(source, R.id.drawer_feedback, "field 'feedbackButton'", LDButton.class);
    target.pickUpLocationContainer = Utils.findRequiredViewAsType(source, R.id.drawer_pickup_section, "field 'pickUpLocationContainer'", ViewGroup.class);
    // This is only a method binding, so no controller field is set and the view is kept just for
    // unbinding; signOutClicked takes no argument, unlike drawerItemClicked.
    view = Utils.findRequiredView(source, R.id.drawer_sign_out, "method 'signOutClicked'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOutClicked();
      }
    });
    // Profile, settings, help and payment have no controller fields but use the same
    // drawerItemClicked as the field-bound entries, passing the clicked view.
    view = Utils.findRequiredView(source, R.id.drawer_profile, "method 'drawerItemClicked'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_settings, "method 'drawerItemClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_help_and_support, "method 'drawerItemClicked'");
    helpAndSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_payment, "method 'drawerItemClicked'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawerItemClicked(p0);
      }
    });
    // The banner button calls changePcxBanner with no argument.
    view = Utils.findRequiredView(source, R.id.btn_change_pcx, "method 'changePcxBanner'");
    changePcxBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePcxBanner();
      }
    });
    // The button inside the browse-only alert, whose container is bound above as browseOnlyFooter,
    // calls goToLocationSelector.
    view = Utils.findRequiredView(source, R.id.browse_only_alert_change_location_button, "method 'goToLocationSelector'");
    changeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLocationSelector();
      }
    });
  }

  @Override
  public void unbind() {
    MainViewController target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The controller's fields are cleared first; the listener views held by this object are
    // handled after.
    target.bottomNav = null;
    target.tabContainer = null;
    target.drawerLayout = null;
    target.newsAndUpdates = null;
    target.storeLocation = null;
    target.pickupTime = null;
    target.orders = null;
    target.orderIndicatorCheckBox = null;
    target.orderIndicator = null;
    target.debugDrawerButton = null;
    target.pcOptimumButton = null;
    target.shopScanButton = null;
    target.shopScanStoreName = null;
    target.shopScanStartLabel = null;
    target.shopScanInProgressBar = null;
    target.browseOnlyFooter = null;
    target.shopScanInProgressDetails = null;
    target.instacartButton = null;
    target.feedbackButton = null;
    target.pickUpLocationContainer = null;

    // Each listener is removed before its reference is dropped, so a click that arrives after
    // unbind no longer reaches the controller.
    newsAndUpdatesView.setOnClickListener(null);
    newsAndUpdatesView = null;
    ordersView.setOnClickListener(null);
    ordersView = null;
    debugDrawerView.setOnClickListener(null);
    debugDrawerView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    helpAndSupportView.setOnClickListener(null);
    helpAndSupportView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    changePcxBannerView.setOnClickListener(null);
    changePcxBannerView = null;
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
  }
}
