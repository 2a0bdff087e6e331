/*
 * Lists provinces in a RecyclerView for the user to pick one, with a back button and no secondary
 * toolbar button. Taps from the adapter reach the view model through a shared region stream, and
 * the view model feeds back the province list, the current selection and a region-updated event. A
 * region update dismisses this controller. inAppChange only decides which analytics screen name is
 * reported.
 */
package com.allelin.pcx.viewcontroller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.pcx.ui.adapter.PcxProvinceAdapter;
import com.allelin.pcx.ui.widget.PcxToolbar;
import com.allelin.pcx.viewinterfaces.IPcxProvinceSelectionViewController;
import com.allelin.pcx.viewmodel.PcxProvinceSelectionViewModel;
import com.allelin.pcxcore.LocaleUtils;

import io.reactivex.Observable;

import teldara.viewcontroller.navigation.ViewControllerUtils;

public class PcxProvinceSelectionViewController extends
    ToolBarViewController<PcxToolbar> implements IPcxProvinceSelectionViewController {

  @BindView(R.id.rv_pcx_provinces)
  RecyclerView recyclerView;

  PcxProvinceSelectionViewModel viewModel = LDApp.getAppComponent().
      createPcxProvinceSelectionViewModel();

  PcxProvinceAdapter adapter;

  /**
   * Chooses the analytics screen in trackPageView: true reports change-province, false
   * choose-province.
   */
  private final boolean inAppChange;

  private Observable<LocaleUtils.Regions> regionSelected;

  /**
   * The Boolean argument is unboxed into a primitive field, so passing null throws
   * NullPointerException.
   */
  public PcxProvinceSelectionViewController(Context context, Boolean inAppChange) {
    super(context);
    this.inAppChange = inAppChange;
    // The adapter and its shared click stream are built here, not in onCreate, so
    // getRegionSelected already returns a stream when viewModel.init runs.
    adapter = new PcxProvinceAdapter(context);
    regionSelected = adapter.getItemClicked().share();
  }

  @Override
  public ToolbarButton getPrimaryButton() {
    return ToolbarButton.Back;
  }

  @Override
  public ToolbarButton getSecondaryButton() {
    return ToolbarButton.None;
  }


  @Override
  public Observable<LocaleUtils.Regions> getRegionSelected() {
    return regionSelected;
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    ButterKnife.bind(this, view);
    // Init comes after the view binding and before bind() subscribes to the view model's streams
    // in onStart.
    viewModel.init(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onStart() {
    super.onStart();
    bind();
  }

  private void bind() {

    viewModel.getProvinces().compose(bindOnMainThread(adapter::updateItems)).subscribe();

    // None values are dropped, so the adapter is only ever given an actual region to mark as
    // selected.
    viewModel.getSelectedRegion().filter(selectedRegion -> selectedRegion != LocaleUtils.Regions.None)
        .compose(bindOnMainThread(adapter::updateSelectedRegion)).subscribe();

    // Any region update dismisses this controller, passing true and no completion callback.
    viewModel.getRegionUpdated()
        .compose(bindOnMainThread(region -> ViewControllerUtils.getNavigationViewController(this)
            .dismissViewController(true, null))).subscribe();

  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_pcx_province_selection;
  }

  @Override
  public int getStatusBarColor() {
    return R.color.pcx_status_bar_color;
  }

  @Override
  public void trackPageView() {
    analyticsManager.setMainScreen(inAppChange
        ? Analytics.Screen.PCX_CHANGE_PROVINCE : Analytics.Screen.PCX_CHOOSE_PROVINCE, false);
    analyticsManager.trackPageView();
  }
}
