/*
 * Wires the views of ShopAndScanMainViewController from its layout and routes the help, feedback
 * and offers buttons to drawerItemClicked through debouncing click listeners. The constructor
 * looks up each view by id and casts it. The three clickable views are also kept here so that
 * unbind can remove their listeners after it clears the controller's fields. The offers button
 * gets a listener only; the controller has no field for it. unbind may run only once, and a second
 * call throws.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public class ShopAndScanMainViewController_ViewBinding implements Unbinder {
  private ShopAndScanMainViewController target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View helpDrawerButtonView;
  private View feedbackMenuButtonView;
  private View optimumOffersButtonView;

  public ShopAndScanMainViewController_ViewBinding(ShopAndScanMainViewController target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainContainerViewGroup = Utils.findRequiredViewAsType(source, R.id.main_container_view, "field 'mainContainerViewGroup'", ViewGroup.class);
    target.leaveSnsButton = Utils.findRequiredViewAsType(source, R.id.btn_sns_exit, "field 'leaveSnsButton'", LDButton.class);
    target.networkStateContainer = Utils.findRequiredViewAsType(source, R.id.sns_network_state_container, "field 'networkStateContainer'", ViewGroup.class);
    target.networkState = Utils.findRequiredViewAsType(source, R.id.sns_network_state, "field 'networkState'", LDTextView.class);
    View view;
    // The help view is looked up once and used both as a field and as a click source. The message
    // names both, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_sns_help, "field 'helpDrawerButton' and method 'drawerItemClicked'");
    target.helpDrawerButton = Utils.castView(view, R.id.btn_sns_help, "field 'helpDrawerButton'", LDButton.class);
    helpDrawerButtonView = view;
    // DebouncingOnClickListener drops a second tap that comes in quick succession, so a fast
    // double tap does not reach drawerItemClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.drawerItemClicked(clicked);
      }
    });
    // The feedback button follows the same pattern as help. Its tap reaches drawerItemClicked,
    // which only closes the drawer for it.
    view = Utils.findRequiredView(source, R.id.btn_sns_feedback, "field 'feedbackMenuButton' and method 'drawerItemClicked'");
    target.feedbackMenuButton = Utils.castView(view, R.id.btn_sns_feedback, "field 'feedbackMenuButton'", LDButton.class);
    feedbackMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.drawerItemClicked(clicked);
      }
    });
    target.menuLocationTextView = Utils.findRequiredViewAsType(source, R.id.tv_sns_location, "field 'menuLocationTextView'", LDTextView.class);
    // Offers has no field on the controller, so its view is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_sns_optimum_offers, "method 'drawerItemClicked'");
    optimumOffersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.drawerItemClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAndScanMainViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.mainContainerViewGroup = null;
    target.leaveSnsButton = null;
    target.networkStateContainer = null;
    target.networkState = null;
    target.helpDrawerButton = null;
    target.feedbackMenuButton = null;
    target.menuLocationTextView = null;

    // Listeners are removed after the fields are nulled, so the views no longer reference the
    // controller through their click handlers.
    helpDrawerButtonView.setOnClickListener(null);
    helpDrawerButtonView = null;
    feedbackMenuButtonView.setOnClickListener(null);
    feedbackMenuButtonView = null;
    optimumOffersButtonView.setOnClickListener(null);
    optimumOffersButtonView = null;
  }
}
