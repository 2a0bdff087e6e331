/*
 * Account settings screen that keeps its switches in step with a view model and passes user
 * changes back to it. onStart hands this controller to the view model's init as its interface,
 * which exposes switch changes, link clicks, the system notification state and the accept clicks
 * from two confirmation dialogs. View model streams in turn set the switches, open corporate pages
 * in a web view, send the user to system settings on a push error and show the confirmation
 * dialogs. onCreate has to run before onStart, because the subscriptions made there use the bound
 * views and the dialog builder.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.allelin.pizazz.component.extension.AlertDialog_ExtensionsKt;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IAccountSettingsViewController;
import com.allelin.cnc.viewmodel.AccountSettingsViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDSwitch;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.IntentFactory;
import com.allelin.pcxcore.StringExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.ViewControllerUtils;

import kotlin.Pair;
import kotlin.Unit;

public class AccountSettingsViewController extends ToolBarViewController<LDToolbar> implements IAccountSettingsViewController {
    @BindView(R.id.text_substitutions)
    LDSwitch textSubstitutions;

    @BindView(R.id.email_substitutions)
    LDSwitch emailSubstitutions;

    @BindView(R.id.casl)
    LDSwitch casl;

    @BindView(R.id.push_notification)
    LDSwitch pushNotification;

    @BindView(R.id.terms_and_conditions)
    LDButton termsAndConditions;

    @BindView(R.id.privacy_policy)
    LDButton privacyPolicy;

    /**
     * Created by the field initializer from the app component, so it already exists when onCreate
     * and onStart run.
     */
    AccountSettingsViewModel viewModel =
            LDApp.getAppComponent().createAccountSettingsViewModel();

    /**
     * Built once in onCreate and shared by both confirmation dialogs. Each show method sets the
     * buttons again before it creates a dialog, so each dialog's buttons match the switch that
     * asked for it.
     */
    private AlertDialog.Builder dialogBuilder;

    /**
     * Each subject emits when the user accepts its dialog. A PublishSubject delivers only to
     * current subscribers, so an accept that happens before anything subscribes is lost.
     */
    private PublishSubject<Unit> emailNotificationCheckAcceptedSubject = PublishSubject.create();
    private PublishSubject<Unit> pushNotificationCheckAcceptedSubject = PublishSubject.create();


    public AccountSettingsViewController(final Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context activity, View view) {
        super.onCreate(activity, view);
        ButterKnife.bind(this, view);

        // In the dialog message, the banner key placeholder in the agreement text is replaced with
        // the display name of the current banner from bannerManager.
        dialogBuilder = new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.casl_notification_check_alert_title))
                .setMessage(StringExtKt.replaceAll(activity.getString(R.string.profile_agreement_2), new Pair<>(activity.getString(R.string.key_banner), activity.getString(bannerManager.getBanner().getDisplayNameResId()))));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes this controller to the view model. The empty consumer means the returned stream
        // is subscribed only for its effects.
        viewModel.init(this)
                .compose(bindOnMainThread(v -> {
                })).subscribe();

        // The state streams move to the main thread before touching the switches. setChecked also
        // fires checkedChanges, so a change made from code flows back through the getter streams
        // below.
        viewModel.caslEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(casl::setChecked)).subscribe();

        viewModel.getPushNotificationEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(pushNotification::setChecked)).subscribe();

        viewModel.textSubstitutionsEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(textSubstitutions::setChecked)).subscribe();

        viewModel.emailSubstitutionsEnabled
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(emailSubstitutions::setChecked)).subscribe();

        // Presents a web view controller for the emitted link's URL and name through the
        // navigation controller, with the default animation.
        viewModel.showCorporatePage
                .compose(bindOnMainThread(link ->
                        ViewControllerUtils.getNavigationViewController(this).present(new WebViewController(getContext(), link.getUrl(), link.getName()), ViewControllerAnimation.Default.INSTANCE, null))).subscribe();

        // Any push notification error opens the general system settings screen.
        viewModel.getPushNotificationError()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(action -> getContext().startActivity(new Intent(Settings.ACTION_SETTINGS)))).subscribe();

        viewModel.getShowCaslModal()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(action -> showEmailNotificationCheckModal()))
                .subscribe();

        viewModel.getShowPushNotificationModal()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindOnMainThread(action -> showPushNotificationCheckModal()))
                .subscribe();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    /**
     * ButterKnife wires this to the location_permissions view. It opens settings through
     * IntentFactory without going through the view model.
     */
    @OnClick(R.id.location_permissions)
    public void locationPermissionsClicked(){
        getContext().startActivity(IntentFactory.settings(getContext()));
    }

    @Override
    public Observable<Boolean> getTextSubstitutionsEnabled() {
        return RxCompoundButton.checkedChanges(textSubstitutions);
    }

    @Override
    public Observable<Boolean> getEmailSubstitutionsEnabled() {
        return RxCompoundButton.checkedChanges(emailSubstitutions);
    }

    @Override
    public Observable<Boolean> getCaslEnabled() {
        return RxCompoundButton.checkedChanges(casl);
    }

    @Override
    public Observable<Boolean> getPushNotificationEnabled() {
        // skipInitialValue drops the emission that checkedChanges makes on subscribe with the
        // current state, so only later toggles reach the view model. The other three switch
        // streams emit their current state first.
        return RxCompoundButton.checkedChanges(pushNotification).skipInitialValue();
    }

    @Override
    public Observable<Unit> getTermsAndConditionsClickedAsObservable() {
        return RxView.clicks(termsAndConditions);
    }

    @Override
    public Observable<Unit> getPrivacyPolicyClickedAsObservable() {
        return RxView.clicks(privacyPolicy);
    }

    @Override
    public Observable<Boolean> getSystemNotificationEnabled() {
        // Observable.just reads areNotificationsEnabled when this method is called, not on each
        // subscription. A stream kept across a visit to system settings therefore keeps the old
        // value.
        return Observable.just(NotificationManagerCompat.from(getContext()).areNotificationsEnabled());
    }

    @Override
    public Observable<Unit> getEmailNotificationCheckAcceptClicked() {
        return emailNotificationCheckAcceptedSubject;
    }

    @Override
    public Observable<Unit> getPushNotificationCheckAcceptClicked() {
        return pushNotificationCheckAcceptedSubject;
    }

    private void showEmailNotificationCheckModal() {
        // Accepting emits on the email subject. Cancelling unchecks the casl switch, which in turn
        // emits false through getCaslEnabled.
        AlertDialog_ExtensionsKt.showPcExpressDialogJava(dialogBuilder
                .setPositiveButton(R.string.casl_notification_check_accept_button, (di, i) -> emailNotificationCheckAcceptedSubject.onNext(Unit.INSTANCE))
                .setNegativeButton(R.string.barbutton_cancel, (di, i) -> casl.setChecked(false)).create());
    }

    private void showPushNotificationCheckModal() {
        // Works like the email dialog, but accepting emits on the push subject and cancelling
        // unchecks the push switch, which emits through getPushNotificationEnabled.
        AlertDialog_ExtensionsKt.showPcExpressDialogJava(dialogBuilder
                .setPositiveButton(R.string.casl_notification_check_accept_button, (di, i) -> pushNotificationCheckAcceptedSubject.onNext(Unit.INSTANCE))
                .setNegativeButton(R.string.barbutton_cancel, (di, i) -> pushNotification.setChecked(false)).create());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_account_settings;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_account_settings_title;
    }
}
