/*
 * Shows one pickup location's details in the store locator's bottom sheet: name, banner, distance,
 * address, hours, departments, phone, pickup instructions and a choose-location button. onCreate
 * binds the views and hands this controller, as its view interface, plus the location to a
 * StoreDetailsViewModel. onStart calls bind, which subscribes to the model's streams and writes
 * each value into its view on the main thread. The interface methods go the other way: they return
 * click streams, or show a dialog and return a subject that emits the user's answer. Banner
 * changes and successful switches are passed on to callbacks given by the creator.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.transition.Slide;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.allelin.pizazz.component.extension.AlertDialog_ExtensionsKt;
import ca.allelin.pizazz.component.widget.PcExpressChooseLocationView;
import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IStoreDetailsViewController;
import com.allelin.cnc.viewmodel.StoreDetailsViewModel;
import com.allelin.common.Banner;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.common.GeoPoint;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.LDUtilities;
import com.allelin.onlinecart.IOnlineCart;
import com.allelin.pcxcore.StringExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.ViewControllerTransition;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

/**
 * Bottom-sheet page for a single store; also answers the store locator list interface for peek
 * heights, drag and map behaviour.
 */
public class StoreDetailsViewController extends BaseViewController implements IStoreDetailsViewController, IStoreLocatorListViewController {

    @BindView(R.id.store_details_directions_cta)
    ImageView mapDirectionsCta;

    @BindView(R.id.store_details_address)
    TextView storeAddress;

    @BindView(R.id.store_details_store_name_tv)
    TextView storeName;

    @BindView(R.id.store_details_primary_cta)
    PcExpressChooseLocationView chooseLocationWidget;

    @BindView(R.id.store_details_distance_tv)
    TextView detailSubtitle;

    @BindView(R.id.store_details_distance)
    TextView storeDistance;

    @BindView(R.id.store_details_telephone_cta)
    ImageView phoneImageView;

    @BindView(R.id.store_details_phone_number_tv)
    TextView telephoneNumber;

    @BindView(R.id.pickup_instructions_tv)
    TextView pickupInstructions;

    @BindView(R.id.pickup_information_details)
    LinearLayout pickupInformationDetailsContainer;

    @BindView(R.id.shop_from_store_iv)
    ImageView storeImageView;

    @BindView(R.id.shop_from_store_name)
    TextView shopFromStoreName;

    @BindView(R.id.store_details_contact_information)
    LinearLayout storeContactInformationContainer;

    @BindView(R.id.store_details_location_description)
    TextView storeLocationDescription;

    @BindView(R.id.shop_from_tv)
    TextView shopFromTitle;

    @BindView(R.id.store_hours_left_item)
    TextView storeHoursLeftLabel;

    @BindView(R.id.store_hours_right_item)
    TextView storeHoursRightLabel;

    @BindView(R.id.store_hours_container)
    LinearLayout storeHoursContainer;

    @BindView(R.id.store_hours_title)
    TextView storeHoursTitle;

    @BindView(R.id.store_departments_title)
    TextView storeDeparmentsTitle;

    @BindView(R.id.store_departments_left_item)
    TextView storeDepartmentsLeftLabel;

    @BindView(R.id.store_departments_right_item)
    TextView storeDepartmentsRightLabel;

    @BindView(R.id.store_information_details)
    LinearLayout storeInformationDetailsContainer;

    @BindView(R.id.store_locator_close_details)
    protected LDImageButton closeButton;

    @BindView(R.id.list_drag_icon)
    protected LDImageView dragImageView;

    private IUiConfig uiConfig;

    /**
     * hide() on these subjects gives callers a read-only view, so values can only be pushed from
     * inside this class.
     */
    private PublishSubject<Unit> confirmReduceCart = PublishSubject.create();
    /**
     * Shared close-button clicks, created in onCreate; getDismissAsObservable returns null before
     * that.
     */
    private Observable<Unit> dismissObservable;
    private Observable<Integer> bottomSheetBehaviorChanges;
    private Consumer<PickupLocation> changeBannerToPickupLocationCallback;

    /**
     * Held weakly so this page does not keep the parent controller alive; showMlxView does nothing
     * once it has been collected.
     */
    private WeakReference<ViewController> parentViewController;
    /**
     * Each instance gets its own view model from the app component; it stays unusable until init
     * runs in onCreate.
     */
    private StoreDetailsViewModel viewModel = LDApp.getAppComponent().createStoreDetailsViewModel();
    private PickupLocation location;
    private PublishSubject<Unit> changeLocation = PublishSubject.create();
    /**
     * Java runs field initializers right after the super(context) call, so the loading dialog is
     * built during construction.
     */
    private PcExpressLoadingDialog loadingDialog = new PcExpressLoadingDialog(getContext());
    private Consumer<Object> locationSwitchSuccessfulCallback;

    /**
     * Stores collaborators only; views are not bound yet, so nothing here may touch a view field.
     */
    StoreDetailsViewController(Context context, PickupLocation location, Observable<Integer> bottomSheetBehaviorChanges,
                               ViewController parentViewController,
                               Consumer<PickupLocation> changeBannerToPickupLocationCallback,
                               Consumer<Object> locationSwitchSuccessfulCallback) {
        super(context);
        this.parentViewController = new WeakReference<>(parentViewController);

        this.location = location;

        this.bottomSheetBehaviorChanges = bottomSheetBehaviorChanges;
        this.changeBannerToPickupLocationCallback = changeBannerToPickupLocationCallback;
        this.locationSwitchSuccessfulCallback = locationSwitchSuccessfulCallback;
    }

    /**
     * ButterKnife.bind must come first: the close button used for the dismiss stream would still
     * be null otherwise, and the view model may push data into views as soon as it is initialised.
     */
    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);

        viewModel.init(this, location, context.getResources());
        // share() multicasts one click listener to both the internal dismiss subscription in bind
        // and any outside subscriber of getDismissAsObservable.
        dismissObservable = RxView.clicks(closeButton).share();
    }

    /**
     * Subscriptions are made on every start rather than once in onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        bind();
    }

    /**
     * Always returns true, so the back press is consumed even when no navigation controller is
     * found and nothing is dismissed.
     */
    @Override
    public boolean onBackPressed() {
        INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
        if (navigationViewController != null) {
            navigationViewController.dismissViewController(true, null);
        }
        return true;
    }

    private void bind() {
        // Title comes from pair.first and body from pair.second; the single button's own handler
        // is empty.
        viewModel.getDisplayDisableForLiveOrderDialog()
            .compose(bindOnMainThread(pair -> LDGenericDialog.builder(getContext())
                .title(pair.first)
                .body(pair.second)
                .actions(Collections.singleton(new ButtonAction(getContext().getString(R.string.booking_blocked_button),
                    v -> {
                    })))
                .build()
                .show()))
            .subscribe();

        viewModel.getLocationSwitchSuccessful()
            .compose(bindOnMainThread(locationSwitchSuccessfulCallback))
            .subscribe();

        // true shows the shared loading dialog, false hides the same instance, so repeated true
        // values do not stack dialogs.
        viewModel.getIsLoading()
            .compose(bindOnMainThread(shouldShow -> {
                if (shouldShow) {
                    loadingDialog.show();
                } else {
                    loadingDialog.hide();
                }
            }))
            .subscribe();

        dismissObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(unit -> ViewControllerUtils.getNavigationViewController(this)
                .dismissViewController(true, null))
            .compose(bindToLifecycle())
            .subscribe();

        // Only the fully expanded state hides the drag handle and close button; collapsed,
        // dragging or any other state shows them. INVISIBLE keeps their layout space, so content
        // does not shift.
        bottomSheetBehaviorChanges
            .observeOn(AndroidSchedulers.mainThread())
            .map(state -> state == BottomSheetBehavior.STATE_EXPANDED ? View.INVISIBLE : View.VISIBLE)
            .doOnNext(vis -> {
                dragImageView.setVisibility(vis);
                closeButton.setVisibility(vis);
            })
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getChangeBanner()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(changeBannerToPickupLocationCallback)
            .compose(bindToLifecycle())
            .subscribe();

        // Slides a link page up from the bottom for this store's location id, using the same slide
        // for both enter and exit.
        viewModel.getShowLinkView()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(o -> {
                INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
                if (navigationViewController != null) {

                    ViewControllerTransition slideConfig = new ViewControllerTransition(
                            (viewControllerFrom, viewControllerTo) -> new Slide(Gravity.BOTTOM),
                            (viewControllerFrom, viewControllerTo) -> new Slide(Gravity.BOTTOM)
                    );

                    StoreLocatorLinkViewController controller = new StoreLocatorLinkViewController(getContext(), location.getLocationId());
                    navigationViewController.present(controller, slideConfig, null);
                }
            })
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getRevertBookingSwitch()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getPickupLocationAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::updateStoreGeneralDetails)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getStoreBannerName()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(detailSubtitle::setText)
            .compose(bindToLifecycle())
            .subscribe();

        // Keeps the latest UI config for the update methods below; until the first value arrives
        // they skip the colour styling.
        viewModel.getUiConfigProvider()
            .doOnNext(uiConfig -> this.uiConfig = uiConfig)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getStoreHoursAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::updateStoreInformation)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getStoreDepartmentsAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::updateWhatsInsideStore)
            .compose(bindToLifecycle())
            .subscribe();

        // The text is set for every value, but the contact section is only revealed when the
        // trimmed number is non-empty. For "  " the label gets blank text and the section keeps
        // its current visibility; once shown it is never hidden here.
        viewModel.getPhoneNumberAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((number) -> {
                telephoneNumber.setText(number);
            })
            .filter(number -> !number.trim().isEmpty())
            .doOnNext((number) -> {
                storeContactInformationContainer.setVisibility(View.VISIBLE);
            })
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getChooseState()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(chooseLocationWidget::setUp)
            .compose(bindToLifecycle())
            .subscribe();

        // Every value, empty or not, reveals the pickup instructions section.
        viewModel.getHowItWorksAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((howItWorks -> {
                pickupInstructions.setText(howItWorks);
                pickupInformationDetailsContainer.setVisibility(View.VISIBLE);
            }))
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getSpokeInformationAsObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::updateSpokeInformation)
            .compose(bindToLifecycle())
            .subscribe();

        // withLatestFrom pairs each directions request with the most recent current-location
        // value; requests that arrive before the location source has emitted anything are dropped.
        // pair.first is the store point, pair.second the optional user location.
        viewModel.getShowDirections()
            .withLatestFrom(getCurrentLocation(), Pair::new)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(pair -> openDirectionsToStore(pair.second, pair.first))
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getCallPhoneNumber().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::callStorePhoneNumber)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getStoreName().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(storeName::setText)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getShopLocationEnabled().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(chooseLocationWidget::setEnabled)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getFormattedDistanceToLocation().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(storeDistance::setText)
            .compose(bindToLifecycle())
            .subscribe();

        viewModel.getLocationAddress().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(storeAddress::setText)
            .compose(bindToLifecycle())
            .subscribe();

        // An empty description hides the label; a non-empty one sets the text but does not restore
        // visibility, so once hidden the label stays gone for this view.
        viewModel.getLocationDescription().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(description -> {
                if (description.isEmpty()) {
                    storeLocationDescription.setVisibility(View.GONE);
                } else {
                    storeLocationDescription.setText(description);
                }
            })
            .compose(bindToLifecycle())
            .subscribe();

    }

    /**
     * Both halves must be non-empty; if either is empty the section keeps whatever it showed
     * before and stays in its current visibility.
     */
    private void updateStoreInformation(Pair<String,String> storeHours) {
        String leftHours = storeHours.first;
        String rightHours = storeHours.second;

        if (!TextUtils.isEmpty(leftHours) && !TextUtils.isEmpty(rightHours)) {
            SpannableString left = new SpannableString(leftHours);
            SpannableString right = new SpannableString(rightHours);

            // With a UI config, the text before the first newline of each column gets the
            // secondary colour, e.g. "Monday\n8am-9pm" colours only "Monday".
            if (uiConfig != null) {
                left.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(uiConfig.getColor(ILDWidget.WidgetColor.Secondary), null)), 0, leftHours.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                right.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(uiConfig.getColor(ILDWidget.WidgetColor.Secondary), null)), 0, rightHours.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            storeHoursLeftLabel.setText(left);
            storeHoursRightLabel.setText(right);
            storeHoursContainer.setVisibility(View.VISIBLE);
            storeHoursTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as the hours: both department columns must be non-empty before the section and its
     * title are shown.
     */
    private void updateWhatsInsideStore(Pair<String,String> storeHours) {
        String leftDepartments = storeHours.first;
        String rightDepartments = storeHours.second;

        if (!TextUtils.isEmpty(leftDepartments) && !TextUtils.isEmpty(rightDepartments)) {
            storeDepartmentsLeftLabel.setText(leftDepartments);
            storeDepartmentsRightLabel.setText(rightDepartments);
            storeInformationDetailsContainer.setVisibility(View.VISIBLE);
            storeDeparmentsTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overwrites detailSubtitle, which the store banner name stream also writes, so whichever of
     * the two emits last wins. The image view is made visible even when the banner has no UI
     * config and no drawable was set.
     */
    private void updateSpokeInformation(PickupLocation location) {
        Spannable distanceString = LDUtilities.formatPcExpressPickupDetail(location, getContext(), null, uiConfig);
        this.detailSubtitle.setText(distanceString);
        Banner banner = Banner.from(location.getStoreBannerId());
        if (banner.getUiConfig() != null) {
            storeImageView.setImageDrawable(getContext().getDrawable(banner.getUiConfig().getApplicationImage()));
        }
        shopFromStoreName.setText(location.getStoreBannerName());
        storeImageView.setVisibility(View.VISIBLE);
        shopFromStoreName.setVisibility(View.VISIBLE);
        shopFromTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Only changes the background in one direction: a shoppable location never resets a colour set
     * earlier.
     */
    private void updateStoreGeneralDetails(PickupLocation location) {
        // Non-shoppable locations get the dark background on the CTA
        if (!location.isShoppable() && uiConfig != null) {
            chooseLocationWidget.setBackgroundColor(getContext().getResources().getColor(uiConfig.getColor(ILDWidget.WidgetColor.Dark), null));
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private void callStorePhoneNumber(String phoneNumber) {
        analyticsManager.trackAction(Analytics.Action.STORE_DETAILS_CALL, phoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        getContext().startActivity(intent);
    }

    private void openDirectionsToStore(Optional<Location> userCurrentLocation, GeoPoint storeLocation) {
        analyticsManager.trackAction(Analytics.Action.STORE_DETAILS_DIRECTION);
        StringBuilder directionURI = new StringBuilder("https://www.google.com/maps/dir/?api=1");

        if (userCurrentLocation.isPresent()) {
            directionURI.append(String.format("&origin=%s,%s", userCurrentLocation.get().getLatitude(), userCurrentLocation.get().getLongitude()));
        }

        directionURI.append(String.format("&destination=%s,%s", storeLocation.getLatitude(), storeLocation.getLongitude()));

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionURI.toString()));
        getContext().startActivity(intent);
    }

    public Observable<Unit> getDismissAsObservable() {
        return dismissObservable;
    }

    /**
     * Not shared, unlike the phone stream; each call wraps the directions button in a new click
     * stream.
     */
    @Override
    public Observable<Unit> getStoreDirectionsClickedAsObservable() {
        return RxView.clicks(mapDirectionsCta);
    }

    @Override
    public Observable<Unit> getPhoneNumberClickedAsObservable() {
        return RxView.clicks(phoneImageView).share();
    }

    /**
     * The main-CTA analytics action is recorded per click for each subscriber of the returned
     * stream.
     */
    @Override
    public Observable<Unit> getShopLocationClickedAsObservable() {
        return chooseLocationWidget.storeClicked().doOnNext(unit -> analyticsManager.trackAction(Analytics.Action.STORE_DETAILS_MAIN_CTA));
    }

    @Override
    public Observable<Unit> getConfirmReduceCartObservable() {
        return confirmReduceCart.hide();
    }

    @Override
    public Observable<Unit> getChangeLocationAsObservable() {
        return changeLocation.hide();
    }

    /**
     * Returns the subject at once while the dialog is posted to the UI thread. It emits one Unit
     * only when OK is tapped; cancel emits nothing and the subject never completes.
     */
    @Override
    public Observable<Unit> getConfirmChangeBannerAsObservable() {
        final PublishSubject<Unit> publish = PublishSubject.create();
        getActivity().runOnUiThread(() -> {
            Resources resources = getContext().getResources();
            LDGenericDialog.Builder builder = LDGenericDialog.builder(getContext())
                .title(resources.getString(R.string.booking_confirmation_different_banner_title))
                .body(resources.getString(R.string.booking_confirmation_different_banner_message))
                .action(new ButtonAction(resources.getString(R.string.and_booking_confirmation_different_banner_cancel), null))
                .action(new ButtonAction(resources.getString(R.string.alert_ok), (view) -> publish.onNext(Unit.INSTANCE)));
            builder.build().show();
        });
        return publish;
    }

    /**
     * Presents the cart pick list from the parent's navigation controller, with the parent set as
     * presenting controller. The result is always false, whether or not anything was presented.
     */
    @Override
    public Observable<Boolean> showMlxView(Pair<IOnlineCart, PickupLocation> onlineCartAndPickupLocation) {

        IViewController currentController = parentViewController.get();
        if (currentController != null) {
            CartPickListViewController controller = new CartPickListViewController(getContext(), onlineCartAndPickupLocation.second);
            controller.setPresentingViewController(currentController);
            INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(currentController);
            if (navigationViewController != null) {
                navigationViewController.present(controller, ViewControllerAnimation.CoverVertical.INSTANCE, null);
            }
        }
        return Observable.just(false);
    }

    /**
     * Posts an error alert whose OK button only closes it; returns Unit to satisfy the Kotlin
     * interface.
     */
    @Override
    public Unit showBookingChangeError() {
        getActivity().runOnUiThread(() -> {
            AlertDialog_ExtensionsKt.showPcExpressDialogJava(new AlertDialog.Builder(getContext())
                .setTitle(R.string.booking_update_error_title)
                .setMessage(R.string.booking_update_error_message)
                .setPositiveButton(R.string.error_alert_button_ok, (dialog, which) -> {})
                .create());
        });
        return Unit.INSTANCE;
    }

    /**
     * Lets the view interface reach the package manager through this page's context.
     */
    @Override
    public PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    /**
     * Unlike the other confirm dialogs, this one is built and shown on the calling thread. When
     * the warning was already shown, the generic browse-only body replaces the has-items message.
     * Proceed emits Unit; cancel emits nothing.
     */
    @Override
    public Observable<Unit> confirmSwitchingToBrowseOnlyStore(Boolean warningAlreadyDisplayed) {
        final PublishSubject<Unit> publish = PublishSubject.create();
        Resources resources = getContext().getResources();
        String bodyText = resources.getString(R.string.browse_only_warning_body);
        String subtitleText = resources.getString(R.string.change_location_browse_only_has_items_message);
        if(warningAlreadyDisplayed) {
            subtitleText = bodyText;
        }
        LDGenericDialog.builder(getContext())
            .title(resources.getString(R.string.browse_only_warning_title))
            .body(subtitleText)
            .action(new ButtonAction(resources.getString(R.string.and_booking_entries_verification_failed_cancel), null))
            .action(new ButtonAction(resources.getString(R.string.and_booking_entries_verification_failed_proceed), (view) -> publish.onNext(Unit.INSTANCE)))
            .build()
            .show();
        return publish;
    }

    /**
     * Lists the products inside the message: for ["A", "B"] the inserted text is a newline, bullet
     * A, a newline, bullet B, with no trailing newline; an empty list inserts just a newline. The
     * list replaces the key_products placeholder in the message string.
     */
    @Override
    public Observable<Boolean> getConfirmItemChangesObservable(List<String> freshProducts) {
        final PublishSubject<Boolean> publish = PublishSubject.create();
        getActivity().runOnUiThread(() -> {
            Resources resources = getContext().getResources();
            StringBuilder titleStringBuilder = new StringBuilder();
            titleStringBuilder.append('\n');
            for (int i = 0; i < freshProducts.size(); i++) {
                titleStringBuilder.append(StringExtKt.toBulletPointString(freshProducts.get(i)));
                if (i < freshProducts.size() - 1) {
                    titleStringBuilder.append('\n');
                }
            }

            SpannableStringBuilder titleSpannableStringBuilder = new SpannableStringBuilder(
                StringExtKt.replaceAll(
                    resources.getString(R.string.and_booking_entries_verification_failed_message),
                    new kotlin.Pair<>(
                        resources.getString(R.string.key_products),
                        titleStringBuilder.toString()
                    )
                )
            );

            LDGenericDialog.builder(getContext())
                .title(resources.getString(R.string.and_booking_entries_verification_failed_title))
                .body(titleSpannableStringBuilder)
                .action(new ButtonAction(resources.getString(R.string.and_booking_entries_verification_failed_cancel), view -> publish.onNext(Boolean.FALSE)))
                .action(new ButtonAction(resources.getString(R.string.and_booking_entries_verification_failed_proceed), view -> publish.onNext(Boolean.TRUE)))
                .onDismissListener(i -> publish.onNext(Boolean.FALSE))
                .setBodyBulletPointEnabled(true)
                .setBodyBulletPointGapWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dialog_bullet_point_gap_width))
                .build()
                .show();
        });
        return publish;
    }

    /**
     * The capacity-exceeded event is tracked when the dialog is requested, before it is shown. The
     * change-location button only records analytics and emits nothing; continue records analytics
     * and emits true.
     */
    @Override
    public Observable<Boolean> getConfirmLockerExceeded(IOnlineCart cart) {
        final PublishSubject<Boolean> publish = PublishSubject.create();
        analyticsManager.trackAction(Analytics.Action.MLX_LOCKER_CAPACITY_EXCEEDED);
        getActivity().runOnUiThread(() -> {
            Resources resources = getContext().getResources();
            LDGenericDialog.builder(getContext())
                .title(resources.getString(R.string.locker_capacity_exceeded_title))
                .body(resources.getString(R.string.cart_validation_banner_locker_capacity_exceeded))
                .action(new ButtonAction(resources.getString(R.string.and_cart_validation_banner_locker_capacity_change_location), view -> analyticsManager.trackAction(Analytics.Action.MLX_LOCKER_CHANGE_LOCATION)))
                .action(new ButtonAction(resources.getString(R.string.alert_continue), view -> {
                    analyticsManager.trackAction(Analytics.Action.MLX_LOCKER_CONTINUE);
                    publish.onNext(Boolean.TRUE);
                }))
                .build()
                .show();
        });
        return publish;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.STORE_DETAILS;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_store_details;
    }

    /**
     * Returns a dimension resource id, not a pixel value; the caller has to resolve it.
     */
    @Override
    public int getMinimizedPeekHeight() {
        return R.dimen.store_locator_details_minimized_peek_height;
    }

    /**
     * Also a dimension resource id, used for the expanded peek height.
     */
    @Override
    public int getMaximizedPeekHeight() {
            return R.dimen.store_locator_details_maximized_peek_height;
    }

    @Override
    public boolean isDragEnabled() {
        return true;
    }

    /**
     * Lets the map's location changes apply while this page is shown.
     */
    @Override
    public boolean isMapLocationChangeEnabled() {
        return true;
    }

}
