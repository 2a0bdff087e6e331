/*
 * Shows a list of pickup locations inside a bottom sheet. The constructor takes the sheet's state
 * stream and a signal for when the device location may be requested. It builds the adapter and
 * derives the location and header click streams, so a parent can subscribe to them right after
 * construction. onCreate binds and configures the RecyclerView and adapter. onStart wires the view
 * model's items, the sheet state, location updates and banner UI config into the adapter and
 * views.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.cnc.adapters.storeLocator.StoreLocatorItemsAdapter;
import com.allelin.cnc.viewmodel.StoreLocatorListViewModel;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.widget.LDImageView;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

public class StoreLocatorListViewController extends BaseViewController
    implements IStoreLocatorListViewController {

  @BindView(R.id.store_locations_rv)
  protected RecyclerView locationsRecyclerView;

  @BindView(R.id.list_drag_icon)
  protected LDImageView dragImageView;

  /**
   * Created along with the controller; its item changes replace the adapter's data set once
   * onStart subscribes.
   */
  public StoreLocatorListViewModel viewModel = new StoreLocatorListViewModel();

  private StoreLocatorItemsAdapter locationsAdapter;
  private Observable<Unit> canLocationBeRequested;
  private Observable<PickupLocation> locationClicks;
  private Observable<Integer> bottomSheetBehaviorChanges;
  private Observable<Integer> headerClicks;

  StoreLocatorListViewController(
      Context context,
      Observable<Integer> bottomSheetBehaviorChanges,
      Observable<Unit> canLocationBeRequested) {
    super(context);

    this.bottomSheetBehaviorChanges = bottomSheetBehaviorChanges;
    this.canLocationBeRequested = canLocationBeRequested;
    this.locationsAdapter = new StoreLocatorItemsAdapter();
    // Every clicked item's detail information must be a PickupLocation, or this cast throws inside
    // the stream.
    this.locationClicks =
        locationsAdapter.getItemClicked().map(item -> (PickupLocation) item.getDetailInformation());
    this.headerClicks = locationsAdapter.getHeaderClicked();
  }

  /**
   * Available from construction, but it emits only once the adapter is attached in onCreate and
   * items have been clicked.
   */
  public Observable<PickupLocation> getLocationClicks() {
    return locationClicks;
  }

  public Observable<Integer> getHeaderClicks() {
    return headerClicks;
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    ButterKnife.bind(this, view);

    // The adapter already exists from the constructor, so the click streams built there refer to
    // this same instance.
    locationsRecyclerView.setAdapter(locationsAdapter);
    locationsRecyclerView.setLayoutManager(
        new SmoothScrollLinearLayoutManager(getContext()));
    // Fixed size is off because the list's own size may change when the data set is replaced.
    locationsRecyclerView.setHasFixedSize(false);
    locationsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    locationsRecyclerView.addItemDecoration(new FlexibleItemDecoration(getContext()));

    locationsAdapter.setAnimationOnForwardScrolling(true);
    // Long-press and handle drags and swipes are off; headers show from the start and stick; items
    // that move while filtered are announced.
    locationsAdapter
        .setLongPressDragEnabled(false)
        .setNotifyMoveOfFilteredItems(true)
        .setHandleDragEnabled(false)
        .setSwipeEnabled(false)
        .setUnlinkAllItemsOnRemoveHeaders(false)
        .setDisplayHeadersAtStartUp(true)
        .setStickyHeaders(true);
  }

  @Override
  public void onStart() {
    super.onStart();

    bind();
  }

  private void bind() {
    // scroll list to top when clicked
    locationsAdapter
        .getItemClicked()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(item -> locationsRecyclerView.scrollToPosition(0))
        .compose(bindToLifecycle())
        .subscribe();

    // state 3 is the expanded bottom sheet
    bottomSheetBehaviorChanges
        .observeOn(AndroidSchedulers.mainThread())
        .map(state -> state == 3 ? View.GONE : View.VISIBLE)
        .doOnNext(visibility -> dragImageView.setVisibility(visibility))
        .compose(bindToLifecycle())
        .subscribe();

    // A second subscription to the same state stream: the expanded state gives zero padding, and
    // any other state gives a top inset.
    bottomSheetBehaviorChanges
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(state -> {
          if (state == 3) {
              locationsRecyclerView.setPadding(
                  0,
                  0,
                  0,
                  0);
          } else {
              // 15 dp is converted to pixels and rounded; for example, at a display density of 2.0
              // this gives 30 px of top padding.
              int verticalMargin = Math.round(
                  TypedValue.applyDimension(
                      TypedValue.COMPLEX_UNIT_DIP,
                      15,
                      getContext().getResources().getDisplayMetrics()));
            locationsRecyclerView.setPadding(
                0,
                verticalMargin,
                0,
                0);
          }
        })
        .compose(bindToLifecycle())
        .subscribe();

    viewModel
        .getItemChanges()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(locationsAdapter::updateDataSet)
        .compose(bindToLifecycle())
        .subscribe();

    // Each signal starts a new location fetch, and flatMap does not cancel earlier fetches, so
    // results are applied in the order they finish.
    canLocationBeRequested
        .flatMap(unit -> getCurrentLocation())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(locationsAdapter::updateItemsWithLocation)
        .compose(bindToLifecycle())
        .subscribe();

    // The inherited banner manager supplies the UI config, which is forwarded to the adapter on
    // the main thread.
    bannerManager
      .getUiConfig()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(config -> locationsAdapter.setUiConfig(config))
      .compose(bindToLifecycle())
      .subscribe();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_store_locator_list;
  }

  @Override
  public boolean isDragEnabled() {
    // The list can be dragged, shows the activity indicator and reacts to map location changes,
    // unlike the link panel.
    return true;
  }

  @Override
  public boolean isActivityIndicatorEnabled() {
    return true;
  }

  @Override
  public boolean isMapLocationChangeEnabled() {
    return true;
  }

  @Override
  public int getMaximizedPeekHeight() {
    // Returns dimen resource ids, not pixel values; the maximized and minimized ids differ, so the
    // sheet peeks at two heights.
    return R.dimen.store_locator_list_maximized_peek_height;
  }

  @Override
  public int getMinimizedPeekHeight() {
    return R.dimen.store_locator_list_minimized_peek_height;
  }
}
