/*
 * Screen where the user types a product code by hand over a background drawn from an optional
 * snapshot bitmap, then asks the view model to look it up. onCreate binds the views, draws the
 * background and hands this controller to the view model, which reads the find-button clicks and
 * the typed text exposed here. onStart then subscribes to the view model's outputs. These outputs
 * enable the find button, open the restricted or not-found screens, or present an add-product
 * screen built from a scanned entry and the current text.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.view.ShopAndScanAddProductViewController;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IBlurryViewController;
import com.allelin.cnc.viewinterfaces.IShopAndScanItemByCodeViewController;
import com.allelin.cnc.viewinterfaces.IShopAndScanScannerNotificationView;
import com.allelin.cnc.viewmodel.ShopAndScanItemByCodeViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDUtilities;

import io.reactivex.Observable;

import java.util.Objects;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class ShopAndScanItemByCodeViewController extends ToolBarViewController<LDToolbar> implements IBlurryViewController,
    IShopAndScanItemByCodeViewController, IShopAndScanScannerNotificationView {

  @BindView(R.id.background)
  protected ImageView imageView;

  @BindView(R.id.input_text)
  protected LDEditText inputEditText;

  @BindView(R.id.find_button)
  protected LDButton findButton;

  /**
   * Optional snapshot that is blurred into the background. It is also passed on to every screen
   * this controller opens.
   */
  private Optional<Bitmap> snapshot;

  /**
   * The view model is created with the controller but is used only after init(this) in onCreate.
   */
  private ShopAndScanItemByCodeViewModel viewModel = LDApp.getAppComponent().createShopAndScanItemByCodeViewModel();

  ShopAndScanItemByCodeViewController(Context context, Optional<Bitmap> snapshot) {
    super(context);
    this.snapshot = snapshot;
  }

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    ButterKnife.bind(this, view);

    // With no snapshot, the background is plain black instead of blurred.
    if (snapshot.isPresent()) {
      applyBlur(context, snapshot.get(), imageView);
    } else {
      imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    // ButterKnife.bind must come before this call, because the view model may read the button and
    // text observables, and those come from the bound views.
    viewModel.init(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Subscriptions are made in onStart, not onCreate, so each start of the screen subscribes to
    // the view model's streams again.
    bind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Bring up the keyboard when the view appears
    LDUtilities.showSoftKeyboard(getContext(), inputEditText);
  }

  @Override
  public ToolbarButton getPrimaryButton() {
    return ToolbarButton.Back;
  }

  @Override
  public ToolbarButton getSecondaryButton() {
    return ToolbarButton.Cart;
  }

  private void bind() {
    viewModel.getFindEnabled()
        .compose(bindOnMainThread(findEnabled -> {
          // Both the normal enabled state and the form-style enabled state follow the same flag,
          // so the button looks and acts disabled together.
          findButton.setEnabled(findEnabled);
          findButton.setFormEnabled(findEnabled);
        }))
        .subscribe();

    viewModel.getShowRestrictedError()
        .compose(bindOnMainThread(o -> openRestrictedView(snapshot)))
        .subscribe();

    viewModel.getShowProductNotFound()
        .compose(bindOnMainThread(o -> openProductNotFoundView(snapshot, true)))
        .subscribe();

    // Each scanned entry is paired with the latest text of the input field. withLatestFrom drops
    // any entry that arrives before the text stream has emitted. Both parts of the entry pair must
    // be non-null, or requireNonNull throws inside the stream.
    viewModel.getScannedEntry()
        .withLatestFrom(inputEditText.getTextChangesObservable(), Pair::new)
        .map(pair -> new ShopAndScanAddProductViewController(getContext(),
            Objects.requireNonNull(pair.first.first), Objects.requireNonNull(pair.first.second),
            snapshot, true, Optional.create(pair.second.toString())))
        .compose(bindOnMainThread(controller -> {
          // The add-product screen is presented on the navigation controller that holds this
          // screen, sliding up over it.
          ViewControllerUtils.getNavigationViewController(this)
              .present(controller, ViewControllerAnimation.CoverVertical.INSTANCE, null);
        }))
        .subscribe();
  }

  @Override
  public Observable<Unit> getFindButtonClickedAsObservable() {
    return findButton.getClickedAsObservable();
  }

  @Override
  public Observable<String> getBarcodeAsObservable() {
    // RxTextView.textChanges emits the field's current text when subscribed and then every change,
    // so the view model sees a value at once.
    return RxTextView.textChanges(inputEditText)
        .map(CharSequence::toString);
  }

  @Override
  public Analytics.Screen getAnalyticsScreen() {
    return Analytics.Screen.SNS_SEARCH_FORM;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_shop_scan_item_by_code;
  }

  @Override
  public int getSoftInputMode() {
    // Keeps the keyboard shown when the window gets focus, and resizes the window to fit above the
    // keyboard instead of panning it.
    return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
  }

  @Override
  public int getToolbarTitleResId() {
    return R.string.and_shop_scan_item_by_code_title;
  }
}
