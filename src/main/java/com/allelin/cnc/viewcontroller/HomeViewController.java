/*
 * Drives the Home tab screen: it shows a hero welcome, deals, browse and loyalty-card tiles, an
 * optional notice, a booking or store-location panel and up to two product carousels. onCreate
 * binds the layout views, creates one shared close-notice click stream and then hands the
 * controller to the view model. Because of that order, the view model's calls back into the
 * getters always find bound views and a non-null notice stream. onStart subscribes to the view
 * model's streams through bind(), which updates views and turns clicks into deeplinks or presented
 * controllers. onResume rebinds the booking view each time the screen comes back.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.style.WidgetTextColor;
import ca.allelin.pizazz.component.style.WidgetTextStyle;
import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcxAttributedText;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.view.HomePageBookingView;
import com.allelin.cnc.viewinterfaces.IHomeViewController;
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView;
import com.allelin.cnc.viewmodel.HomeViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.home.HomeCarousel;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.deeplink.BrowseDeeplink;
import com.allelin.common.deeplink.DealsDeepLink;
import com.allelin.common.deeplink.Deeplink;
import com.allelin.common.deeplink.ForYouDeeplink;
import com.allelin.common.deeplink.PcoEnrollDeeplink;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.Either;
import com.allelin.common.util.LDLog;
import com.allelin.common.util.LDMap;
import com.allelin.common.util.stringreplacement.IStringReplacement;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.common.util.stringreplacement.TextReplacement;
import com.allelin.common.view.HomeCardView;
import com.allelin.common.view.HomeProductCarouselView;
import com.allelin.pcx.fulfillmentmethods.ChooseFulfillmentViewController;
import com.allelin.pcxcore.AttributedTextKt;
import com.allelin.pcxcore.ViewControllerExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class HomeViewController
        extends
        ToolBarViewController<LDToolbar>
        implements
        IHomeViewController,
        IProductEventConsumerView {

    /**
     * One view model per controller, obtained from the app component when the field is
     * initialised, before any lifecycle callback runs.
     */
    private HomeViewModel viewModel = LDApp.getAppComponent().createHomeViewModel();
    /**
     * Shared so that the view model (through getNoticeDismissedObservable) and bind() can both
     * subscribe to one click stream; RxView.clicks installs a single click listener, so two
     * separate click streams on the same view would replace each other's listener.
     */
    private Observable<Unit> noticeDismissedObservable;

    @BindView(R.id.iv_home_hero) LDImageView heroImage;
    @BindView(R.id.home_content_container) LinearLayout homeContainer;
    @BindView(R.id.hcv_optimum) HomeCardView optimumCard;
    @BindView(R.id.hcv_deals) HomeCardView dealsCard;
    @BindView(R.id.hcv_browse) HomeCardView browseCard;
    @BindView(R.id.tv_hero_welcome) LDTextView welcomeText;
    @BindView(R.id.container_home_booking_container) FrameLayout bookingContainer;
    @BindView(R.id.booking_view) HomePageBookingView bookingView;
    @BindView(R.id.container_home_store_location) FrameLayout storeLocationContainer;
    @BindView(R.id.store_location_text) TextView storeLocationTextView;
    @BindView(R.id.home_static_tile) CardView staticTile;
    @BindView(R.id.static_tile_text) PcExpressTextView staticTileTextView;
    @BindView(R.id.container_carousel_placeholder) View carouselPlaceholder;
    /**
     * Indexed by carousel display order: index 0 is container_carousel_1 and index 1 is
     * container_carousel_2.
     */
    @BindViews({R.id.container_carousel_1, R.id.container_carousel_2}) FrameLayout[] carouselContainers;
    @BindView(R.id.iv_notice_close) ImageView closeNotice;
    @BindView(R.id.tv_notice_title) LDTextView noticeTitle;
    @BindView(R.id.view_home_notice) View noticeView;


    public HomeViewController(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_home;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.tab_home;
    }

    @Override
    public boolean showLogoInsteadOfTitle() {
        return true;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Menu;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.HOME;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        // Must be assigned before viewModel.init, which may ask for it through
        // getNoticeDismissedObservable.
        noticeDismissedObservable = RxView.clicks(closeNotice).share();
        // Runs after binding because the view model can call the click getters, which wrap the
        // bound views.
        viewModel.init(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // true maps to VISIBLE and false to GONE, so a hidden tile takes no layout space.
        viewModel.getShowStaticTile()
                .map(show -> show ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(staticTile::setVisibility))
                .subscribe();
        // All subscriptions below are made again on every start, not once in onCreate.
        bind();
    }

    @Override
    public void onResume() {
        super.onResume();
        bookingView.bind(this);
    }

    private void bind() {
        // Each pair carries the title as its first value and the body as its second; both are
        // styled and put in place of their keys in the home_static_tile template string.
        viewModel.getStaticTileTitle()
                .compose(bindOnMainThread(p -> staticTileTextView.setText(AttributedTextKt.replaceAll(getContext().getString(R.string.home_static_tile),
                        new PcxAttributedText(getContext(), R.string.key_title, p.getFirst(), WidgetTextColor.DARK, WidgetTextStyle.BODY3_BOLD),
                        new PcxAttributedText(getContext(), R.string.key_body, p.getSecond(), WidgetTextColor.DARK, WidgetTextStyle.BODY3)
                ))))
                .subscribe();

        dealsCard.getClickedAsObservable()
                .compose(bindOnMainThread((unit) -> viewModel.getDeeplinkManager().pushDeeplink(DealsDeepLink.create(Deeplink.Type.DealsAll))))
                .subscribe();

        browseCard.getClickedAsObservable()
                .compose(bindOnMainThread((unit -> viewModel.getDeeplinkManager().pushDeeplink(BrowseDeeplink.create()))))
                .subscribe();

        // The combiner's result is discarded; combineLatest only joins the loyalty-title stream
        // and the welcome-text stream under one subscription, which takeUntil ends at STOP. The
        // view updates happen as side effects inside each inner stream.
        Observable.combineLatest(
                viewModel.optimumEnrolledObservable.compose(bindOnMainThread(enrolled -> optimumCard.setTitle(
                        enrolled ? R.string.and_home_optimum_tile_title_enrolled : R.string.and_home_optimum_tile_title))),
                Observable.combineLatest(
                        viewModel.nameObservable,
                        viewModel.bannerNameResourceObservable,
                        (name, bannerName) -> {
                            // bannerName is a string resource id, so it is resolved to text here
                            // before substitution.
                            String bannerNameString = getContext().getString(bannerName);
                            // Maps the banner-name and name placeholder keys to their values, and
                            // the and_home_welcome template has both keys replaced on each new
                            // name or banner.
                            return LDMap.<String, IStringReplacement>ofEntries(
                                    new androidx.core.util.Pair<>(getContext().getString(R.string.key_bannerName), new TextReplacement(bannerNameString)),
                                    new androidx.core.util.Pair<>(getContext().getString(R.string.key_name), new TextReplacement(name)) );
                        })
                        .compose(RxStringReplacement.replaceAllText(getContext(), R.string.and_home_welcome))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(welcomeText::setText),
                (enrolled, text) -> enrolled
        ).takeUntil(observeLifecycleEvent(LifeCycleEvent.STOP)).subscribe();

        // withLatestFrom drops any click made before the enrolled stream has emitted once. After
        // that, enrolled opens the deals offers deeplink and not enrolled opens the enrolment
        // deeplink.
        optimumCard.getClickedAsObservable()
                .withLatestFrom(viewModel.optimumEnrolledObservable, (click, enrolled) -> enrolled)
                .compose(bindOnMainThread(enrolled -> viewModel.getDeeplinkManager().pushDeeplink(
                        enrolled ? DealsDeepLink.create(Deeplink.Type.DealsOffers)
                                : PcoEnrollDeeplink.create()
                )))
                .subscribe();

        // Exactly one of the two panels is visible: with orders the booking panel shows, without
        // orders the store-location panel shows.
        viewModel.hasOrders
                .compose(bindOnMainThread(hasOrders -> {
                    storeLocationContainer.setVisibility(hasOrders ? View.GONE : View.VISIBLE);
                    bookingContainer.setVisibility(hasOrders ? View.VISIBLE : View.GONE);
                })).subscribe();

        // Each new link replaces the notice's click listener, so a tap opens the latest link with
        // an ACTION_VIEW intent.
        viewModel.getHomeNoticeLink().compose(bindOnMainThread(link -> noticeView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            getContext().startActivity(intent);
        }))).subscribe();

        viewModel.getHomeNoticeText().compose(bindOnMainThread(text -> noticeTitle.setText(text)))
                .subscribe();

        // The emitted value is ignored, so any emission shows the notice. Only the close-button
        // stream below hides it again.
        viewModel.getShowHomeNotice().compose(bindOnMainThread((b) -> noticeView.setVisibility(View.VISIBLE)))
                .subscribe();

        // Each legal URL is opened in a WebViewController presented over the root controller.
        viewModel.getOpenLegalUrl().compose(bindOnMainThread(url -> {
            WebViewController controller = new WebViewController(getContext(), url, "");
            ViewControllerExtKt.getRootPresentableViewController(this)
                    .present(controller, ViewControllerAnimation.CoverVertical.INSTANCE, null);
        })).takeUntil(observeLifecycleEvent(LifeCycleEvent.STOP)).subscribe();

        // Each emission pairs one carousel with the database handle and is routed to
        // bindHomeCarousel.
        viewModel.getHomeCarouselsAsObservable()
                .compose(bindOnMainThread(this::bindHomeCarousel))
                .subscribe();

        noticeDismissedObservable
                .compose(bindOnMainThread((a) -> noticeView.setVisibility(View.GONE)))
                .subscribe();

        viewModel.getFulfillmentText()
                .compose(bindOnMainThread(storeLocationTextView::setText))
                .subscribe();

        // Only the first carousel container follows this flag; the second is shown or hidden only
        // by bindHomeCarousel.
        viewModel.getUpdateCarouselsObservable()
                .compose(bindOnMainThread(show -> carouselContainers[0].setVisibility(show ? View.VISIBLE : View.GONE)))
                .subscribe();

        // FULFILLMENT_SELECTOR opens the fulfillment chooser, and every other action opens the
        // store locator.
        viewModel.getShowFulfillmentSelector()
                .map(action -> {
                    switch (action) {
                        case FULFILLMENT_SELECTOR:
                            return new ChooseFulfillmentViewController(getContext());
                        default:
                            return new StoreLocatorViewController(getContext());
                    }
                })
                .compose(bindOnMainThread(vc -> ViewControllerExtKt.getRootPresentableViewController(this).present(vc, ViewControllerAnimation.CoverVertical.INSTANCE, null)))
                .subscribe();

        // Subscribed only for the tracking side effects in the view model's stream.
        viewModel.getTrackAnalyticsComponents()
                .compose(bindToLifecycle())
                .subscribe();
    }

    @Override
    public Observable<Unit> getChooseFulfillmentMethodClickedAsObservable() {
        // Returns a new click stream on each call rather than a shared one.
        return RxView.clicks(storeLocationContainer);
    }

    @Override
    public Observable<Unit> getNoticeDismissedObservable() {
        return noticeDismissedObservable;
    }

    @Override
    public Observable<Unit> getStaticTileClickedAsObservable() {
        return RxView.clicks(staticTile);
    }


    /**
     * Places a carousel in the container indexed by its display order; only orders 0 and 1 have
     * containers. For example, order 1 with products fills container_carousel_2. Order 1 without
     * products hides that container, and order 2 is logged and dropped.
     */
    private void bindHomeCarousel(androidx.core.util.Pair<HomeCarousel, LDDatabase> carouselWithDb) {
        HomeCarousel carousel = carouselWithDb.first;
        if (!carousel.hasProducts()) {
            // Only the first two carousels have a container
            if (carousel.getDisplayOrder() < 2) {
                carouselContainers[carousel.getDisplayOrder()].setVisibility(View.GONE);
            }
            return;
        }
        // The bound check comes after the empty check, so an empty carousel with order 2 or higher
        // returns early without logging.
        if (carousel.getDisplayOrder() < 2) {
            HomeProductCarouselView productCard = new HomeProductCarouselView(getContext(), carousel);
            // Clearing first means a repeat emission for the same order replaces the old carousel
            // view instead of stacking a second one.
            carouselContainers[carousel.getDisplayOrder()].removeAllViews();
            carouselContainers[carousel.getDisplayOrder()].addView(productCard);
            carouselContainers[carousel.getDisplayOrder()].setVisibility(View.VISIBLE);
            productCard.bind(this, carouselWithDb.second);

            // requireNonNull throws on a click if the controller has no navigation controller at
            // that moment.
            productCard.getInstructionsClicked()
                    .doOnNext(product -> openProductInstructions(getContext(),
                            product,
                            Objects.requireNonNull(ViewControllerUtils.getNavigationViewController(this))
                    ))
                    .takeUntil(observeLifecycleEvent(LifeCycleEvent.STOP))
                    .subscribe();

            productCard.getItemClicked()
                    .doOnNext(product -> openProductDetail(ViewControllerUtils.getNavigationViewController(this), getContext(), Either.right(product), null, true))
                    .takeUntil(observeLifecycleEvent(LifeCycleEvent.STOP))
                    .subscribe();

            // See-all and call-to-action clicks share one routing: a flyer carousel opens the
            // flyer deals, quickshop opens the For You quickshop, and any other type presents a
            // product list built from this carousel's products.
            Observable.merge(
                    productCard.getSeeAllClicked(),
                    productCard.getCtaClicked()
            ).doOnNext(click -> {
                switch (carousel.getType()) {
                    case "flyer":
                        viewModel.getDeeplinkManager().pushDeeplink(DealsDeepLink.create(Deeplink.Type.DealsFlyer));
                        break;
                    case "quickshop":
                        viewModel.getDeeplinkManager().pushDeeplink(ForYouDeeplink.create(Deeplink.Type.ForYouQuickshop));
                        break;
                    default:
                        GenericPlpViewController plpController = new GenericPlpViewController(getContext(), carousel.getProducts());
                        ViewControllerUtils.getNavigationViewController(this).present(plpController, ViewControllerAnimation.CoverVertical.INSTANCE, null);
                        break;
                }
            }).subscribe();
        } else {
            LDLog.d("HOMEPAGE: Got more than 2 carousels, ignoring additional carousels");
        }


    }

}
