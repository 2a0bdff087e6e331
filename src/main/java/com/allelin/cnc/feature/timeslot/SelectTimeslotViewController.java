/*
 * Screen controller for choosing a pickup timeslot. It shows the view model's adapter in a
 * recycler list, plus a back-to-top control, an empty-state panel and a loading dialog, and turns
 * view model streams into UI changes and analytics. onCreate binds the views, wires the list and
 * its scroll listener, and then initialises the view model with this controller, the starting
 * timeslots and the location id; onStart then subscribes to the view model's outputs. Scroll
 * events leave through a subject that carries the layout manager, and empty-state button clicks
 * leave as an observable, both exposed through the ISelectTimeslotViewController interface.
 */
package com.allelin.cnc.feature.timeslot;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.widget.PcExpressSnackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewinterfaces.ISelectTimeslotViewController;
import com.allelin.cnc.viewmodel.SelectTimeslotViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse;
import com.allelin.common.deeplink.LocationPickerDeepLink;
import com.allelin.common.ui.dialog.LDGenericLoadingDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDUtilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class SelectTimeslotViewController extends ToolBarViewController<LDToolbar> implements ISelectTimeslotViewController {

    /**
     * Duration, in milliseconds, of both the hide and the show animation of the back-to-top
     * layout.
     */
    private static final int SCROLL_ANIMATION_DURATION = 250;
    @BindView(R.id.choose_pickup_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.choose_pickup_back_top_layout)
    ConstraintLayout backToTopLayout;
    @BindView(R.id.null_view)
    View nullView;
    @BindView(pco.offers.R.id.title)
    LDTextView nullStateTitle;
    @BindView(R.id.sub_title)
    LDTextView nullStateSubTitle;
    @BindView(R.id.action)
    LDButton nullStateButton;
    @BindView(R.id.header_image)
    ImageView nullStateImage;

    /**
     * Created from the app component when the controller object is constructed, before onCreate,
     * so it already exists when the adapter is requested.
     */
    private SelectTimeslotViewModel viewModel = LDApp.getAppComponent().createChoosePickupTimeViewModel();
    /**
     * Field initialisers run after super(context) returns, so getContext here sees whatever the
     * parent constructor stored. The same instance is given to the recycler, scrolled by
     * back-to-top and emitted on every scroll.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    /**
     * A PublishSubject sends only to observers subscribed at the time of each scroll, so scrolls
     * that happen before a subscription are not replayed.
     */
    private PublishSubject<LinearLayoutManager> onScrolled = PublishSubject.create();
    private LDGenericLoadingDialog loadingDialog;
    /**
     * Passed unchanged to viewModel.init; this class does not read it anywhere else.
     */
    private boolean shouldDismiss;
    private List<PickupLocationTimeslotResponse.TimeSlotResponse> timeSlotResponses;
    private String locationID;

    public SelectTimeslotViewController(Context context, boolean shouldDismiss,
                                        List<PickupLocationTimeslotResponse.TimeSlotResponse> timeSlotResponse, String locationID) {
        super(context);
        this.shouldDismiss = shouldDismiss;
        this.timeSlotResponses = timeSlotResponse;
        this.locationID = locationID;
    }

    @Override
    public Observable<LinearLayoutManager> getOnScrollAsObservable() {
        // hide() exposes the subject as a plain Observable, so callers can listen but cannot push
        // values into it.
        return onScrolled.hide();
    }


    @Override
    public Observable<Unit> tryAnotherLocationClicked() {
        // Reads nullStateButton, which ButterKnife sets in onCreate, so subscribe only after
        // onCreate. Each tap emits one Unit.
        return RxView.clicks(nullStateButton);
    }


    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Must come before every use of the bound fields below, because it fills them from the
        // inflated view and fails if a required id is missing.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(viewModel.getAdapter());

        // Fills in the empty-state texts once. The panel's visibility is driven later by
        // getShowNullState.
        setupNullView();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Emits the layout manager itself on each scroll callback rather than an offset,
                // so subscribers read the visible positions from it directly.
                onScrolled.onNext(layoutManager);
            }
        });

        backToTopLayout.setOnClickListener(view1 -> {
            // Scrolls smoothly back to position 0. A fresh RecyclerView.State is passed because
            // this listener has no state of its own to supply.
            layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
        });

        // Runs after the adapter and scroll listener are attached. Passing this gives the view
        // model the scroll and button streams exposed through the controller interface.
        viewModel.init(this, shouldDismiss, getContext(), bannerManager.getUiConfig(), timeSlotResponses, locationID);

        // The title resource id arrives as a single value. It is resolved to a string and set on
        // the toolbar on the main thread, because views may only be touched there.
        viewModel.getTitleResourceId()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(integer -> toolbar.setTitle(context.getString(integer)))
                .subscribe();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are made on start, after onCreate has bound the views and initialised the
        // view model, so every stream below has its target views in place.
        bind();
    }

    private void setupNullView() {
        nullStateButton.setText(getContext().getString(R.string.select_different_store_button));
        nullStateTitle.setText(getContext().getString(R.string.select_timeslot_empty_title));
        nullStateSubTitle.setText(R.string.timeslot_empty_subtile);
    }

    private void bind() {
        // The Y position is captured once at bind time and used as an offset for the hide
        // animation below.
        final float backToTopBottom = backToTopLayout.getY();


        // Each store-locator request is turned into a newly created location picker deep link and
        // pushed through the deeplink manager.
        viewModel.getShowStoreLocator()
                .map(unit -> LocationPickerDeepLink.create())
                .compose(bindOnMainThread(link -> deeplinkManager.pushDeeplink(link)))
                .subscribe();

        // Only expanding date changes are tracked; collapse events are filtered out, and the
        // tracking call runs on the computation scheduler instead of the main thread.
        viewModel.getDateChanges()
                .filter(dateChangeEvent -> dateChangeEvent.expanded)
                .observeOn(Schedulers.computation())
                .doOnNext(dateChangeEvent -> analyticsManager.trackAction(Analytics.Action.CHANGE_PICKUP_DATE))
                .compose(bindToLifecycle())
                .subscribe();

        viewModel.getTimeChanges()
                .observeOn(Schedulers.computation())
                .doOnNext(timeChangeEvent -> {
                    // Builds the analytics label from the start date, then the start and end clock
                    // times joined by a hyphen, such as a date followed by 09:00-09:30.
                    String timeslotString = LDUtilities.format(LDUtilities.getDateTime(timeChangeEvent.getStartTime()), "MMM dd YYYY")
                            + " "
                            + LDUtilities.format(LDUtilities.getDateTime(timeChangeEvent.getStartTime()), "hh:mm")
                            + "-"
                            + LDUtilities.format(LDUtilities.getDateTime(timeChangeEvent.getEndTime()), "hh:mm");

                    analyticsManager.setTempTag(Analytics.TempKey.PICKUP_TIMESLOT, timeslotString);
                    analyticsManager.trackAction(Analytics.Action.CHANGE_PICKUP_TIME);
                })
                .compose(bindToLifecycle())
                .subscribe();

        // backToTopBottom was read once in bind, so the hide distance stays fixed even if the
        // layout moves later.
        viewModel.getShowBackToTopLayout()
                .compose(bindOnMainThread(show -> {
                    // When show is true the layout fades out and moves down by its resting Y plus
                    // its own height. The else branch fades it back in at its resting position.
                    if (show) {
                        // translationYBy adds to the current offset. For example, a resting Y of
                        // 1800 and a height of 120 push the layout 1920 pixels further down.
                        backToTopLayout.animate()
                                .setDuration(SCROLL_ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .alpha(0f)
                                .translationYBy(backToTopBottom + backToTopLayout.getHeight());
                    } else {
                        // translationY sets an absolute offset, so showing the layout always
                        // returns it to where it rests, whatever hide offsets were added before.
                        backToTopLayout.animate()
                                .setDuration(SCROLL_ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .alpha(1f)
                                .translationY(0f);
                    }

                }))
                .subscribe();

        // false maps to GONE rather than INVISIBLE, so the hidden empty-state panel takes up no
        // layout space.
        viewModel.getShowNullState()
                .map(show -> show ? View.VISIBLE : View.GONE)
                .compose(bindOnMainThread(nullView::setVisibility))
                .subscribe();

        // getIsLoadingObservable returns a holder whose getValue yields the loading stream. Each
        // boolean it emits goes to toggleLoadingDialog.
        viewModel.getIsLoadingObservable()
                .getValue()
                .compose(bindOnMainThread(this::toggleLoadingDialog))
                .subscribe();

        // Closes this screen with animation by dismissing it from its enclosing navigation
        // controller.
        viewModel.getDismiss()
                .compose(bindOnMainThread(unit -> ViewControllerUtils.getNavigationViewController(this)
                        .dismissViewController(true, null)))
                .subscribe();

        viewModel.getShowMoreLocationsMessage()
                .compose(bindOnMainThread(unit -> {
                    final PcExpressSnackbar snackbar =
                            PcExpressSnackbar.make(
                                    recyclerView,
                                    getContext().getString(R.string.timeslot_snackbar_message),
                                    getContext().getString(R.string.timeslot_snackbar_message_bold));
                    // With LENGTH_INDEFINITE the snackbar does not time out; it stays until it is
                    // dismissed or replaced.
                    snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE);
                    snackbar.getView().setOnClickListener(view -> {
                        // The navigation controller is looked up at tap time, and the suggestion
                        // screen is presented only when one is found.
                        final INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                        if (navigationViewController != null) {
                            navigationViewController.present(
                                    new TimeslotSuggestionViewController(getContext(), locationID, true),
                                    ViewControllerAnimation.Default.INSTANCE,
                                    null
                            );
                        }
                    });
                    snackbar.show();
                }))
                .subscribe();

    }

    /**
     * Builds the dialog lazily on first use. Showing is skipped if it is already visible, and
     * hiding drops the reference, so after true, false, true the last call builds and shows a new
     * dialog.
     */
    private void toggleLoadingDialog(boolean isLoading) {
        if (loadingDialog == null) {
            loadingDialog = LDGenericLoadingDialog.builder(getContext())
                    .titleResId(R.string.booking_loading_title)
                    .messageResId(R.string.booking_loading_message)
                    .build();
        }

        if (isLoading) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Clearing the reference also covers a dismiss request that arrives while the dialog
            // is not showing.
            loadingDialog = null;
        }
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id looked up by ButterKnife, or binding fails in
        // onCreate.
        return R.layout.view_controller_choose_pickup;
    }


    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.PICKUP_TIME;
    }
}
