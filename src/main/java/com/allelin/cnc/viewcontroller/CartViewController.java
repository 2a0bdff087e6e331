/*
 * Shows the shopping cart screen and connects its views to a cart view model. onCreate binds the
 * views, sets up the analytics context and decides whether to show the marketplace banner. onStart
 * calls viewModel.init(this) and then bind(), which subscribes the views to the view model's
 * streams; onResume adds subscriptions for checkout and live-cart navigation, the offline view,
 * snackbars and dialogs. The view model also drives the screen through the ICartViewController
 * methods here, which hand it the clear-cart and checkout click streams and return observables for
 * the confirmation dialog and the removed-items snackbar. The secondaryButton field is written by
 * the empty-cart stream and read through getSecondaryButton when the options menu is rebuilt.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ICartViewController;
import com.allelin.cnc.viewmodel.CartViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.deeplink.SearchDeeplink;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDSnackbar;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class CartViewController extends ToolBarViewController<LDToolbar> implements ICartViewController {

  /**
   * Wraps the cart in a NavigationViewController so that the later present calls, which look up
   * the navigation controller of this controller, have one to push onto.
   */
  public static IViewController create(Context context) {
    CartViewController cartViewController = new CartViewController(context);
    return new NavigationViewController(context, cartViewController);
  }

  @BindView(R.id.footer) ConstraintLayout footerContainer;
  @BindView(R.id.cart_entries) CartEntryRecyclerView cartEntries;
  @BindView(R.id.cart_footer_title) LDTextView footerTitle;
  @BindView(R.id.cart_footer_subtitle) LDTextView footerSubtitle;
  @BindView(R.id.checkout_btn) LDButton checkout;
  @BindView(R.id.empty_state) View emptyState;
  @BindView(R.id.search) LDButton emptyStateButton;
  @BindView(R.id.empty_state_subtitle) LDTextView emptyStateSubtitle;
  @BindView(R.id.cart_empty_snackbar_layout) ConstraintLayout cartEmptySnackbarLayout;
  @BindView(R.id.cart_footer) ConstraintLayout cartFooter;
  @BindView(R.id.cart_snackbar_title) LDTextView cartEmptySnackbarTitle;
  @BindView(R.id.shop_scan_offline_view) ConstraintLayout shopScanOfflineView;
  @BindView(R.id.marketplace_banner_legacy_cart) View marketplaceBanner;
  @BindView(R.id.marketplace_banner_description) PcExpressTextView marketplaceBannerDescription;
  /**
   * Holds the most recently built clear-cart confirmation; each subscription to
   * getShowClearCartConfirmation replaces it with a new dialog.
   */
  LDGenericDialog dialog;

  /**
   * Built in onCreate and read later by the clear-cart and removed-items analytics, so those paths
   * rely on onCreate having run first.
   */
  ProductTileAnalyticsContextData analyticsContextData;

  /**
   * Taken from the app component when the controller is constructed; it only receives this
   * controller later, through init in onStart.
   */
  CartViewModel viewModel = LDApp
    .getAppComponent()
    .createCartViewModel();

  /**
   * Emits the tapped overflow menu view; exposed to the view model through
   * getClearCartClickedAsObservable and also observed in bind for analytics.
   */
  PublishSubject<Object> clearCartClicked = PublishSubject.create();
  /**
   * Fed by the marketplace banner above the list; bind routes each emission to
   * handleBannerRedirect.
   */
  PublishSubject<Unit> marketplaceBannerClick = PublishSubject.create();

  public CartViewController(Context context) {
    super(context);
  }

  /**
   * Starts as Overflow so the toolbar offers the menu before the first empty-cart value arrives;
   * an Optional holding null later means no secondary button.
   */
  Optional<ToolbarButton> secondaryButton = Optional.create(ToolbarButton.Overflow);

  @Override
  public void onCreate(Context context, View view) {
    super.onCreate(context, view);
    // Must run before any @BindView field is used, since the fields stay unset until the view is
    // bound.
    ButterKnife.bind(this, view);
    analyticsContextData = new ProductTileAnalyticsContextData();
    analyticsContextData.component = Analytics.Component.CART;
    analyticsContextData.pageTemplate = Analytics.PageTemplate.CLP;
    cartEntries.setLayoutManager(new LinearLayoutManager(getContext()));
    cartEntries.setAnalyticsContextData(analyticsContextData);
    cartEntries.setLegacyModeEnabled(viewModel.isLegacyModeEnabled());

    // Only three banners get the marketplace banner; any other banner falls out of the switch and
    // leaves both the adapter and the header banner untouched.
    switch (bannerManager.getBanner()) {
      case LOBLAWS:
      case RASS:
      case SUPERSTORE: {
        Pair<Boolean, String> showBannerPair = viewModel.getMarketplaceBanner();
        // The adapter always receives the pair, but the header banner is filled and shown only for
        // a pair such as (true, text); (false, text) or (true, null) leave its visibility
        // unchanged.
        cartEntries.getCartAdapter().setMarketplaceBannerEnable(showBannerPair);
        if (showBannerPair.first != null && showBannerPair.second != null && showBannerPair.first.equals(true)) {
          marketplaceBannerDescription.setText(showBannerPair.second);
          marketplaceBanner.setOnClickListener(v -> marketplaceBannerClick.onNext(Unit.INSTANCE));
          marketplaceBanner.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs before bind so the view model already has this controller when the screen subscribes to
    // its streams; both steps repeat on every onStart.
    viewModel.init(this);
    bind();
  }

  private void bind() {
    bannerManager
      .getUiConfig()
      .compose(bindOnMainThread(config -> {
        // The footer texts stop using their own UI config and instead take their colours from the
        // banner config delivered here, along with the footer and list backgrounds.
        footerSubtitle.setDisableUiConfig(true);
        footerTitle.setDisableUiConfig(true);

        cartFooter.setBackgroundColor(
          ContextCompat.getColor(getContext(), config.getCartFooterBackgroundColor())
        );
        footerSubtitle.setTextColor(
          ContextCompat.getColor(getContext(), config.getCartFooterTextColor())
        );
        footerTitle.setTextColor(
          ContextCompat.getColor(getContext(), config.getCartFooterTextColor())
        );
        cartEntries.setBackgroundColor(
          ContextCompat.getColor(getContext(), config.getCartBackground())
        );
      }))
      .subscribe();

    viewModel
      .getEntries()
      .compose(bindOnMainThread(cartEntries::setEntries))
      .subscribe();

    viewModel
      .getShowCartFooter()
      .startWith(false)
      .map(showCartFooter -> showCartFooter ? View.VISIBLE : View.GONE)
      .compose(bindOnMainThread(cartFooter::setVisibility))
      .subscribe();

    viewModel.getIsInShopAndScan()
      .map(isInShopAndScan -> isInShopAndScan
        ? R.string.and_shop_scan_cart_title
        : R.string.cart_title)
      .compose(bindOnMainThread(toolbar::setTitle))
      .subscribe();

    viewModel
      .getIsCartEmpty()
      .observeOn(AndroidSchedulers.mainThread()) // doOnNext will mutate class variable
      .map(isCartEmpty -> new Optional<>(isCartEmpty ? null : ToolbarButton.Overflow))
      .doOnNext(secondaryButton -> {
        // An empty cart maps to an Optional of null, so getSecondaryButton returns None; a
        // non-empty cart restores Overflow. Invalidating the options menu makes the toolbar read
        // getSecondaryButton again.
        this.secondaryButton = secondaryButton;
        getActivity().supportInvalidateOptionsMenu();
      })
      .compose(bindToLifecycle())
      .subscribe();

    // combineLatest waits until both the recalculating flag and the formatted subtotal have
    // emitted once, then re-emits whenever either changes.
    Observable
      .combineLatest(viewModel.cartIsRecalculating,
        viewModel.cartSubtotalFormatted,
        Pair::new)
      .map(p -> {
        // While the cart recalculates the footer shows the syncing label in place of the subtotal
        // label.
        int labelStringResId = p.first
          ? R.string.and_cart_footer_syncing_label
          : R.string.and_cart_footer_subtotal_label;

        String baseString = getContext().getString(R.string.key_orderTotal);

        // Builds the footer title from the order total template, the formatted subtotal and the
        // chosen label; this runs on the sources' thread and only setText is moved to the main
        // thread.
        return StringReplacementUtils.replaceText(
          getContext(), baseString, p.second, getContext().getString(labelStringResId), null);
      })
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(footerTitle::setText)
      .compose(bindToLifecycle())
      .subscribe();

    viewModel
      .getFooterSubtitle()
      .compose(bindOnMainThread(footerSubtitle::setText))
      .subscribe();

    viewModel
      .showFooterSubtitle
      .map(isShown -> isShown ? View.VISIBLE : View.GONE)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(footerSubtitle::setVisibility)
      .compose(bindToLifecycle())
      .subscribe();

    viewModel
      .showCheckoutButton
      .map(isShown -> isShown ? View.VISIBLE : View.GONE)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(checkout::setVisibility)
      .compose(bindToLifecycle())
      .subscribe();

    viewModel
      .showEmptyState
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(showEmptyState -> {
        // The empty state and the entry list are shown alternately, never both.
        emptyState.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
        cartEntries.setVisibility(showEmptyState ? View.GONE : View.VISIBLE);
      })
      .compose(bindToLifecycle())
      .subscribe();

    // Each checkout failure builds a new dialog. Its retry action calls callOnClick on the
    // checkout button, which emits on the stream from getCheckoutClickedAsObservable just as a tap
    // would.
    viewModel
      .getShowCheckoutFailed()
      .compose(
        bindOnMainThread(result -> LDGenericDialog
          .builder(getContext())
          .title(getContext().getString(R.string.error_alert_title))
          .body(getContext().getString(R.string.and_sns_checkout_generic_error_body))
          .actions(
            Arrays.asList(
              new ButtonAction(
                getContext().getString(R.string.and_sns_checkout_generic_error_positive_cta),
                view -> checkout.callOnClick()),
              new ButtonAction(
                getContext().getString(R.string.and_sns_checkout_generic_error_negative_cta),
                view -> {
                })))
          .build()
          .show()
        )
      )
      .subscribe();

    viewModel
      .getEmptyStateText()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(buttonTextPair -> {
        // The first element of the pair is resolved against the context for the subtitle, the
        // second for the search button text.
        emptyStateSubtitle.setText(buttonTextPair.first.get(
          getContext()
        ));
        emptyStateButton.setText(buttonTextPair.second.get(
          getContext()
        ));
      })
      .compose(bindToLifecycle())
      .subscribe();

    // withLatestFrom drops any click that arrives before both the entries and the shop-and-scan
    // flag have emitted. This subscription only tracks analytics; the click also reaches the view
    // model through getClearCartClickedAsObservable.
    getClearCartClickedAsObservable()
      .withLatestFrom(viewModel.getEntries(),
        viewModel.getIsInShopAndScan(),
        (unit, entries, isInShopAndScan) -> Pair
          .create(entries, isInShopAndScan))
      .doOnNext(p -> {
        List<ICartEntry> entries = p.first;
        Boolean isInShopAndScan = p.second;
        // Shop-and-scan tracks a single action; otherwise the removed products and page context
        // are set as temporary tags before the empty-cart action is tracked.
        if (isInShopAndScan) {
          analyticsManager.trackAction(Analytics.Action.SNS_CLEAR_CART);
        } else {
          analyticsManager.setTempTag(Analytics.TempKey.CART_REMOVE, true);
          analyticsManager.setTempTag(Analytics.TempKey.COMPONENT, analyticsContextData.getComponent().toString());
          analyticsManager.setTempTag(Analytics.TempKey.PAGE_TEMPLATE, analyticsContextData.getPageTemplate().toString());
          analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, AnalyticsHelper.getProductsTrackingString(entries));
          analyticsManager.trackAction(Analytics.Action.EMPTY_CART);
        }
      })
      .compose(bindToLifecycle())
      .subscribe();

    // Inserts the emitted product text, styled bold in the banner's Value4 text class, into the
    // missing-products body before the dialog is built.
    viewModel.getShowMissingProductsModal()
      .compose(RxStringReplacement.replaceText(getContext(), R.string.key_products, R.string.and_sns_cart_barcode_products_body,
        new TextAttributeSet.Builder(getContext(), bannerManager.getBanner().getUiConfig())
          .setTextClassColor(ILDWidget.WidgetColor.Dark)
          .setTextStyle(ILDTextWidget.TextStyle.Bold)
          .setTextClass(ILDTextWidget.TextClass.Value4)
          .build())
      )
      .compose(bindOnMainThread(
        message -> LDGenericDialog
          .builder(getContext())
          .title(getContext().getResources().getString(R.string.and_sns_cart_barcode_products_title))
          .body(message)
          .action(new ButtonAction(getContext().getResources().getString(R.string.and_sns_cart_barcode_products_negative_cta), view -> {
          }))
          .action(new ButtonAction(getContext().getResources().getString(R.string.and_sns_cart_barcode_products_positive_cta), view -> {
          }))
          .build()
          .show()
      ))
      .subscribe();

    // A banner tap inside the list and one on the header banner below both lead to the same
    // redirect.
    cartEntries.getCartAdapter()
      .getMarketplaceBannerClicked()
      .compose(bindOnMainThread(result -> handleBannerRedirect()))
      .subscribe();

    marketplaceBannerClick
      .compose(bindOnMainThread(result -> handleBannerRedirect()))
      .subscribe();
  }

  /**
   * Opens the current banner's online-exclusives page through an ACTION_VIEW intent; banners
   * without a case do nothing.
   */
  private void handleBannerRedirect() {
    switch (bannerManager.getBanner()) {
      case LOBLAWS:
        Intent intentLoblaws = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.banner-one.example/online-exclusives"));
        getActivity().startActivity(intentLoblaws);
        break;
      case RASS:
        Intent intentAts = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.banner-two.example/online-exclusives"));
        getActivity().startActivity(intentAts);
        break;
      case SUPERSTORE:
        Intent intentSuper = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.banner-three.example/online-exclusives"));
        getActivity().startActivity(intentSuper);
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The subscriptions below are created again on every onResume, unlike those in bind, which are
    // made on each onStart.
    viewModel
      .getShowShopAndScanOfflineView()
      .map(showView -> showView ? View.VISIBLE : View.GONE)
      .compose(bindOnMainThread(shopScanOfflineView::setVisibility))
      .subscribe();

    viewModel
      .getShouldPresentMinOrderSnackbar()
      .compose(bindOnMainThread(shouldPresent -> {
        // The snackbar title copies whatever text the footer subtitle currently holds, so it
        // depends on getFooterSubtitle having emitted first.
        cartEmptySnackbarTitle.setText(footerSubtitle.getText().toString());
        cartEmptySnackbarLayout.setVisibility(shouldPresent ? View.VISIBLE : View.GONE);
      })).subscribe();

    // Bound until PAUSE, so checkout can only be presented while the screen is resumed; the next
    // onResume subscribes again.
    viewModel.showCheckout
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(checkout -> ViewControllerUtils
        .getNavigationViewController(this)
        .present(CheckoutViewController.newInstance(getContext()),
          ViewControllerAnimation.Default.INSTANCE,
          null))
      .compose(this.bindUntilEvent(LifeCycleEvent.PAUSE))
      .subscribe();

    // Presents the live cart sliding up over the cart, through the same navigation controller that
    // create set up.
    viewModel.getShowLiveCart()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(checkout -> ViewControllerUtils
        .getNavigationViewController(this)
        .present(new LiveCartViewController(getContext(), true),
          ViewControllerAnimation.CoverVertical.INSTANCE,
          null))
      .compose(bindToLifecycle())
      .subscribe();

    // Inserts the failed products into the unavailable-items message and shows it in a dialog with
    // a single button.
    viewModel
      .failedEntries
      .observeOn(AndroidSchedulers.mainThread())
      .compose(RxStringReplacement.replaceText(getContext(), R.string.key_products,
        R.string.and_cart_unavailable_items_message))
      .doOnNext(message -> LDGenericDialog
        .builder(getContext())
        .title(getContext().getResources().getString(R.string.cart_unavailable_items_title))
        .body(message)
        .action(new ButtonAction(getContext().getResources().getString(R.string.cart_unavailable_items_button), view -> {
        }))
        .build()
        .show())
      .compose(bindToLifecycle())
      .subscribe();

    // The checkout button's enabled state follows the view model, separately from its visibility
    // set in bind.
    viewModel
      .getIsCheckoutButtonEnabled()
      .compose(bindOnMainThread(checkout::setEnabled))
      .subscribe();
  }

  /**
   * Bound to the empty-state button: pushes a search deeplink and tracks the start of a search.
   */
  @OnClick(R.id.search)
  public void searchClicked() {
    viewModel.getDeeplinkManager().pushDeeplink(SearchDeeplink.create());
    analyticsManager.trackAction(Analytics.Action.START_SEARCH);
  }

  @Override
  public ToolbarButton getPrimaryButton() {
    return ToolbarButton.Close;
  }

  @Override
  public ToolbarButton getSecondaryButton() {
    // Falls back to None when the empty-cart stream has stored an Optional holding null.
    return secondaryButton.isPresent() ? secondaryButton.get() : ToolbarButton.None;
  }

  @Override
  protected List<OverflowAction> getOverflowActions() {
    // The only overflow entry is the empty-cart action; choosing it emits the tapped view on
    // clearCartClicked.
    return Collections.singletonList(new OverflowAction(getContext().getString(R.string.and_cart_menu_empty_cart_cta),
      view -> clearCartClicked.onNext(view))
    );
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_controller_cart;
  }

  @Override
  public Observable<Object> getClearCartClickedAsObservable() {
    return clearCartClicked;
  }

  @Override
  public Observable<Unit> getCheckoutClickedAsObservable() {
    // Each subscription observes taps on the checkout button; the retry action of the
    // checkout-failed dialog also emits here through callOnClick.
    return RxView.clicks(checkout);
  }

  @Override
  public Observable<Object> getShowClearCartConfirmation(List<ICartEntry> entries, Boolean isInShopAndScan) {
    // Each subscription builds and shows its own dialog. Cancel completes without emitting;
    // discard emits one item and then completes, so a caller sees an item only when the user
    // confirms.
    return Observable.create(emitter -> {
      List<ButtonAction> actions = new ArrayList<>();
      actions.add(new ButtonAction(
        getContext().getString(R.string.alert_cancel),
        v -> emitter.onComplete())
      );
      actions.add(
        new ButtonAction(getContext().getString(R.string.cart_clear_alert_action_discard),
          v -> {
            // Only shop-and-scan tracks the confirmation here; the other mode has already tracked
            // the empty-cart action when the overflow item was clicked.
            if (isInShopAndScan) {
              analyticsManager.setTempTag(Analytics.TempKey.CART_REMOVE, true);
              analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, AnalyticsHelper.getProductsTrackingString(entries));
              analyticsManager.trackAction(Analytics.Action.SNS_CLEAR_CART_CONFIRM);
            }

            emitter.onNext(com.allelin.common.util.Object.NULL);
            emitter.onComplete();
          })
      );
      // The dialog is built for each subscription, so its buttons signal this subscription's
      // emitter.
      dialog = LDGenericDialog
        .builder(getContext())
        .body(getContext().getString(R.string.sg_cart_clear_alert_message))
        .actions(actions)
        .build();
      dialog.show();
    });
  }

  @Override
  public Observable<List<ICartEntry>> showRemovedItems(List<ICartEntry> list) {
    // The removed count becomes the quantity in the snackbar title; for three removed entries "3"
    // is inserted. The title passes on only if the banner UI config has already emitted when it
    // arrives.
    return Observable.just("" + list.size())
      .compose(RxStringReplacement.replaceText(getContext(), R.string.key_quantity, R.string.and_cart_items_removed_snackbar_title))
      .withLatestFrom(bannerManager.getUiConfig(), Pair::new)
      .flatMap(textConfigPair -> {
        SpannableStringBuilder spanBuilder = Objects.requireNonNull(textConfigPair.first);
        IUiConfig uiConfig = Objects.requireNonNull(textConfigPair.second);
        // Each emission of the snackbar observable is mapped back to the removed entries and
        // tracked as an undo of the empty cart, with those entries as the products tag.
        return presentSnackbar(spanBuilder.toString(),
          getContext().getString(R.string.and_cart_items_removed_snackbar_cta),
          uiConfig,
          ILDSnackbar.SnackbarClass.Primary);
      })
      .map(unit -> list)
      .doOnNext(items -> {
        analyticsManager.setTempTag(Analytics.TempKey.CART_ADD, true);
        analyticsManager.setTempTag(Analytics.TempKey.COMPONENT, analyticsContextData.getComponent().toString());
        analyticsManager.setTempTag(Analytics.TempKey.PAGE_TEMPLATE, analyticsContextData.getPageTemplate().toString());
        analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, AnalyticsHelper.getProductsTrackingString(list));
        analyticsManager.trackAction(Analytics.Action.UNDO_EMPTY_CART);
      });
  }

  @Override
  public CoordinatorLayout getSnackbarCoordinatorLayout() {
    // Looks up the coordinator layout in the root view on every call, so it needs the layout to be
    // inflated.
    return (CoordinatorLayout) getView(null).findViewById(R.id.snackbar_coordinator_layout);
  }

  @Override
  public boolean isActivityIndicatorEnabled() {
    return true;
  }

  @Override
  public void trackPageView() {
    // Chooses the tracking flow from the app mode; flatMap starts a further flow for each mode
    // value without ending the earlier one.
    appModeManager
      .isShopAndScan()
      .observeOn(Schedulers.computation())
      .flatMap(isEShop -> isEShop
        ? trackSnsPageView()
        : trackCncPageView())
      .compose(bindToLifecycle())
      .subscribe();
  }

  /**
   * Maps entries to CART or CART_EMPTY and compares only the screen, so a page view fires only
   * when the cart switches between empty and non-empty: going from 2 to 3 entries tracks nothing,
   * going from 3 to 0 tracks CART_EMPTY. Temporary data cleanup is requested on every emission,
   * before that filter.
   */
  private Observable<Boolean> trackCncPageView() {
    return viewModel
      .getEntries()
      .doOnNext(entries -> analyticsManager.setNeedsTemporaryDataCleanup())
      .map(entries -> {
        Objects.requireNonNull(entries);
        if (entries != null && !entries.isEmpty()) {
          return Pair.create(Analytics.Screen.CART, entries);
        }
        return Pair.create(Analytics.Screen.CART_EMPTY, entries);
      })
      .distinctUntilChanged((pair1, pair2) -> pair1.first == pair2.first)
      .doOnNext(pair -> {
        // Sets the static cart view tag, and the products tag when entries exist, before choosing
        // the main screen and tracking the page view.
        Analytics.Screen screen = Objects.requireNonNull(pair.first);
        List<ICartEntry> entries = Objects.requireNonNull(pair.second);
        analyticsManager.setTempTag(Analytics.TempKey.STATIC_CART_VIEW, true);
        if (entries != null && !entries.isEmpty()) {
          String prods = AnalyticsHelper.getProductsTrackingString(entries);
          analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, prods);
        }
        analyticsManager.setMainScreen(screen);
        analyticsManager.trackPageView();
      }).map(p -> false);
  }

  /**
   * Compares lists only by size, so a size change from 2 to 3 tracks a new page view, while
   * swapping one item for another keeps the size at 2 and tracks nothing.
   */
  private Observable<Boolean> trackSnsPageView() {
    return viewModel
      .getEntries()
      .distinctUntilChanged((oldList, newList) -> oldList.size() == newList.size())
      .doOnNext(entries -> {
        // A null or empty list counts as an empty cart; that flag sets both the empty-cart tag and
        // the choice between the empty and non-empty shop-and-scan screens.
        Boolean isCartEmpty = entries == null || entries.isEmpty();
        if (!isCartEmpty) {
          String prods = AnalyticsHelper.getProductsTrackingString(entries);
          analyticsManager.setTempTag(Analytics.TempKey.PRODUCTS, prods);
        }

        analyticsManager.setTempTag(Analytics.TempKey.STATIC_CART_VIEW, true);
        analyticsManager.setTempTag(Analytics.TempKey.SNS_SHOPPING_CART_EMPTY, isCartEmpty);
        Analytics.Screen screen = isCartEmpty
          ? Analytics.Screen.SNS_EMPTY_SHOPPING_CART
          : Analytics.Screen.SNS_SHOPPING_CART;

        analyticsManager.setMainScreen(screen);
        analyticsManager.trackPageView();
      }).map(p -> true);
  }
}
