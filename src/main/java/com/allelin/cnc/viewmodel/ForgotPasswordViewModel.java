/*
 * Checks the email typed into a forgot-password form and, once init runs, provides streams for a
 * form error, a successful reset request and a failed one. The request path calls guest auth, then
 * posts a ForgotPasswordRequest holding the latest email, and its shared response is split by
 * isSuccessful into the success and failure streams. A success also records an analytics page
 * view. All stream fields stay null until init runs.
 */
package com.allelin.cnc.viewmodel;

import android.util.Patterns;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.viewinterfaces.IForgotPasswordView;
import com.allelin.common.analytics.AnalyticsManager;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.ForgotPasswordResponse;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.ForgotPasswordRequest;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class ForgotPasswordViewModel {

  private Observable<Object> forgotPasswordSuccessful;
  private Observable<LDError> forgotPasswordUnsuccessful;
  private Observable<Object> showFormError;
  private Observable<Boolean> emailValid;

  private final CustomerServiceApi.forgotPassword forgotPasswordRequest;
  private final AnalyticsManager analyticsManager;
  private final AuthServiceApi.guestAuth guestAuthRequest;

  @Inject
  public ForgotPasswordViewModel(
      CustomerServiceApi.forgotPassword forgotPasswordRequest,
      AnalyticsManager analyticsManager,
      AuthServiceApi.guestAuth guestAuthRequest
  ) {
    this.forgotPasswordRequest = forgotPasswordRequest;
    this.analyticsManager = analyticsManager;
    this.guestAuthRequest = guestAuthRequest;
  }

  public Observable<Object> getForgotPasswordSuccessful() {
    return forgotPasswordSuccessful;
  }

  public Observable<LDError> getForgotPasswordUnsuccessful() {
    return forgotPasswordUnsuccessful;
  }

  public Observable<Object> getShowFormError() {
    return showFormError;
  }

  public Observable<Boolean> getEmailValid() {
    return emailValid;
  }

  /**
   * Must be called before the getters are read. Clicks are shared so that the three click-driven
   * streams react to one subscription to the view.
   */
  public void init(IForgotPasswordView view) {
    Observable<Unit> clicked = view
        .getForgotPasswordClickedAsObservable()
        .share();

    emailValid = view
        .getEmailAsObservable()
        .map(email -> email.length() != 0 && email.matches(Patterns.EMAIL_ADDRESS.pattern()));

    // Each click samples the current validity once with take(1), and only an invalid result emits
    // the NULL marker that tells the view to show its error.
    showFormError =
        clicked
            .flatMap(__ -> emailValid.take(1))
            .filter(valid -> !valid)
            .map(valid -> com.allelin.common.util.Object.NULL);

    // Takes the first validity value and continues only if it is true. The guest auth response
    // itself is discarded and replaced by the latest email, which goes into the reset request;
    // share() lets the success and failure streams reuse one request.
    Observable<Response<ForgotPasswordResponse>> requestTokenResponse = emailValid
        .take(1)
        .filter(valid -> valid)
        .flatMap(__ -> guestAuthRequest.asObservable())
        .withLatestFrom(view.getEmailAsObservable(), (resp, email) -> email)
        .flatMap(email -> forgotPasswordRequest.asObservable(new ForgotPasswordRequest(email)))
        .share();

    forgotPasswordSuccessful =
        clicked
            .flatMap(__ -> requestTokenResponse)
            .filter(Response::isSuccessful)
            .map(resp -> resp)
            .doOnNext(resp -> {
              // The screen is set before trackPageView so that the page view is recorded under
              // RESET_PASSWORD_EMAIL_SENT.
              analyticsManager.setTemporaryScreen(Analytics.Screen.RESET_PASSWORD_EMAIL_SENT);
              analyticsManager.trackPageView();
            })
            .map(resp -> com.allelin.common.util.Object.NULL);

    // Failed responses pass on their LDError for the view to display.
    forgotPasswordUnsuccessful =
        clicked
            .flatMap(__ -> requestTokenResponse)
            .filter(resp -> !resp.isSuccessful())
            .map(Response::getError);
  }
}
