/*
 * Shows a product that was just scanned or searched for, lets the shopper confirm it or enter its
 * weight, and then writes it into the cart. onStart classifies the entry item against the offline
 * UPC list, picks the matching tile widget and layout, gives the item and search product to the
 * shared view model, and then calls init. init wires the weight field, both add buttons and the
 * cart write. Both add paths merge into one stream that either updates a matching cart entry or
 * adds a new one, and then dismisses the screen. Analytics tags come from the search product and
 * the cart entry, for the page view and for the add action.
 */
package com.allelin.cnc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.IProductKt;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.view.snswidgets.AddPackagedProductWidget;
import com.allelin.cnc.view.snswidgets.AddPriceEmbeddedProductWidget;
import com.allelin.cnc.view.snswidgets.AddWeightEmbeddedProductWidget;
import com.allelin.cnc.view.snswidgets.AddWeightedProductWidget;
import com.allelin.cnc.view.snswidgets.BaseSnsProductWidget;
import com.allelin.cnc.view.snswidgets.offline.AddPackagedProductOfflineWidget;
import com.allelin.cnc.view.snswidgets.offline.AddWeightedProductOfflineWidget;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IBlurryViewController;
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView;
import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.cnc.viewmodel.SnsProductTileViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.Either;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.Mutator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

public class ShopAndScanAddProductViewController extends ToolBarViewController<LDToolbar> implements IBlurryViewController, IProductEventConsumerView {
    /**
     * Accepted weights form an inclusive range from 0.001 to 250.0, in the unit shown by
     * weightUnit. Any value outside it never reaches the cart.
     */
    private static final double MINIMUM_ALLOWED_WEIGHT = 0.001;
    private static final double MAXIMUM_ALLOWED_WEIGHT = 250.0;
    /**
     * Loaded from the offline_upcs array resource. ISnsProductTile.Type.from uses it, along with
     * the entry item, to decide which tile and layout to show.
     */
    @BindArray(R.array.offline_upcs)
    String[] weightedUpcs;
    private boolean isManualEntry;
    /**
     * Read only in trackPageView, and only when isManualEntry is true.
     */
    private Optional<String> searchTerm;
    @BindView(R.id.background)
    ImageView background;
    /**
     * When present, it is blurred into the background view in onCreate. Otherwise the background
     * is plain black.
     */
    private Optional<Bitmap> backgroundBitmap;
    @BindView(R.id.add_to_cart_button)
    LDButton addToCartButton;
    @BindView(R.id.cancel_button)
    LDButton cancelButton;
    @BindView(R.id.product_tile)
    FrameLayout productTileContainer;
    @BindView(R.id.weight_options)
    ViewGroup weightOptions;
    @BindView(R.id.weight_add_message)
    LDTextView weightMessage;
    @BindView(R.id.weight_input)
    LDEditText weightInput;
    @BindView(R.id.weight_unit)
    LDTextView weightUnit;
    @BindView(R.id.weight_add_to_cart)
    LDButton weightAddToCartButton;
    @BindView(R.id.toolbar)
    LDToolbar toolbar;
    private EntriesItem item;
    private Optional<ISearchProduct> searchProduct;
    /**
     * Created per screen from the app component and shared with the product tile widget. Its cart
     * entry stream supplies the entry that gets weighed and written to the cart.
     */
    private SnsProductTileViewModel viewModel;
    /**
     * Assigned by the type switch in onStart. onResume and init read it afterwards, so they depend
     * on onStart having chosen a widget.
     */
    private BaseSnsProductWidget productTile;

    /**
     * Only stores its arguments. All view work waits for onCreate, because the bound views do not
     * exist yet.
     */
    public ShopAndScanAddProductViewController(Context context, EntriesItem item, Optional<ISearchProduct> searchProduct, Optional<Bitmap> backgroundBitmap, Boolean isManualEntry, Optional<String> searchTerm) {
        super(context);
        this.viewModel = LDApp.getAppComponent().createSnsProductTileViewModel();
        this.isManualEntry = isManualEntry;
        this.searchTerm = searchTerm;
        this.item = item;
        this.searchProduct = searchProduct;
        this.backgroundBitmap = backgroundBitmap;
    }

    /**
     * Scan entry point: not a manual entry and no search term, so the analytics screen resolves to
     * SNS_SCAN_SUCCESS.
     */
    public ShopAndScanAddProductViewController(Context context, EntriesItem item, Optional<ISearchProduct> searchProduct, Optional<Bitmap> backgroundBitmap) {
        this(context, item, searchProduct, backgroundBitmap, false, Optional.nill());
    }

    @Override
    public void onCreate(@NonNull Context context, @NonNull View view) {
        super.onCreate(context, view);

        // Binding must happen before the background field is touched below, because that field is
        // empty until now.
        ButterKnife.bind(this, view);

        if (backgroundBitmap.isPresent()) {
            applyBlur(context, backgroundBitmap.get(), background);
        } else {
            background.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Weight-field taps are only tracked for analytics, on the computation scheduler. They do
        // not change any state.
        RxView.clicks(weightInput).compose(bindOnScheduler($ -> analyticsManager.trackAction(Analytics.Action.SNS_ENTER_ITEM_WEIGHT), Schedulers.computation()))
                .subscribe();

        // Cancel dismisses the whole navigation stack on the main thread without writing to the
        // cart.
        RxView.clicks(cancelButton)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext($ -> ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null))
                .subscribe();

        // The type comes from the entry item and the offline UPC list. Weighted and
        // weighted-offline items hide the two plain buttons and show the weight entry row.
        // Packaged, price-embedded and weight-embedded items show the buttons and hide the weight
        // row. Packaged-offline leaves visibility as the layout declares it.
        switch (ISnsProductTile.Type.from(item, Arrays.asList(weightedUpcs))) {
            case WEIGHTED_OFFLINE: {
                toolbar.setTitle("");
                productTile = new AddWeightedProductOfflineWidget(getContext(), viewModel);
                addToCartButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                weightOptions.setVisibility(View.VISIBLE);
            }
            break;
            case PACKAGED_OFFLINE: {
                toolbar.setTitle("");
                productTile = new AddPackagedProductOfflineWidget(getContext(), viewModel);
            }
            break;
            case WEIGHTED: {
                toolbar.setTitle(R.string.scan_go_barcode_entry_enter_weight);
                weightMessage.setText(R.string.and_sns_find_scale_in_store);
                addToCartButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                weightOptions.setVisibility(View.VISIBLE);
                productTile = new AddWeightedProductWidget(getContext(), viewModel);
            }
            break;
            case PACKAGED: {
                toolbar.setTitle("");
                addToCartButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                weightOptions.setVisibility(View.GONE);
                productTile = new AddPackagedProductWidget(getContext(), viewModel);
            } break;
            case PRICE_EMBEDDED: {
                toolbar.setTitle("");
                addToCartButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                weightOptions.setVisibility(View.GONE);
                productTile = new AddPriceEmbeddedProductWidget(getContext(), viewModel);
            } break;
            case WEIGHT_EMBEDDED: {
                toolbar.setTitle("");
                addToCartButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                weightOptions.setVisibility(View.GONE);
                productTile = new AddWeightEmbeddedProductWidget(getContext(), viewModel);
            } break;
            // An item that matches none of the known types closes the screen, if it is inside a
            // navigation controller.
            default: {
                INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                if (navigationViewController != null) {
                    navigationViewController.dismissViewController(true, null);
                }
            }
        }

        // The tile was built around the same view model, so setting the entry item and search
        // product here is what fills the tile's content.
        viewModel.setEntryItem(item);
        productTileContainer.addView(productTile);
        viewModel.setSearchProduct(searchProduct);

        // Recomputes the same type from the same inputs as the switch above, so init wires the
        // streams that match the chosen widget.
        init(ISnsProductTile.Type.from(item, Arrays.asList(weightedUpcs)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hide the keyboard when there is no weight to enter.
        Observable.just(productTile)
                .filter(productWidget -> weightOptions.getVisibility() == View.GONE)
                .compose(bindOnMainThread(productWidget -> LDUtilities.hideKeyboardFromWindow(weightInput, getContext()))).subscribe();

        // The keyboard is shown only for weighted or weighted-offline tiles whose weight row is
        // visible, and focus goes to the weight field.
        Observable.just(productTile)
                .filter(productWidget -> (productWidget.getType() == ISnsProductTile.Type.WEIGHTED) || (productWidget.getType() == ISnsProductTile.Type.WEIGHTED_OFFLINE))
                .filter(productWidget -> weightOptions.getVisibility() != View.GONE)
                .compose(bindOnMainThread(productWidget -> LDUtilities.showSoftKeyboard(getContext(), weightInput))).subscribe();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    /**
     * Wires every interaction for the chosen type. Both add buttons feed one cart-write stream,
     * and a tap on the tile opens the product detail.
     */
    private void init(ISnsProductTile.Type type) {

        // Only weighted types need a unit label. It is the product's selling unit in lower case,
        // or blank when the cart entry has no product.
        if (type == ISnsProductTile.Type.WEIGHTED || type == ISnsProductTile.Type.WEIGHTED_OFFLINE) {
            viewModel.getCartEntry()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(item -> {
                        IProduct product = item.getProduct();

                        if (product != null) {
                            weightUnit.setText(IProductKt.requireSellingUnit(product).toLowerCase());
                        } else {
                            weightUnit.setText("");
                        }
                    }).subscribe();
        }

        // The same add button reads "update cart" when the product is already in the cart and "add
        // to cart" otherwise.
        viewModel.isProductAlreadyInCart()
                .compose(bindOnMainThread(alreadyInCart -> {
                    if (alreadyInCart) {
                        addToCartButton.setText(getContext().getString(R.string.scan_go_barcode_entry_update_cart));
                    } else {
                        addToCartButton.setText(getContext().getString(R.string.scan_go_barcode_entry_add_cart));
                    }
                })).subscribe();

        // Parses the current weight text. Empty or unparseable text becomes 0.0, which the range
        // filter below drops: "abc" gives 0.0 and nothing is added. textChanges also emits the
        // current text on subscribe, so withLatestFrom below always has a value.
        Observable<Double> weightInput$ = RxTextView.textChanges(weightInput)
                .map(CharSequence::toString)
                .map(input -> {
                    if (!input.isEmpty() && LDNumberFormat.isDoubleParseable(input)) {
                        return Double.parseDouble(input);
                    } else {
                        return 0.0;
                    }
                });

        // Styling depends only on whether the text is empty: any non-empty text, even text that
        // does not parse, shows the primary colour.
        RxTextView.textChanges(weightInput)
                .map(CharSequence::toString)
                .compose(bindOnMainThread(weight -> {
                    if (weight.isEmpty()) {
                        weightAddToCartButton.setButtonBackground(ILDWidget.WidgetColor.LightGrey);
                    } else {
                        weightAddToCartButton.setButtonBackground(ILDWidget.WidgetColor.Primary);
                    }

                    weightAddToCartButton.invalidateStyle();
                })).subscribe();

        // On a weight-add tap, the latest parsed weight is taken. Above 250.0 a dialog is shown.
        // The filter then keeps only weights from 0.001 to 250.0: 0.0 is dropped silently, 300
        // shows the dialog and is dropped, and 1.5 passes. The passing weight is paired with the
        // latest cart entry.
        Observable<EntriesItem> addToCartClicked$ = RxView.clicks(weightAddToCartButton)
                .withLatestFrom(weightInput$, ($, weight) -> weight)
                .compose(bindOnMainThread(weight -> {
                    if (weight > MAXIMUM_ALLOWED_WEIGHT) {
                        LDGenericDialog.builder(getContext())
                                .title("")
                                .body(getContext().getString(R.string.shop_and_scan_error_maximum_weight))
                                .action(new ButtonAction(getContext().getString(R.string.scan_go_barcode_entry_error_okay), null))
                                .build()
                                .show();
                    }
                }))
                .filter(weight -> Math.max(weight, MINIMUM_ALLOWED_WEIGHT) == weight && weight <= MAXIMUM_ALLOWED_WEIGHT)
                .withLatestFrom(viewModel.getCartEntry(), Pair::create)
                .doOnNext(weightAndEntrySnap -> {
                    // Mutates the cart entry object itself: it is marked modified and given the
                    // entered weight before the shared cart write.
                    weightAndEntrySnap.second.setModified(true);
                    weightAndEntrySnap.second.setWeight(weightAndEntrySnap.first);
                })
                .map(weightAndEntrySnap -> weightAndEntrySnap.second);

        // The plain add/update button sends the latest cart entry as it is, with no weight change.
        Observable<EntriesItem> didUpdateCart$ = RxView.clicks(addToCartButton)
                .withLatestFrom(viewModel.getCartEntry(), (noop, item) -> item);

        // Curried matcher: then is the item being added and now is an existing cart entry. When
        // both have barcode codes, the codes decide. Otherwise, if the existing entry has UPCs,
        // its first UPC is compared with the added item's first UPC, or with "" when the added
        // item has none. With no codes and no UPCs on the existing entry, the result is false.
        Mutator<EntriesItem, Mutator<EntriesItem, Boolean>> barcodeCompare =
                then -> now -> {
                    if (now.getBarcode() != null && now.getBarcode().getCode() != null &&
                            then.getBarcode() != null && then.getBarcode().getCode() != null) {
                        return now.getBarcode().getCode().equals(then.getBarcode().getCode());
                    } else if (now.getProduct() != null && now.getProduct().getUpcs() != null && now.getProduct().getUpcs().length > 0) {
                        IProduct oldProduct = then.getProduct();
                        String upc = "";

                        if (oldProduct != null && oldProduct.getUpcs() != null && oldProduct.getUpcs().length > 0) {
                            upc = oldProduct.getUpcs()[0];
                        }

                        return now.getProduct().getUpcs()[0].equals(upc);
                    } else {
                        return false;
                    }
                };

        // The same matching rules as barcodeCompare, but the weights must also be equal.
        Mutator<EntriesItem, Mutator<EntriesItem, Boolean>> barcodeCompareWithWeight =
                then -> now -> {

                    // Weights are compared through BigDecimal.compareTo, so only numerically equal
                    // values match: 1.25 matches 1.250 but not 1.26.
                    boolean weightMatches = BigDecimal.valueOf(ICartEntryKt.requireWeight(now)).compareTo(BigDecimal.valueOf(ICartEntryKt.requireWeight(then))) == 0;

                    if (now.getBarcode() != null && now.getBarcode().getCode() != null &&
                            then.getBarcode() != null && then.getBarcode().getCode() != null) {
                        return now.getBarcode().getCode().equals(then.getBarcode().getCode()) && weightMatches;
                    } else if (now.getProduct() != null && now.getProduct().getUpcs() != null && now.getProduct().getUpcs().length > 0) {
                        IProduct oldProduct = then.getProduct();
                        String upc = "";

                        if (oldProduct != null && oldProduct.getUpcs() != null && oldProduct.getUpcs().length > 0) {
                            upc = oldProduct.getUpcs()[0];
                        }

                        return now.getProduct().getUpcs()[0].equals(upc) && weightMatches;
                    } else {
                        return false;
                    }
                };

        // Both add paths share one cart write. The callback gets the emitted item and the cart,
        // sets analytics temp tags, tracks the add, and then merges the item into an existing
        // entry or appends it.
        Observable.merge(addToCartClicked$, didUpdateCart$)
                .compose(LDApp.getDb().getCartManager().writeUpdates((item, cart) -> {

                    Map<Analytics.TempKey, Object> snsProductContext = AnalyticsHelper.getSnsProductContext(searchProduct, item);
                    for (Map.Entry<Analytics.TempKey, Object> e : snsProductContext.entrySet()) {
                        analyticsManager.setTempTag(e.getKey(), e.getValue());
                    }

                    // The loyalty badge goes into the context map after the temp tags have already
                    // been set, so it reaches only the add-to-cart tracking call.
                    if (searchProduct.isPresent() && searchProduct.get().getLoyaltyPoints().isPresent()) {
                        Integer loyalty = searchProduct.get().getLoyaltyPoints().get();
                        snsProductContext.put(
                                Analytics.TempKey.SNS_LOYALTY_BADGE,
                                AnalyticsHelper.getLoyaltyBadge(getContext(), loyalty.toString())
                        );
                    }

                    // The last argument is true when the cart had no entries before this item.
                    analyticsManager.trackSnsAddToCartAction(getAnalyticsScreen(), item, snsProductContext, cart.getEntries().size() == 0);

                    // Weighted items match an existing entry only when code and weight are equal.
                    // Other items match on code alone. A match has its effective weight updated
                    // from the new item, using the type captured by init.
                    LDList.findFirst(cart.getEntries(), cartEntry -> {
                        if (ISnsProductTile.Type.from(item, Arrays.asList(weightedUpcs)).isWeighted()) {
                            return barcodeCompareWithWeight.apply(item).apply(cartEntry);
                        } else {
                            return barcodeCompare.apply(item).apply(cartEntry);
                        }
                    }).ifPresentDo(entriesItem -> {

                        entriesItem.snsSetEffectiveWeight(type, item);

                    }, () -> {
                        // With no match, the item is marked modified and appended as a new cart
                        // entry.
                        item.setModified(true);
                        cart.addEntryItem(item);
                    });
                }))
                .doOnNext($ -> {
                    // Each emission after the cart write closes the screen.
                    INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                    if (navigationViewController != null) {
                        navigationViewController.dismiss(true, null);
                    }
                }).subscribe();

        // A tap on the tile opens the product detail for the emitted barcode, passed as the left
        // side of an Either.
        productTile.getItemClicked()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(barcode -> openProductDetail(ViewControllerUtils.getNavigationViewController(this), getContext(), Either.left(barcode), null, false))
                .subscribe();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_shop_scan_add_product;
    }

    @Override
    public int getSoftInputMode() {
        // Keeps the keyboard requested whenever this screen is shown and resizes the window so the
        // weight row and buttons stay above the keyboard.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void trackPageView() {
        // Pairs the search product with only the first cart entry from the view model, so the page
        // view is tracked once per call, on the computation scheduler.
        Observable.combineLatest(
                Observable.just(searchProduct),
                viewModel.getCartEntry().take(1),
                Pair::new
        ).compose(bindOnScheduler(searchProductAndCartEntry -> {
            Optional<ISearchProduct> searchProduct = searchProductAndCartEntry.first;
            EntriesItem cartEntry = searchProductAndCartEntry.second;

            // The search term tag is set only for manual entries that carry a term. It is set
            // before the product context tags and the page view.
            if (isManualEntry && this.searchTerm.isPresent()) {
                analyticsManager.setTempTag(Analytics.TempKey.SNS_SEARCH_TERM, this.searchTerm.get());
            }
            Map<Analytics.TempKey, Object> snsProductContext = AnalyticsHelper.getSnsProductContext(searchProduct, cartEntry);

            for (Map.Entry<Analytics.TempKey, Object> e : snsProductContext.entrySet()) {
                analyticsManager.setTempTag(e.getKey(), e.getValue());
            }

            analyticsManager.setMainScreen(getAnalyticsScreen());
            analyticsManager.trackPageView();
        }, Schedulers.computation())).subscribe();
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        // Manual entries are reported as search successes, and every other entry as a scan
        // success.
        return isManualEntry ? Analytics.Screen.SNS_SEARCH_SUCCESS : Analytics.Screen.SNS_SCAN_SUCCESS;
    }


}
