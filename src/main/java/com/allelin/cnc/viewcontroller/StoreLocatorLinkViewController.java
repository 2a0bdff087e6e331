/*
 * Shows a small panel for one pickup location that either names a store app or shows a web link,
 * with an action button and a dismiss button. onCreate binds the views and then starts the view
 * model with the pickup location id. The controller itself serves as the model's view, supplying
 * the package manager and the action button's click stream. onStart subscribes to the model's
 * streams, which fill the image, texts, button label and text styling. When the model emits a
 * pair, the controller logs an analytics action and starts an ACTION_VIEW intent for its Uri.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IStoreLocatorLinkView;
import com.allelin.cnc.viewmodel.StoreLocatorLinkViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class StoreLocatorLinkViewController extends BaseViewController
    implements IStoreLocatorListViewController, IStoreLocatorLinkView {
  @BindView(R.id.shop_location_close) protected LDImageButton dismissButton;
  @BindView(R.id.shop_location_image) protected LDImageView iconImageView;
  @BindView(R.id.shop_location_store) protected LDTextView storeTextView;
  @BindView(R.id.shop_location_store_link) protected LDTextView linkTextView;
  @BindView(R.id.shop_location_action) protected LDButton actionButton;

  /**
   * Created from the app component when the controller is constructed, so it exists before
   * onCreate hands it this view.
   */
  private StoreLocatorLinkViewModel viewModel =
      LDApp.getAppComponent().createStoreLocatorLinkViewModel();

  /**
   * Held only so onCreate can pass it to the view model's init.
   */
  private String pickupLocationId;

  StoreLocatorLinkViewController(Context context, String pickupLocationId) {
    super(context);
    this.pickupLocationId = pickupLocationId;
  }

  @Override
  public PackageManager getPackageManager() {
    return getContext().getPackageManager();
  }

  @Override
  public Observable<Unit> getActionClickedObservable() {
    // Reads the bound actionButton, so it returns usable data only after ButterKnife.bind in
    // onCreate has run.
    return actionButton.getClickedAsObservable();
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    // Binding must come before viewModel.init because init receives this controller and can ask
    // for the action button's click stream.
    ButterKnife.bind(this, view);

    viewModel.init(this, pickupLocationId);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Subscriptions are made on every start; bindToLifecycle ends each one at the matching
    // lifecycle event, so restarts do not stack duplicates.
    bind();
  }

  @Override
  public boolean onBackPressed() {
    // Dismisses with animation when a navigation controller is found; true is returned either way,
    // so the back press is always consumed here.
    INavigationViewController navigationViewController =
        ViewControllerUtils.getNavigationViewController(this);
    if (navigationViewController != null) {
      navigationViewController.dismissViewController(true, null);
    }

    return true;
  }

  private void bind() {
    dismissButton
        .getClickedAsObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(
            unit ->
                ViewControllerUtils.getNavigationViewController(this)
                    .dismissViewController(true, null))
        .compose(bindToLifecycle())
        .subscribe();

    viewModel
        .getStoreImage()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(integer -> iconImageView.setImageDrawable(getContext().getDrawable(integer)))
        .compose(bindToLifecycle())
        .subscribe();

    viewModel
        .getLink()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(linkTextView::setText)
        .compose(bindToLifecycle())
        .subscribe();

    viewModel
        .getStore()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(storeTextView::setText)
        .compose(bindToLifecycle())
        .subscribe();

    // true maps to the open label and false to the get label; the string is resolved before
    // switching to the main thread, where only setText runs.
    viewModel
        .getCanOpen()
        .map(
            b ->
                b
                    ? R.string.store_locator_shop_location_popup_action_open
                    : R.string.store_locator_shop_location_popup_action_get)
        .map(integer -> getContext().getResources().getString(integer))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(actionButton::setText)
        .compose(bindToLifecycle())
        .subscribe();

    // share lets the APP and LINK branches below use one upstream subscription to getType instead
    // of subscribing twice.
    Observable<StoreLocatorLinkViewModel.Type> type = viewModel.getType().share();

    type.filter(type1 -> type1 == StoreLocatorLinkViewModel.Type.APP)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(
            type1 -> {
              // APP style shows the icon, hides the link and sets the store text to Input1
              // Regular; invalidateStyle applies the new class and style together.
              iconImageView.setVisibility(View.VISIBLE);
              linkTextView.setVisibility(View.GONE);
              storeTextView.setTextClass(ILDTextWidget.TextClass.Input1);
              storeTextView.setTextStyle(ILDTextWidget.TextStyle.Regular);
              storeTextView.invalidateStyle();
            })
        .compose(bindToLifecycle())
        .subscribe();

    type.filter(type1 -> type1 == StoreLocatorLinkViewModel.Type.LINK)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(
            type1 -> {
              // LINK style is the reverse of APP: the icon is hidden, the link is shown and the
              // store text becomes Label2 Bold.
              iconImageView.setVisibility(View.GONE);
              linkTextView.setVisibility(View.VISIBLE);
              storeTextView.setTextClass(ILDTextWidget.TextClass.Label2);
              storeTextView.setTextStyle(ILDTextWidget.TextStyle.Bold);
              storeTextView.invalidateStyle();
            })
        .compose(bindToLifecycle())
        .subscribe();

    viewModel
        .getShowWebsiteView()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(
            pair -> {
              // pair.first goes to analytics and pair.second must be a Uri; the action is tracked
              // before the activity is launched.
              analyticsManager.trackAction(
                  Analytics.Action.STORE_LOCATOR_OPEN_LINK,
                  pair.first);

              getActivity().startActivity(new Intent(Intent.ACTION_VIEW, pair.second));
            })
        .compose(bindToLifecycle())
        .subscribe();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_store_locator_link;
  }

  @Override
  public boolean isDragEnabled() {
    // The panel can't be dragged and ignores map location changes.
    return false;
  }

  @Override
  public boolean isMapLocationChangeEnabled() {
    return false;
  }

  @Override
  public int getMaximizedPeekHeight() {
    // Both peek heights return the same dimen resource id, not a pixel value; the caller must
    // resolve it.
    return R.dimen.store_locator_link_peek_height;
  }

  @Override
  public int getMinimizedPeekHeight() {
    return R.dimen.store_locator_link_peek_height;
  }
}
