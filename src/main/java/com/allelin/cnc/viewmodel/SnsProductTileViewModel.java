/*
 * View model for a scan-and-shop product tile that turns a cart entry and an optional search
 * product into display streams. setEntryItem and setSearchProduct push values into two
 * BehaviorSubjects, and init(view) builds every exposed observable from them, so the getters
 * return null before init. init also fires a one-time loyalty offers fetch for PC Optimum
 * customers. It wires cart clicks to a quantity stepper whose result records add or remove
 * analytics and is bound back into the entry subject. dispose stops that quantity subscription.
 */
package com.allelin.cnc.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;
import com.allelin.cart.IBarcode;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.IProductKt;
import com.allelin.cart.InstructionsAction;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.api.models.product.ProductDeal;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.entity.PcoOffer;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDTriplet;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;
import com.allelin.common.view.product.BaseProduct;
import com.allelin.common.view.product.ISearchProductTileViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

public class SnsProductTileViewModel implements ISearchProductTileViewModel {

    protected final AnalyticsManager analyticsManager;
    /**
     * Assigned in init; getContext and the cart click wiring dereference it, so using them before
     * init throws a NullPointerException.
     */
    ISnsProductTile view;

    @Inject
    public SnsProductTileViewModel(AnalyticsManager analyticsManager,
                                   LoyaltyServiceApi.getOffers getOffersService,
                                   LDDatabase database,
                                   IBannerManager bannerManager) {
        this.analyticsManager = analyticsManager;
        this.getOffersService = getOffersService;
        this.database = database;
        this.bannerManager = bannerManager;
    }

    /**
     * Replays the latest cart entry to each new subscriber; it is also fed by the quantity flow so
     * the tile reflects stepper changes.
     */
    protected BehaviorSubject<EntriesItem> entryItem = BehaviorSubject.create();
    /**
     * Wrapped in Optional because RxJava 2 subjects reject null; the derived streams apply
     * RxOptional.unwrap to it.
     */
    protected BehaviorSubject<Optional<ISearchProduct>> searchProduct = BehaviorSubject.create();
    /**
     * Holds the quantity update subscription registered in init, released by dispose.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * This and the other display observables below are assigned only in init.
     */
    Observable<String> productImage;

    public Observable<String> productImage() {
        return productImage;
    }

    Observable<Spannable> productTitle;

    public Observable<Spannable> productTitle() {
        return productTitle;
    }

    Observable<Boolean> showDealTag;

    public Observable<Boolean> showDealTag() {
        return showDealTag;
    }

    Observable<Boolean> showPcoButton;

    public Observable<Boolean> showPcoButton() {
        return showPcoButton;
    }

    Observable<String> pcoText;

    public Observable<String> pcoText() {
        return pcoText;
    }

    Observable<String> promoType;

    public Observable<String> promoType() {
        return promoType;
    }

    Observable<String> totalPrice;

    public Observable<String> totalPrice() {
        return totalPrice;
    }

    Observable<String> weight;

    public Observable<String> weight() {
        return weight;
    }

    Observable<String> unitPrice;

    public Observable<String> unitPrice() {
        return unitPrice;
    }

    public Observable<String> productCode() {
        return productCode;
    }

    Observable<Spannable> currentlyInCart;

    public Observable<Spannable> currentlyInCart() {
        return currentlyInCart;
    }

    Observable<String> cartButtonText;

    public Observable<String> cartButtonText() {
        return cartButtonText;
    }


    Observable<List<ProductDeal>> productDeals;

    public Observable<List<ProductDeal>> productDeals() {
        return productDeals;
    }

    Observable<List<PcoOffer>> pcoOffers;

    public Observable<List<PcoOffer>> pcoOffers() {
        return pcoOffers;
    }

    private final LoyaltyServiceApi.getOffers getOffersService;
    private final LDDatabase database;

    private final IBannerManager bannerManager;

    Observable<String> productCode;
    protected Observable<String> barcodeString;

    public void init(ISnsProductTile view) {

        this.view = view;

        // Emits the primary image only for entries that have both a product and an image, via
        // filterIfNull at each step.
        this.productImage = entryItem.compose(LDTranformers.filterIfNull(EntriesItem::getProduct))
                .compose(LDTranformers.filterIfNull(IProduct::getPrimaryImage));

        this.barcodeString = entryItem.compose(LDTranformers.filterIfNull(EntriesItem::getBarcode))
                .compose(LDTranformers.filterIfNull(IBarcode::getCode));

        // Used only for the barcode-based title in the else branch.
        int productTitleStringRId = R.string.and_sns_barcode_number_message;
        /* Set the product title accordingly to the product tile types */
        if (view.getType() == ISnsProductTile.Type.PACKAGED ||
                view.getType() == ISnsProductTile.Type.WEIGHTED ||
                view.getType() == ISnsProductTile.Type.PRICE_EMBEDDED ||
                view.getType() == ISnsProductTile.Type.WEIGHT_EMBEDDED) {
            // For the four product tile types the title is the product title, restyled whenever
            // the UI config emits; entries without a product or brand are skipped, so no title is
            // emitted for them.
            productTitle = Observable.combineLatest(
                    bannerManager.getUiConfig(),
                    entryItem
                           .filter(entriesItem -> entriesItem.getProduct() != null && entriesItem.getProduct().getBrand() != null)
                           .map(entriesItem -> IProductKt.getTitle(entriesItem.getProduct())),
                    Pair::new)
                  .map((brandAndType) -> {
                      TextAttributeSet style =
                              new TextAttributeSet.Builder(view.getContext(), brandAndType.first)
                                      .setTextStyle(ILDTextWidget.TextStyle.Regular)
                                      .setTextClassColor(ILDWidget.WidgetColor.Dark)
                                      .setTextClass(ILDTextWidget.TextClass.Label3)
                                      .build();
                      SpannableStringBuilder spannableTitle = new SpannableStringBuilder(brandAndType.second);
                      // The replaced text is the whole title, so the Regular, Dark, Label3 style
                      // covers the full string.
                      return StringReplacementUtils.attributeText(
                              view.getContext(),
                              spannableTitle,
                              brandAndType.second,
                              style
                      );
                  });
        } else {
            // Other tile types show a message with the key_barcode placeholder replaced by the
            // barcode code; empty codes emit nothing.
            productTitle = barcodeString
                    .filter(barcodeStr -> !barcodeStr.isEmpty())
                    .compose(RxStringReplacement.replaceText(view.getContext(),
                            R.string.key_barcode, productTitleStringRId));
        }

        // True when the product has at least one deal.
        this.showDealTag = searchProduct.compose(RxOptional.unwrap()).map(product -> product.getDeals().length > 0);

        this.productCode = searchProduct.compose(RxOptional.unwrap()).map(ISearchProduct::getId);

        // Emits both true and false, unlike pcoText below, which emits nothing when loyalty points
        // are absent.
        this.showPcoButton = searchProduct.compose(RxOptional.unwrap()).map(ISearchProduct::getLoyaltyPoints).map(Optional::isPresent);

        this.pcoText = searchProduct.compose(RxOptional.unwrap()).map(ISearchProduct::getLoyaltyPoints).filter(Optional::isPresent).map(Optional::get).map(String::valueOf);

        this.promoType = searchProduct.compose(RxOptional.unwrap()).map(ISearchProduct::getPromoType).filter(Optional::isPresent).map(Optional::get);

        // distinctUntilChanged runs before the filter, so repeated weights are skipped and a "0"
        // weight is never shown; the identity map only fixes the element type after observeOn.
        this.weight = entryItem
                .map(ICartEntryKt::getSnsDisplayWeight)
                .distinctUntilChanged()
                .filter(text -> !"0".equals(text))
                .observeOn(AndroidSchedulers.mainThread())
                .map((String x) -> x);

        // Same pattern for the total: a value whose toString is "0" is suppressed, and the rest
        // are formatted as currency on the main thread.
        this.totalPrice = entryItem.compose(LDTranformers.filterIfNull(EntriesItem::getTotalPrice))
                .distinctUntilChanged()
                .filter(totalPrice -> !"0".equals(totalPrice.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .map(LDNumberFormat::formatCurrency);

        // combineLatest waits for both a product and a price string; estimated-price products with
        // comparison prices show the formatted comparison price instead.
        this.unitPrice = Observable.combineLatest(
                searchProduct.compose(RxOptional.unwrap()),
                getPriceStringAsObservable(),
                (searchProduct, unitPrice) -> {
                    if(searchProduct.getIsEstimatedPrice() && searchProduct.getComparisonPrices() != null) {
                        return searchProduct
                                .getComparisonPriceFormatted(getContext())
                                .toString();
                    }
                    return unitPrice;
                });

        this.currentlyInCart = searchProduct.compose(RxOptional.unwrap())
                .compose(LDTranformers.findEntryInCart)
                .map(it -> {
                    // requireNonNull makes the stream error if the matched pair carries no entry;
                    // a quantity of 3 gives the "currently in cart" text with 3 substituted, while
                    // 0 gives an empty spannable.
                    int existingQuantity = ICartEntryKt.requireQuantity(Objects.requireNonNull(it.second));
                    if (existingQuantity > 0) {
                        return StringReplacementUtils.replaceText(
                                view.getContext(),
                                R.string.key_quantityInCart,
                                Integer.toString(existingQuantity),
                                R.string.product_tile_currently_in_cart);
                    }
                    return new SpannableStringBuilder();
                });


        this.cartButtonText = entryItem.map(EntriesItem::getSnsDisplayQuantity);

        // Deals are emitted as a list only when the array is non-empty.
        this.productDeals = searchProduct.compose(RxOptional.unwrap())
                .map(ISearchProduct::getDeals)
                .filter(productDeals -> productDeals.length > 0)
                .map(Arrays::asList);

        this.pcoOffers = this.database.getPcoOfferManager().getAllActive().toObservable();

        // One-shot: take(1) uses only the first customer details value, and the offers request
        // runs only when that customer is in PC Optimum; its result is discarded.
        this.database
                .getCustomerDetailsManager()
                .getCustomerDetails()
                .compose(RxOptional.unwrap())
                .toObservable()
                .take(1)
                .filter(CustomerDetails::getInPCOptimum)
                .flatMap(details -> getOffersService.asObservable())
                .subscribe();

        // Registered last because it reads view and entryItem, both set above.
        registerForQuantityUpdateEvents();
    }

    private void registerForQuantityUpdateEvents() {
        // Each cart click is paired with the latest entry; clicks before any entry has been set
        // are dropped by withLatestFrom.
        Observable<Pair<Unit, EntriesItem>> cartClicked = view.getCartClickedAsObservable()
                .withLatestFrom(entryItem, Pair::new);

        // The stepper's pair is read below as the original quantity first and the updated entry
        // second.
        Observable<Pair<Integer, EntriesItem>> quantity = cartClicked.flatMap(item -> view.showStepper(item.second, InstructionsAction.None));

        // A quantity event passes only after both the cart manager's default value and
        // searchProduct have emitted at least once.
        Observable<EntriesItem> updatedCart = quantity
                .withLatestFrom(database.getCartManager().getDefaultValueAsObservable(), searchProduct, LDTriplet::new)
                .doOnNext(quantityAndProduct -> {
                    int originalQuantity = Objects.requireNonNull(quantityAndProduct.getFirst().first);
                    EntriesItem entryItem = Objects.requireNonNull(quantityAndProduct.getFirst().second);
                    Optional<ISearchProduct> searchProduct = quantityAndProduct.getThird();

                    // Changes are counted in steps of the product interval, defaulting to 1; for
                    // an effective quantity of 6, an original of 2 and an interval of 2, this
                    // gives 2 steps added.
                    int stepInterval = (entryItem.getProduct() != null && entryItem.getProduct().getInterval() != null) ? entryItem.getProduct().getInterval() : 1;
                    double addErQuantity = (ICartEntryKt.getEffectiveQuantity(entryItem) - originalQuantity) / stepInterval;

                    // Product context tags are set before the add or remove action is tracked so
                    // they accompany it.
                    for (Map.Entry<Analytics.TempKey, Object> tag : AnalyticsHelper.getSnsProductContext(searchProduct, entryItem).entrySet()) {
                        analyticsManager.setTempTag(tag.getKey(), tag.getValue());
                    }

                    int quantityInCart = ICartEntryKt.requireQuantity(entryItem);

                    // A change of zero steps tracks nothing.
                    if (addErQuantity > 0) {
                        trackAddQuantity(searchProduct, entryItem, quantityInCart, addErQuantity);
                    } else if (addErQuantity < 0) {
                        trackRemoveQuantity(searchProduct, entryItem, quantityInCart, addErQuantity);
                    }
                })
                .map(updatedInfo -> Objects.requireNonNull(updatedInfo.getFirst()).second);

        // The updated entry is composed with LDTranformers.bind(entryItem) and subscribed; keeping
        // the subscription in disposables lets dispose stop it.
        disposables.add(updatedCart.compose(LDTranformers.bind(entryItem)).subscribe());
    }

    /**
     * Tags the product line with event90 for the quantity in cart and event93 for the price.
     * Without a search product it uses the barcode code, or "" if none, with a price of 0. Revenue
     * decreased is price times steps, so a price of 2.50 and -2 steps gives -5.0.
     */
    private void trackRemoveQuantity(Optional<ISearchProduct> searchProduct, EntriesItem entryItem, int quantityInCart, double addErQuantity) {
        searchProduct.ifPresentDo(product -> analyticsManager.setTempTag(Analytics.TempKey.SNS_SCAN_SUCCESS_PRODUCTS,
                String.format(";%s;;;" + "event90=%s|event93=%s;", product.getArticleNumber(), quantityInCart, product.getPrice())),
                () -> {
                    String articleNumber = entryItem.getBarcode() != null ? entryItem.getBarcode().getCode() : null;
                    if (articleNumber == null) {
                        articleNumber = "";
                    }
                    analyticsManager.setTempTag(Analytics.TempKey.SNS_SCAN_SUCCESS_PRODUCTS,
                            String.format(";%s;;;" + "event90=%s|event93=%s;", articleNumber, quantityInCart, 0));
                });

        analyticsManager.setTempTag(Analytics.TempKey.SNS_REVENUE_DECREASED, searchProduct.isPresent() ?
                searchProduct.get().getPrice().floatValue() * addErQuantity :
                0d);

        analyticsManager.trackAction(Analytics.Action.SNS_REMOVE_QUANTITY);
    }

    /**
     * Mirrors trackRemoveQuantity with event89 and event92; revenue increased is positive, so a
     * price of 3.00 and 2 steps gives 6.0.
     */
    private void trackAddQuantity(Optional<ISearchProduct> searchProduct,
                                  EntriesItem entryItem, int quantityInCart, double addErQuantity) {
        searchProduct.ifPresentDo(product -> analyticsManager.setTempTag(Analytics.TempKey.SNS_SCAN_SUCCESS_PRODUCTS,
                String.format(";%s;;;" + "event89=%s|event92=%s;", product.getArticleNumber(), quantityInCart, product.getPrice())),
                () -> {
                    String articleNumber = entryItem.getBarcode() != null ? entryItem.getBarcode().getCode() : null;
                    if (articleNumber == null) {
                        articleNumber = "";
                    }
                    analyticsManager.setTempTag(Analytics.TempKey.SNS_SCAN_SUCCESS_PRODUCTS,
                            String.format(";%s;;;" + "event89=%s|event92=%s;", articleNumber, quantityInCart, 0));
                });

        analyticsManager.setTempTag(Analytics.TempKey.SNS_REVENUE_INCREASED, searchProduct.isPresent() ?
                searchProduct.get().getPrice().floatValue() * addErQuantity : 0d);

        analyticsManager.trackAction(Analytics.Action.SNS_ADD_QUANTITY);
    }

    /**
     * RxJava 2 subjects reject null, so a null item throws here.
     */
    public void setEntryItem(EntriesItem item) {
        entryItem.onNext(item);
    }

    public void setSearchProduct(Optional<ISearchProduct> searchProduct) {
        this.searchProduct.onNext(searchProduct);
    }

    /**
     * hide stops callers from casting the stream back to the subject and pushing values.
     */
    public Observable<EntriesItem> getCartEntry() {
        return entryItem.hide();
    }

    /**
     * Checks only products that are BaseProduct instances, emitting true when the cart holds a
     * quantity above zero for them.
     */
    public Observable<Boolean> isProductAlreadyInCart() {
        return entryItem
                .compose(LDTranformers.filterIfNull(EntriesItem::getProduct))
                .filter(it -> it instanceof BaseProduct)
                .map(it -> (BaseProduct) it)
                .compose(LDTranformers.findEntryInCart)
                .map(it -> ICartEntryKt.requireQuantity(Objects.requireNonNull(it.second)) > 0);
    }

    /**
     * Stops only the quantity update subscription; the streams built in init are not tracked here.
     */
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public Observable<ISearchProduct> getSearchProductAsObservable() {
        return searchProduct.hide().compose(RxOptional.unwrap());
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public Observable<IUiConfig> getUiConfigAsObservable() {
        return bannerManager.getUiConfig();
    }

    @Override
    public IBannerManager getBannerManager() {
        return bannerManager;
    }

    @Override
    public Observable<Boolean> getIsLocationShoppable() {
        return database.getCartManager().isCartShoppable();
    }

    @Override
    public boolean getIsShopAndScan() {
        // Always true, marking this tile as scan-and-shop for shared tile code.
        return true;
    }
}
