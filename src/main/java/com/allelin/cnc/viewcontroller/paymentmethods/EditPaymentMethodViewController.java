/*
 * Edit screen for one saved payment card. It shows the card's type hint, masked last digits, logo
 * and primary flag, and lets the user mark the card primary, save it, or remove it. In onCreate
 * the view model is initialised with this controller and the card, and it reads the button and
 * checkbox streams through the interface getters. It publishes display values and outcomes, which
 * onStart renders on the main thread. Removal asks for confirmation through a dialog whose answer
 * comes back as an Observable, and both a deletion and a saved update close the screen.
 */
package com.allelin.cnc.viewcontroller.paymentmethods;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewmodel.EditPaymentMethodViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.stringreplacement.RxStringReplacement;
import com.allelin.paymentservice.interfaces.IPaymentCard;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Unit;

public class EditPaymentMethodViewController extends ToolBarViewController<LDToolbar> implements IEditPaymentMethodViewController {

    @BindView(R.id.remove)
    LDButton remove;

    @BindView(R.id.save)
    LDButton save;

    @BindView(R.id.primary_card)
    LDCheckBox primary;

    @BindView(R.id.card)
    LDInputView card;

    /**
     * Card passed in at construction and handed to the view model in onCreate; it is not read
     * anywhere else here.
     */
    private IPaymentCard customerCard;

    /**
     * Created during field initialisation, so it exists before the constructor body runs and
     * before onCreate calls init.
     */
    EditPaymentMethodViewModel viewModel = LDApp.getAppComponent().createEditPaymentMethodViewModel();

    public EditPaymentMethodViewController(Context context, IPaymentCard customerCard) {
        super(context);
        this.customerCard = customerCard;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Binding has to come before init, because the interface getters the view model reads use
        // the bound remove, save and primary fields.
        ButterKnife.bind(this, view);
        viewModel.init(this, customerCard);
        card.setReadOnly(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resolves the card-type string resource against the current context before setting it as
        // the input's hint.
        viewModel.getCardTypeString()
                .map(stringResourceAccessor -> stringResourceAccessor.get(getContext()))
                .compose(bindOnMainThread(card::setHint))
                .subscribe();

        viewModel.getCardDeleted()
            .compose(bindOnMainThread(action -> {
                ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
            }))
            .subscribe();

        // The last digits are put into the subtitle string at the cardNumber key before being
        // shown as the input text.
        viewModel.getLast4Digits()
                .compose(RxStringReplacement.replaceText(getContext(), R.string.key_cardNumber, R.string.payment_cell_subtitle))
                .compose(bindOnMainThread(card::setText))
                .subscribe();

        viewModel.getCardLogo()
                .map(drawableResourceAccessor -> drawableResourceAccessor.getId())
                .compose(bindOnMainThread(integer ->
                        card.addDrawableStart(integer)))
                .subscribe();

        viewModel.getIsPrimary()
                .compose(bindOnMainThread(i -> primary.setChecked(i)))
                .subscribe();

        // A successful update closes this screen through the navigation controller, the same way a
        // deletion does.
        viewModel.getPaymentMethodUpdate()
        .compose(bindOnMainThread(response -> {
            ViewControllerUtils.getNavigationViewController(this).dismissViewController(true, null);
        }))
        .subscribe();

        // Remove taps are tracked for analytics on the computation scheduler, separately from the
        // view model's own use of the same clicks.
        remove.getClickedAsObservable()
                .compose(bindOnScheduler(v -> analyticsManager.trackAction(Analytics.Action.PAYMENT_REMOVE), Schedulers.computation()))
                .subscribe();

        // Subscribed only so the view model's analytics stream runs while this controller's
        // lifecycle is active.
        viewModel.getTrackAnalytics().compose(bindToLifecycle()).subscribe();
    }

    @Override
    public Observable<Unit> getDeleteCardClickedAsObservable() {
        return remove.getClickedAsObservable();
    }

    /**
     * Shows a two-button dialog and reports the choice: true for remove, false for cancel. The
     * subject is created before the dialog is posted to the UI thread, so a caller who subscribes
     * right away receives the answer. Being a PublishSubject, it replays nothing, emits on each
     * button tap and never completes.
     */
    @Override
    public Observable<Boolean> showDeleteConfirmationModal() {

        PublishSubject<Boolean> obs = PublishSubject.create();

        getActivity().runOnUiThread(() -> {
            Resources r = getContext().getResources();
            String title = r.getString(R.string.add_card_remove);
            String body = r.getString(R.string.add_cart_confirm_remove_message);
            String cancel = r.getString(R.string.and_edit_card_cancel);
            String remove = r.getString(R.string.and_edit_card_remove);
            LDGenericDialog.builder(getContext())
                    .title(title)
                    .body(body)
                    .actions(Arrays.asList(
                            new ButtonAction(remove, v -> obs.onNext(true)),
                            new ButtonAction(cancel, v -> obs.onNext(false))
                    ))
                    .build()
                    .show();
        });

        // hide() hands out a plain Observable, so callers cannot push values into the subject.
        return obs.hide();
    }


    @Override
    public Observable<Unit> getSaveCardClickedAsObservable() {
        return save.getClickedAsObservable();
    }

    /**
     * Each checkbox change reaches the view model as the new checked state.
     */
    @Override
    public Observable<Boolean> getIsPrimaryCardAsObservable() {
        return primary.getCheckChangedAsObservable();
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.edit_card_title;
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
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.PAYMENT_EDIT_CARD;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_edit_payment_method;
    }
}
