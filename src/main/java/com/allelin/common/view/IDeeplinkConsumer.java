/*
 * Turns incoming deeplinks into navigation on the app's root navigation controller. The
 * handleDeeplink transformer gates a deeplink stream on login state and maps each deeplink through
 * the switch in handleDeeplink(Deeplink). Implementors supply the context, managers and root
 * controller that the default methods read. Tab deeplinks pop back to the root and then ask the
 * main view controller to switch tabs, while most others present a screen modally over the current
 * stack.
 */
package com.allelin.common.view;

import android.content.Context;

import com.allelin.cnc.viewcontroller.CartViewController;
import com.allelin.cnc.viewcontroller.CheckoutViewController;
import com.allelin.cnc.viewcontroller.IMainViewController;
import com.allelin.cnc.viewcontroller.SearchPlpViewController;
import com.allelin.cnc.viewcontroller.StoreLocatorViewController;
import com.allelin.cnc.viewcontroller.pco.PcoEnrollViewController;
import com.allelin.cnc.viewcontroller.pco.PcoOffersViewController;
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView;
import com.allelin.common.Banner;
import com.allelin.common.analytics.adobe.experience.IAdobeExperience;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.deeplink.DebugDeeplink;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.deeplink.ProductDetailsDeeplink;
import com.allelin.common.deeplink.ProductInstructionsDeeplink;
import com.allelin.common.deeplink.SpecificSearchDeeplink;
import com.allelin.common.deeplink.SwapBannerDeeplink;
import com.allelin.common.util.AdobeTargetFlag;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.StringUtils;
import com.allelin.pcx.cart.MarketplaceCartViewController;
import com.allelin.pcx.fulfillmentmethods.ChooseFulfillmentViewController;
import com.allelin.pcx.pdp.PcxProductInstructionViewController;
import com.allelin.pcx.viewcontroller.PcxBannerSelectionViewController;
import com.allelin.pcx.viewcontroller.PcxChangeBannerViewController;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;

import kotlin.Unit;

public interface IDeeplinkConsumer extends IProductEventConsumerView {

    Context getContext();

    ApiValuesManager getApiValuesManager();

    SessionManager getSessionManager();

    INavigationViewController getRootViewController();

    /**
     * Tab positions passed to IMainViewController.goToTab; for example, SEARCH sends 2.
     */
    enum TabIndex {
        HOME(0),
        BROWSE(1),
        SEARCH(2),
        DEALS(3),
        FOR_YOU(4);
        private int index;

        TabIndex(int index) {
            this.index = index;
        }
    }

    default ObservableTransformer<Deeplink, Boolean> handleDeeplink() {
        // Deliveries switch to the main thread before any navigation. The predicate keeps a
        // deeplink only when the latest session state is authed, except debug deeplinks, which
        // pass regardless. Each kept deeplink becomes true if a case handled it.
        return upstream ->
                upstream.observeOn(AndroidSchedulers.mainThread())
                        .compose(LDTranformers.filterWithLatestFrom(getSessionManager().getSessionStateAsObservable(),
                                (deeplink, sessionState) -> deeplink instanceof DebugDeeplink || sessionState.isAuthed()))
                        .map(this::handleDeeplink);
    }

    default boolean handleDeeplink(Deeplink deeplink) {
        // Returns true for every listed type, even when no root controller exists and nothing
        // happens; only unlisted types give false. The casting cases rely on the deeplink's class
        // matching its type.
        switch (deeplink.getType()) {
            case Search:
                // Pops to the root with animation and switches tabs in the completion callback.
                // The lambda returns Unit.INSTANCE because the callback must return a value.
                getRootViewController().popToRootViewController(true, unit -> {
                    goToTab(TabIndex.SEARCH.index);
                    return Unit.INSTANCE;
                });
                return true;
            case SPECIFIC_TERM_SEARCH:
                presentSearchPlpViewController(deeplink);
                return true;
            case Product:
                ProductDetailsDeeplink productDetailsDeeplink = (ProductDetailsDeeplink) deeplink;
                openProductDetail(getRootViewController(), getContext(), productDetailsDeeplink.getEither(), null, true);
                return true;
            case ProductInstructions:
                ProductInstructionsDeeplink productInstructionsDeeplink = (ProductInstructionsDeeplink) deeplink;
                INavigationViewController instructionsController = getRootViewController();
                if (instructionsController != null) {
                    instructionsController.present(new PcxProductInstructionViewController(getContext(), productInstructionsDeeplink.getProductId()), ViewControllerAnimation.CoverVertical.INSTANCE, null);
                }
                return true;
            case MARKETPLACE_PRODUCT:
                ProductDetailsDeeplink productDeeplink = (ProductDetailsDeeplink) deeplink;
                // Uses the same details flow as Product, but through the specification-aware
                // opener: it passes the deeplink's specifications, and false where Product passes
                // true.
                openProductDetailwithSpecification(getRootViewController(), getContext(), productDeeplink.getEither(), null, false, productDeeplink.getSpecifications());
                return true;
            case Browse:
                if (getRootViewController() != null) {
                    // goToTab already returns Unit, so it serves directly as the pop completion
                    // and forwards the deeplink to the tab.
                    getRootViewController().popToRootViewController(true, unit -> goToTab(TabIndex.BROWSE.index, deeplink));
                }
                return true;
            // All five deals variants go to the same deals tab, and the deeplink is passed along
            // with the index.
            case DealsFlyer:
            case DealsAll:
            case DealsOffers:
            case Deals:
            case DEALS_PRINTED_FLYER:
                if (getRootViewController() != null) {
                    getRootViewController().popToRootViewController(true, unit -> goToTab(TabIndex.DEALS.index, deeplink));
                }
                return true;
            case HOME:
                if (getRootViewController() != null) {
                    getRootViewController().popToRootViewController(true, unit -> goToTab(TabIndex.HOME.index, deeplink));
                }
                return true;
            case ForYouQuickshop:
            case ForYouFavourites:
            case ForYouPastPurchases:
                if (getRootViewController() != null) {
                    getRootViewController().popToRootViewController(true, unit -> goToTab(TabIndex.FOR_YOU.index, deeplink));
                }
                return true;
            case Offers:
                if (getRootViewController() != null) {
                    getRootViewController().present(new PcoOffersViewController(getContext()),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            case PcoEnroll:
                if (getRootViewController() != null) {
                    getRootViewController().present(new PcoEnrollViewController(getContext()),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            case Checkout:
                INavigationViewController checkoutNavController = getRootViewController();
                if (checkoutNavController != null) {
                    checkoutNavController.present(new CheckoutViewController(getContext()),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            case LocationPicker:
                if (getRootViewController() != null) {
                    getRootViewController().present(new StoreLocatorViewController(getContext()) {},
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            case BannerSwitch: {
                if (getRootViewController() != null) {
                    getRootViewController().present(new PcxBannerSelectionViewController(getContext(), true),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            }
            case SwapBanner:
                SwapBannerDeeplink swapBannerDeeplink = (SwapBannerDeeplink) deeplink;
                Banner newBanner = swapBannerDeeplink.getNewBanner();
                if (getRootViewController() != null) {
                    // The change-banner screen reports an optional banner. Only a present one pops
                    // the stack to its root, so a change that reports no banner leaves navigation
                    // as it was.
                    getRootViewController().present(new PcxChangeBannerViewController(
                            getContext(),
                            newBanner,
                            maybeNewBanner -> {
                                if (maybeNewBanner.isPresent()) {
                                    getRootViewController().popToRootViewController(true, null);
                                }
                            }),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            case DEBUG:
                // This is the only type that passes the transformer's auth gate without a session.
                // It changes the API access level and navigates nowhere.
                DebugDeeplink debugDeeplink = (DebugDeeplink) deeplink;
                ApiValuesManager.AccessLevel accessLevel = debugDeeplink.getAccessLevel();
                getApiValuesManager().setAccessLevel(accessLevel);
                return true;
            case CART:
                // Chooses between the marketplace cart and the regular cart by the experience flag
                // that getMarketplaceCartEnabled checks.
                if (getMarketplaceCartEnabled()) {
                    getRootViewController().present(new MarketplaceCartViewController(getContext()),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                } else {
                    getRootViewController().present(new CartViewController(getContext()),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            case FULFILLMENT_SELECTOR:
                if (getRootViewController() != null) {
                    getRootViewController().present(new ChooseFulfillmentViewController(getContext()),
                            ViewControllerAnimation.CoverVertical.INSTANCE,
                            null);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the marketplace-cart experience from LDRxPreferences.instance on every call, so a
     * changed experience applies to the next cart deeplink.
     */
    default boolean getMarketplaceCartEnabled() {
        IAdobeExperience exp = LDRxPreferences.instance.getExperience(AdobeTargetFlag.MARKET_PLACE_CART_UI);
        // A minimum build of 0 means no minimum, so the flag's active state decides alone.
        // Example: an active flag with a minimum of 250 gives true; with a minimum of 300 it gives
        // false.
        if (exp.getMinBuildVersion() != 0) {
            // 296 is this build's version code
            return exp.getActive() && 296 >= exp.getMinBuildVersion();
        }
        return exp.getActive();
    }

    default void presentSearchPlpViewController(Deeplink deeplink) {
        INavigationViewController searchPlpController = getRootViewController();
        if (searchPlpController != null) {
            // The tab switch runs as the pop's completion, while the search screen below is
            // presented right after the pop is requested.
            searchPlpController.popToRootViewController(true, unit -> {
                goToTab(TabIndex.SEARCH.index);
                return Unit.INSTANCE;
            });
            // Deeplinks of other classes, or with a null or empty term, only switch to the search
            // tab.
            SpecificSearchDeeplink specificSearchDeeplink = deeplink instanceof SpecificSearchDeeplink ? (SpecificSearchDeeplink) deeplink : null;
            if (specificSearchDeeplink != null && !StringUtils.isNullOrEmpty(specificSearchDeeplink.getSearchTerm())) {
                searchPlpController.present(new SearchPlpViewController(getContext(), specificSearchDeeplink.getSearchTerm()),
                        ViewControllerAnimation.Default.INSTANCE,
                        null);
            }
        }
    }

    default Unit goToTab(int index, Deeplink deeplink) {
        // Nothing happens unless the navigation controller's own root is the main view controller.
        // The Unit return lets this overload serve directly as a Kotlin completion callback.
        if (getRootViewController() != null
                && getRootViewController().getRootViewController() instanceof IMainViewController) {
            ((IMainViewController) getRootViewController().getRootViewController()).goToTab(index, deeplink);
        }
        return Unit.INSTANCE;
    }

    default Unit goToTab(int index) {
        // Same check as above, but switches tabs without passing a deeplink.
        if (getRootViewController() != null
                && getRootViewController().getRootViewController() instanceof IMainViewController) {
            ((IMainViewController) getRootViewController().getRootViewController()).goToTab(index);
        }
        return Unit.INSTANCE;
    }

}
