/*
 * Shows a hero banner with points balance and redeemable reward above a sticky-header, expandable
 * list of offers, and opens a details screen for a tapped offer. onCreate binds the views and
 * configures the adapter and list. onStart hands this controller to the view model and subscribes
 * to its streams. The list data is rebuilt from the banner, banner offers and partner offers
 * whenever any of them emits, once all three have emitted. The adapter field is shared by list
 * setup, the subscriptions and getMyListClicks.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.content.Context;
import android.text.SpannableString;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.pco.OffersAdapter;
import com.allelin.cnc.view.PcoHeroBannerView;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.IPcoOffersViewController;
import com.allelin.cnc.viewmodel.PcoOffersViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsHelper;
import com.allelin.common.db.entity.IGroupablePcoOffer;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDList;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.utils.stringReplacement.TypefaceCache;
import pco.offers.views.PcOptimumTextView;

@SuppressWarnings("unchecked")
public class PcoOffersViewController extends ToolBarViewController<LDToolbar> implements IPcoOffersViewController {
    @BindView(R.id.offers)
    protected RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    protected LDLoadingView loadingView;
    @BindView(R.id.hero_banner)
    protected PcoHeroBannerView heroBannerView;
    @BindView(R.id.tv_offers_loaded)
    protected PcOptimumTextView loadedHeader;

    private PcoOffersViewModel viewModel = LDApp.getAppComponent().createPcoOffersViewModel();
    /**
     * One adapter lives for the whole controller and is reused across restarts. Every update in
     * bind() goes through updateDataSet.
     */
    private OffersAdapter adapter = new OffersAdapter();

    public PcoOffersViewController(Context context) {
        super(context);
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_pco_offers;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);

        ButterKnife.bind(this, view);

        setDisplayShowTitleEnabled(false);

        loadingView.setTitle(R.string.pc_plus_listing_loading_title);
        loadingView.setSubtitle(R.string.pc_plus_loading_subtitle);
        loadingView.setTheme(LDLoadingView.LDLoadingViewTheme.Pco);

        initializeRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.init(this);
        bind();
    }

    @Override
    public Observable<IGroupablePcoOffer> getMyListClicks() {
        return adapter.getMyListClicks();
    }

    private void initializeRecyclerView() {
        // Sections start expanded with headers shown. Expanding one leaves the others open and
        // scrolls to it. An animate limit of Integer.MAX_VALUE keeps update animations on however
        // many items change.
        adapter.expandItemsAtStartUp()
                .setDisplayHeadersAtStartUp(true)
                .setStickyHeaders(true)
                .setAutoCollapseOnExpand(false)
                .setAutoScrollOnExpand(true)
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true)
                .setAnimationOnReverseScrolling(true);

        // Only header items get an offset, 8 at the bottom and 0 on the other sides.
        // withEdge(true) also applies offsets at the list edges.
        recyclerView.addItemDecoration(new FlexibleItemDecoration(getContext())
                .addItemViewType(R.layout.adapter_pco_offer_header, 0, 0, 0, 8)
                .withEdge(true));
        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This tells RecyclerView that adapter changes never change the list's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void bind() {
        viewModel.getPointsEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(heroBannerView::setPointsEnabled)
                .compose(bindToLifecycle())
                .subscribe();

        // The map runs after observeOn, so the resource lookup happens on the main thread. A
        // balance of exactly "0" is replaced by the pco_offers_points_zero text, while "120"
        // passes through unchanged.
        viewModel.getBalanceText()
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> s.equals("0") ? getContext().getResources().getString(R.string.pco_offers_points_zero) : s)
                .doOnNext(pcoPoints -> heroBannerView.setPoints(pcoPoints))
                .compose(bindToLifecycle())
                .subscribe();

        // The formatting runs before observeOn, on the emitting thread. Each reward string goes to
        // PcoStringUtils.replaceText with key_redeemableValue, the pco_offers_redeemable_format
        // string and a NoirSemibold attribute set.
        viewModel.getRewardText()
                .map(s -> {
                    TextAttributeSet textAttributeSet = new TextAttributeSet.Builder(getContext())
                            .font(TypefaceCache.Font.NoirSemibold, false)
                            .build();
                    return new SpannableString(PcoStringUtils.replaceText(getContext(), R.string.key_redeemableValue, s, R.string.pco_offers_redeemable_format, textAttributeSet));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(reward -> heroBannerView.setReward(reward))
                .compose(bindToLifecycle())
                .subscribe();

        // combineLatest waits for all three sources to emit once, then rebuilds the dataset on
        // each later emission from any of them.
        Observable.combineLatest(
                LDApp.getAppComponent().getBannerManager().getBannerAsObservable(),
                viewModel.getBannerOffers(),
                viewModel.getPartnerOffers(),
                (banner, bannerOffers, partnerOffers) -> adapter.dataset(banner, getContext().getResources(), bannerOffers, partnerOffers)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(data -> adapter.updateDataSet(data, true))
                .compose(bindToLifecycle())
                .subscribe();

        // The details controller is built from the offer id before observeOn, on the thread that
        // emitted the click. The tap does nothing if no navigation controller is found.
        adapter.getItemClicks()
                .map(offer -> new PcoOfferDetailsViewController(getContext(), offer.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(offerDetailsViewController -> {
                    INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                    if (navigationViewController != null) {
                        navigationViewController.present(offerDetailsViewController, ViewControllerAnimation.Default.INSTANCE, null);
                    }
                })
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getOffersLoadedCount()
                .compose(bindOnMainThread(offersLoaded -> loadedHeader.setText(getContext().getString(R.string.and_pco_offers_loaded, offersLoaded))))
                .subscribe();

        // The loading view and the list are shown one at a time, never together.
        viewModel.getLoading()
                .compose(bindOnMainThread(loading -> {
                    loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
                }))
                .subscribe();

        // Any section other than BANNER is recorded as the partner-offers dropdown.
        adapter.getSectionExpansionClicks()
                .map(section -> {
                    if(section == OffersAdapter.Section.BANNER) {
                        return Analytics.Action.PCO_BANNER_OFFERS_DROPDOWN;
                    } else {
                        return Analytics.Action.PCO_PARTNER_OFFERS_DROPDOWN;
                    }
                })
                .compose(bindOnScheduler(action -> analyticsManager.trackAction(action), Schedulers.computation()))
                .subscribe();
    }

    /**
     * The fetchingOffers value travels as pair.second. withLatestFrom drops fetch emissions until
     * both offer streams have emitted, and take(1) records only the first. The union of banner and
     * partner offers feeds the per-status and per-template tags.
     */
    @Override
    public void trackPageView() {
        // Wait briefly after a fetch before reading the latest offers for the analytics tags
        viewModel.fetchingOffers
                .delay(500, TimeUnit.MILLISECONDS)
                .withLatestFrom(
                        viewModel.getBannerOffers(),
                        viewModel.getPartnerOffers(),
                        (boo, bannerOffers, partnerOffers) -> new Pair<>(LDList.union(bannerOffers, partnerOffers), boo)
                )
                .take(1)
                .compose(bindOnScheduler(pair -> {
                    // Compute the pco offer analytics data
                    List<AnalyticsHelper.PcoOfferContext> offerContexts = AnalyticsHelper.getContextForPcoOffers(pair.first);

                    // Set the temp analytics tags
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFERS_PER_STATUS, AnalyticsHelper.perStatusStringForOffers(offerContexts));
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFERS_PER_STATUS_ID, AnalyticsHelper.perStatusIdStringForOffers(offerContexts));
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFERS_PER_TEMPLATE, AnalyticsHelper.perTemplateStringForOffers(offerContexts));
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFERS_PER_TEMPLATE_ID, AnalyticsHelper.perTemplateIdStringForOffers(offerContexts));
                    // The failure and success tags come from the same flag, so one is always the
                    // negation of the other.
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFERS_FETCH_FAILURE, !pair.second);
                    analyticsManager.setTempTag(Analytics.TempKey.PCO_OFFERS_FETCH_SUCCESS, pair.second);

                    // The main screen is set only after all the tags, right before the page view
                    // is sent.
                    analyticsManager.setMainScreen(Analytics.Screen.PCO_OFFERS);

                    analyticsManager.trackPageView();
                }, Schedulers.computation()))
                .subscribe();
    }
}
