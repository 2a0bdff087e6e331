/*
 * An AlertDialog that collects an email address and requests a password reset through a view
 * model. The layout is inflated and bound in the constructor, but the view model is wired only
 * when the dialog is shown. At that point it receives the send-button clicks and email text
 * changes as streams, and the dialog subscribes to its four outputs to show a field error, a
 * missing-field alert, an error alert or a confirmation. Each subscription observes on the main
 * thread and ends when the inflated view detaches.
 */
package com.allelin.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.IForgotPasswordView;
import com.allelin.cnc.viewmodel.ForgotPasswordViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.util.ButtonAction;
import com.allelin.common.util.DialogFactory;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import kotlin.Unit;

public class ForgotPasswordDialog extends AlertDialog {

    @Inject
    AnalyticsManager analyticsManager;

    @BindView(R.id.email)
    LDInputView email;
    @BindView(R.id.send_email)
    LDButton sendEmail;

    /**
     * Created from the application component during field initialisation, before any constructor
     * body calls init.
     */
    ForgotPasswordViewModel viewModel = LDApp.getAppComponent().createForgotPasswordViewModel();

    public ForgotPasswordDialog(Context context) {
        super(context);
        init();
    }

    public ForgotPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public ForgotPasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_forgot_password, null, false);
        // Binding must run before setView so the email and sendEmail fields are filled by the time
        // the show listener reads them.
        ButterKnife.bind(this, view);
        setView(view);
        // The listener runs on every show, so showing the dialog again calls viewModel.init again
        // and starts a fresh set of subscriptions.
        setOnShowListener(dialogInterface -> {
            viewModel.init(new IForgotPasswordView() {

                @Override
                public Observable<Unit> getForgotPasswordClickedAsObservable() {
                    return sendEmail.getClickedAsObservable();
                }

                @Override
                public Observable<String> getEmailAsObservable() {
                    return email.getTextChangedAsObservable();
                }
            });

            // false puts the required-field message on the email input; true clears it by passing
            // null.
            viewModel.getEmailValid()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(valid -> email.setError(valid ? null : getContext().getString(R.string.textfield_label_required_field)))
                    .takeUntil(RxView.detaches(view))
                    .subscribe();

            // Each emission opens a new missing-required alert; the emitted value itself is
            // ignored.
            viewModel.getShowFormError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(o -> DialogFactory.missingRequired(getContext()).show())
                    .takeUntil(RxView.detaches(view))
                    .subscribe();

            // The emitted error is handed as is to the error dialog factory.
            viewModel.getForgotPasswordUnsuccessful()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(error -> DialogFactory.error(getContext(), error).show())
                    .takeUntil(RxView.detaches(view))
                    .subscribe();

            // The confirmation inserts the address currently typed in the email field; its OK
            // action dismisses this dialog, and the generic dialog then closes itself too.
            viewModel.getForgotPasswordSuccessful()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(o -> LDGenericDialog.builder(getContext())
                            .title(getContext().getString(R.string.alert_title_reset_password_email_sent))
                            .body(StringReplacementUtils.replaceText(getContext(), R.string.key_emailAddress, email.getText().toString(), R.string.alert_message_reset_password_email_sent))
                            .action(new ButtonAction(getContext().getString(R.string.alert_ok), v -> dismiss()))
                            .build()
                            .show())
                    .takeUntil(RxView.detaches(view))
                    .subscribe();
        });
    }

    /**
     * Bound to the close view in the layout; it closes the dialog without telling the view model.
     */
    @OnClick(R.id.close)
    public void closeClicked() {
        dismiss();
    }
}
