/*
 * Product tile that subscribes to a tile view model's streams and pushes each value, on the main
 * thread, into whichever optional child views the subclass provides. bind() must run once after
 * construction: it starts the subscriptions, builds the itemClicked stream, then sets up a
 * carousel that switches between an offers adapter and a deals adapter. Each subscription goes
 * into one shared CompositeDisposable that dispose() ends. A row of dots under the carousel tracks
 * the snapped item through the shared prevActiveDotPos field, which both the snap helper and the
 * dot setup write.
 */
package com.allelin.cnc.view.snswidgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.LDAdapter;
import com.allelin.cnc.viewinterfaces.ISnsProductTile;
import com.allelin.cnc.viewmodel.SnsProductTileViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.models.product.ProductDeal;
import com.allelin.common.db.entity.PcoOffer;
import com.allelin.common.di.modules.GlideApp;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.util.LDList;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.common.view.product.TabIndicator;
import com.allelin.pcxcore.LocaleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;

import pco.offers.models.PcoOfferReward;
import pco.offers.models.PcoOfferText;
import pco.offers.views.PcOptimumTextView;

public abstract class BaseSnsProductWidget extends ConstraintLayout implements ISnsProductTile {

    /**
     * Source of every stream the tile renders; bind() passes this tile to its init before any
     * stream is read.
     */
    private final SnsProductTileViewModel viewModel;
    /**
     * Null until bind() runs, so getItemClicked() returns null if it is called before bind().
     */
    private Observable<String> itemClicked;

    public Observable<String> getItemClicked() {
        return itemClicked;
    }

    /**
     * Holds every subscription started by bind() and setupCarousels(). Once it is disposed, RxJava
     * disposes any later addition at once, so a disposed tile cannot be bound again.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    final private AnalyticsManager analyticsManager = LDApp.getAppComponent().getAnalyticsManager();

    /**
     * Index of the dot currently shown as selected. The snap helper updates it, and it is reset to
     * 0 whenever the dot row is rebuilt.
     */
    int prevActiveDotPos = 0;

    /**
     * Only stores the model; nothing is subscribed or drawn until bind().
     */
    public BaseSnsProductWidget(@NonNull Context context, SnsProductTileViewModel model) {
        super(context);
        viewModel = model;
    }

    public void bind() {
        // Runs first so the model holds this tile before any of its streams below are subscribed.
        viewModel.init(this);

        getImageView().ifPresentDo(imageView -> {
            // take(1) loads only the first image the model emits and ignores later ones. If the
            // subclass has no image view, this subscription is never made.
            Disposable _display = viewModel.productImage()
                    .doOnNext(i -> GlideApp.with(getContext())
                            .load(i).placeholder(R.drawable.ic_no_wifi)
                            .into(imageView))
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(1)
                    .subscribe();
            disposables.add(_display);
        });

        Disposable _title = viewModel.productTitle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(title -> {
                    getTitleView().setText(title);
                })
                .subscribe();

        // Values are dropped when the subclass has no deals button, so the mapping of true to
        // VISIBLE and false to GONE applies only to tiles that have one.
        Disposable _showDealButton = viewModel.showDealTag()
                .map(show -> show ? View.VISIBLE : View.GONE)
                .filter(visibility -> getDealsButton().isPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(visibility -> getDealsButton().ifPresentDo(dealsButton -> {
                    dealsButton.setVisibility(visibility);
                }))
                .subscribe();

        final Disposable _showPcoButton = viewModel.showPcoButton()
                .map(show -> show ? View.VISIBLE : View.GONE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(visibility -> {
                    getPcoBadgeContainer().ifPresentDo(pco -> {
                        pco.setVisibility(visibility);
                    });
                })
                .subscribe();

        // withLatestFrom emits only after promoType and pcoText have each emitted at least once. A
        // true from showPcoButton that arrives earlier is dropped, and the badge stays unset until
        // the next true. The combiner sets the badge as a side effect and returns Unit.
        final Disposable _setPcoText = viewModel.showPcoButton()
                .filter(show -> show)
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(viewModel.promoType(),
                        viewModel.pcoText(),
                        (bool, promoType, text) -> {
                            getPcoBadgeContainer().ifPresentDo(pco -> pco.setPcoBadge(promoType, text));
                            return Unit.INSTANCE;
                        })
                .subscribe();

        final Disposable _setTotalPrice = viewModel.totalPrice()
                .filter(text -> getTotalCostView().isPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(currentPrice -> getTotalCostView().ifPresentDo(totalCost -> {
                    totalCost.setText(currentPrice);
                }))
                .subscribe();

        final Disposable _setPrice = viewModel.unitPrice()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(currentPrice -> getPriceView().ifPresentDo(unitPrice -> {
                    unitPrice.setText(currentPrice);
                }))
                .subscribe();

        final Disposable _setPriceStringReplacements = viewModel.getPriceStringReplacementsAsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(replacements -> getPriceView().ifPresentDo(unitPrice ->
                    unitPrice.setStringReplacements(replacements)
                ))
                .subscribe();

        final Disposable _updateCartInfo = viewModel.currentlyInCart()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(text -> {
                    getCartCountView().ifPresentDo(cartCountView -> cartCountView.setText(text));
                })
                .subscribe();

        // distinctUntilChanged skips repeated labels. The button is selected whenever the label is
        // non-empty, so an empty string both clears the text and deselects the button.
        final Disposable _addToCart = viewModel.cartButtonText()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(text -> getCartButton().ifPresentDo(button -> button.setText(text)))
                .map(text -> !text.isEmpty())
                .doOnNext(enabled -> getCartButton().ifPresentDo(cart -> cart.setSelected(enabled)))
                .subscribe();

        final Disposable _updateWeightInfo = viewModel.weight()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(weight -> getWeightView().ifPresentDo(weightView -> {
                    weightView.setText(weight);
                }))
                .subscribe();

        // combineLatest emits the latest product code on each click once a code has arrived.
        // Clicks before the first code are dropped, and a new code that arrives after a click
        // emits too. Nothing subscribes here; whoever subscribes to getItemClicked() drives the
        // click listener.
        itemClicked = Observable.combineLatest(viewModel.productCode(),
                RxView.clicks(this),
                (code, click) -> code);

        // The image subscription was already added inside its optional block, so it is not listed
        // here.
        disposables.addAll(_title, _showDealButton, _showPcoButton, _setPcoText,
                _setTotalPrice, _setPrice, _setPriceStringReplacements, _updateCartInfo,
                _addToCart, _updateWeightInfo);

        setupCarousels();
    }

    void setupCarousels() {
        // Does nothing when the subclass has no carousel view. Otherwise that view must contain
        // the carousel list, close button and dot row ids used below.
        getCarouselView().ifPresentDo(view -> {
            RecyclerView carouselList = view.findViewById(R.id.carousel);
            View closeButton = view.findViewById(R.id.close_button);
            LinearLayout tabLayout = view.findViewById(R.id.tab_indicator_layout);

            final PcoAdapter pcoAdapter = new PcoAdapter();
            final DealsAdapter dealsAdapter = new DealsAdapter(getContext());

            // Moves the active dot once the carousel has settled on a different item
            LinearSnapHelper linearSnapHelper = new LinearSnapHelper() {
                @Override
                public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                    View snapView = super.findSnapView(layoutManager);
                    if (snapView != null) {
                        int position = layoutManager.getPosition(snapView);

                        // The dots change only when the snapped item differs and scrolling has
                        // stopped, so they do not step through items passed during a fling.
                        // Example: settling on item 2 from item 0 deselects dot 0, selects dot 2
                        // and stores 2.
                        if (position != prevActiveDotPos) {
                            if(carouselList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                prevActiveDotPos = updateDotsWithNewPosition(tabLayout, position, prevActiveDotPos);
                            }
                        }
                    }
                    return snapView;
                }
            };

            linearSnapHelper.attachToRecyclerView(carouselList);
            carouselList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Offers are the first adapter shown; the dot row is built only when the deals button
            // or the offer badge is tapped.
            carouselList.setAdapter(pcoAdapter);

            // These two subscriptions are added to disposables, so dispose() stops them.
            final Disposable _deals = viewModel.productDeals()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(dealsAdapter::updateItems)
                    .subscribe();

            final Disposable _offers = viewModel.pcoOffers()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(pcoAdapter::updateItems)
                    .subscribe();

            // Both adapters keep receiving list updates whichever one is attached, so switching
            // adapters shows the latest list.
            disposables.addAll(_deals, _offers);

            getDealsButton().ifPresentDo(dealsButton -> {
                // Each tap takes the latest deal list; taps before productDeals has first emitted
                // are dropped by withLatestFrom.
                final Disposable _showDeals = RxView.clicks(dealsButton)
                        .observeOn(AndroidSchedulers.mainThread())
                        .withLatestFrom(viewModel.productDeals(), (unit, dealList) -> dealList)
                        .doOnNext(dealList -> {

                            // Analytics are sent only when getFirst returns a deal, and a null
                            // title is sent as an empty string. The carousel switches to deals in
                            // either case.
                            ProductDeal firstProductDeal = LDList.getFirst(dealList);

                            if (firstProductDeal != null) {
                                String title = firstProductDeal.getDealTitle();

                                analyticsManager.setTempTag(
                                        Analytics.TempKey.SNS_PRODUCT_DEAL,
                                        title == null ? "": title);

                                analyticsManager.trackAction(Analytics.Action.SNS_VIEW_DEAL);
                            }

                            // Swapping the adapter and rebuilding the dots at tap time keeps the
                            // dot count equal to the deal count at that moment.
                            carouselList.setAdapter(dealsAdapter);
                            setupDotIndicators(dealsAdapter.getItemCount(), tabLayout, getContext());

                            view.setVisibility(View.VISIBLE);
                        })
                        .subscribe();

                disposables.add(_showDeals);
            });

            getPcoBadgeContainer().ifPresentDo(pcoBadgeContainer -> {
                final Disposable _showPco = RxView.clicks(pcoBadgeContainer)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(click -> {
                            // Re-attaching the offers adapter and rebuilding the dots also resets
                            // the selected dot to the first one.
                            carouselList.setAdapter(pcoAdapter);
                            setupDotIndicators(pcoAdapter.getItemCount(), tabLayout, getContext());

                            view.setVisibility(View.VISIBLE);
                        })
                        .subscribe();

                disposables.add(_showPco);
            });

            // Hiding leaves the current adapter attached; the next deals or badge tap chooses the
            // adapter again.
            Disposable _hideCarousel = RxView.clicks(closeButton)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(click -> {
                        view.setVisibility(View.GONE);
                    })
                    .subscribe();

            disposables.add(_hideCarousel);
        });
    }

    /**
     * Deselects the dot at prevActiveDotPos, selects the dot at position, and returns position for
     * the caller to store. Both indexes must be children of tabLayout, because getChildAt returns
     * null outside that range.
     */
    final int updateDotsWithNewPosition(LinearLayout tabLayout, int position, int prevActiveDotPos) {
        TabIndicator prevActiveDot = (TabIndicator) tabLayout.getChildAt(prevActiveDotPos);
        prevActiveDot.setIsSelected(false);

        TabIndicator newActiveDot = (TabIndicator) tabLayout.getChildAt(position);
        newActiveDot.setIsSelected(true);

        return position;
    }

    /**
     * Rebuilds the dot row from scratch with one 50 by 50 pixel TabIndicator per item. Example: a
     * dotCount of 3 gives three dots, selects the first and leaves prevActiveDotPos at 0.
     */
    private void setupDotIndicators(int dotCount, LinearLayout tabLayout, @NonNull Context context) {
        tabLayout.removeAllViews();

        for (int i = 0; i < dotCount; i++) {
            TabIndicator indicator = new TabIndicator(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
            indicator.setLayoutParams(layoutParams);
            tabLayout.addView(indicator);
        }
        // Selects the first dot; with a dotCount of zero there is no dot to select.
        prevActiveDotPos = dotCount > 0 ? updateDotsWithNewPosition(tabLayout, 0, 0) : 0;
    }

    /**
     * Ends every subscription the tile holds, including the carousel click listeners, and any
     * added afterwards.
     */
    public void dispose() {
        disposables.dispose();
    }

    /**
     * Carousel adapter for PcoOffer rows; the pcoOffers stream replaces its list through
     * updateItems.
     */
    public class PcoAdapter extends LDAdapter<PcoOffer, PcoAdapter.ViewHolder> {

        /**
         * Both checks use equals, so an offer matches an earlier one only when the two are equal
         * in full.
         */
        @Override
        protected boolean areItemsTheSame(PcoOffer oldItem, PcoOffer newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        protected boolean areItemContentsTheSame(PcoOffer oldItem, PcoOffer newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public @NonNull
        ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_sns_pco_info, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows the offer text and the formatted reward, both formatted with the row
            // view's context.
            PcoOffer offer = getItems().get(position);
            holder.descriptionView.setText(PcoOfferText.getFormattedText(offer.getOfferText(), holder.descriptionView.getContext()));
            holder.pointsView.setText(PcoOfferReward.getFormattedText(offer.getReward(), holder.pointsView.getContext(), true));
        }

        /**
         * ButterKnife.bind fills the annotated fields from the row layout, so both ids must exist
         * in it.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.pco_points)
            PcOptimumTextView pointsView;

            @BindView(R.id.pco_description)
            PcOptimumTextView descriptionView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    public class DealsAdapter extends LDAdapter<ProductDeal, DealsAdapter.ViewHolder> {

        /**
         * The context from construction; rows are inflated with it, and the expiry text is built
         * with it, rather than with the parent's context.
         */
        final Context context;

        public DealsAdapter(Context context) {
            this.context = context;
        }

        @Override
        protected boolean areItemsTheSame(ProductDeal oldItem, ProductDeal newItem) {
            // As with offers, a deal counts as the same item only when equal in full.
            return oldItem.equals(newItem);
        }

        @Override
        protected boolean areItemContentsTheSame(ProductDeal oldItem, ProductDeal newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public @NonNull
        ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_sns_deals_info, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ProductDeal deal = getItems().get(position);
            holder.title.setText(deal.getDealTitle());
            // The details line shows the same subtitle resource for every deal.
            holder.details.setText(R.string.tile_deals_subtitle);

            // The end time is read as epoch milliseconds and formatted as the month without a
            // leading zero and a two-digit year, in the app locale. The result goes into the
            // expiry template through the string replacement transformer, then is set on the
            // expiry view.
            Observable.just(new SimpleDateFormat("M/yy", LocaleUtils.getLocale()).format(new Date(deal.getDealEndTime())))
                    .compose(RxStringReplacement.replaceText(
                                                                      context,
                                                                      R.string.key_expiry_date,
                                                                      R.string.and_deal_expiry_date
                            )
                    )
                    .doOnNext(holder.expiry::setText)
                    .subscribe();
        }

        /**
         * ButterKnife.bind assigns these fields, so all three ids must exist in the deals row
         * layout.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.deal_title)
            LDTextView title;

            @BindView(R.id.deal_details)
            LDTextView details;

            @BindView(R.id.and_deal_expiry_date)
            LDTextView expiry;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
