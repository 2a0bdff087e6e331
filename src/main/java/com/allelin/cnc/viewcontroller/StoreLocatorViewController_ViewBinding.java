package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcExpressRadioButton;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDFloatingActionButton;
import com.allelin.common.ui.widget.LDImageView;

public class StoreLocatorViewController_ViewBinding implements Unbinder {
  private StoreLocatorViewController target;

  private View closeSearchViewButtonView;

  private View cancelSearchButtonView;

  public StoreLocatorViewController_ViewBinding(StoreLocatorViewController target, View source) {
    this.target = target;

    View view;
    target.myLocationButton = Utils.findRequiredViewAsType(source, R.id.img_my_location, "field 'myLocationButton'", LDFloatingActionButton.class);
    target.searchLocationEditText = Utils.findRequiredViewAsType(source, R.id.store_locator_search_et, "field 'searchLocationEditText'", LDEditText.class);
    target.bottomSheetView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_view, "field 'bottomSheetView'", LinearLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.allPickUpLocationsButton = Utils.findRequiredViewAsType(source, R.id.all_pickup_button, "field 'allPickUpLocationsButton'", PcExpressRadioButton.class);
    target.allStorePickUpLocationsButton = Utils.findRequiredViewAsType(source, R.id.store_pickup_button, "field 'allStorePickUpLocationsButton'", PcExpressRadioButton.class);
    target.allStoreLocationsButton = Utils.findRequiredViewAsType(source, R.id.all_store_locations_button, "field 'allStoreLocationsButton'", PcExpressRadioButton.class);
    target.bottomSheetDivider = Utils.findRequiredView(source, R.id.bottom_sheet_content_divider, "field 'bottomSheetDivider'");
    target.storeLocatorContainer = Utils.findRequiredViewAsType(source, R.id.store_locator_container, "field 'storeLocatorContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_locator_close_search, "field 'closeSearchViewButton' and method 'clearSearch'");
    target.closeSearchViewButton = Utils.castView(view, R.id.store_locator_close_search, "field 'closeSearchViewButton'", LDImageView.class);
    closeSearchViewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target.searchViewContainer = Utils.findRequiredViewAsType(source, R.id.store_locator_search_container, "field 'searchViewContainer'", FrameLayout.class);
    target.filterViewGroup = Utils.findRequiredViewAsType(source, R.id.store_locator_filter_layout, "field 'filterViewGroup'", ViewGroup.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.store_locator_btn_cancel_search, "field 'cancelSearchButton' and method 'closeSearchView'");
    target.cancelSearchButton = Utils.castView(view, R.id.store_locator_btn_cancel_search, "field 'cancelSearchButton'", LDButton.class);
    cancelSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSearchView();
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.sheet_content, "field 'bottomView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreLocatorViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLocationButton = null;
    target.searchLocationEditText = null;
    target.bottomSheetView = null;
    target.mapContainer = null;
    target.allPickUpLocationsButton = null;
    target.allStorePickUpLocationsButton = null;
    target.allStoreLocationsButton = null;
    target.bottomSheetDivider = null;
    target.storeLocatorContainer = null;
    target.closeSearchViewButton = null;
    target.searchViewContainer = null;
    target.filterViewGroup = null;
    target.searchContainer = null;
    target.cancelSearchButton = null;
    target.bottomView = null;

    closeSearchViewButtonView.setOnClickListener(null);
    closeSearchViewButtonView = null;
    cancelSearchButtonView.setOnClickListener(null);
    cancelSearchButtonView = null;
  }
}
