/*
 * Signs a user in by one of three routes (user name and password, an auth code from a JWT
 * response, or a PCID token pair) and then loads the session data in order: navigation info, then
 * customer details, then the cart together with a refresh of the online cart repository. Each step
 * runs only if the previous Response was successful. Otherwise that failed Response is emitted in
 * place of the final one. A password-policy violation on auth-code login is also pushed to a
 * subject that callers read through getNeedsPasswordUpdate().
 */
package com.allelin.common.api.managers;

import com.allelin.cnc.viewmodel.UpdatePasswordViewModel;
import com.allelin.common.api.AuthServiceApi;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.JwtAuthResponse;
import com.allelin.common.api.LoyaltyServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.api.models.UpdatePcoUserAccessDetailsRequest;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Auth;
import com.allelin.onlinecart.IOnlineCartRepository;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class AuthManager {
  private final AuthServiceApi.auth auth;
  private final AuthServiceApi.authCode authCode;
  private final CustomerServiceApi.getCustomerDetails customerDetails;
  private final LoyaltyServiceApi.updatePcoWithUserAccessDetails updatePcoWithUserAccessDetails;
  private final SiteInfoServiceApi.getNavigationInfo navigationInfo;
  private final CartServiceApi.getCart cart;
  private final IOnlineCartRepository cartRepository;
  private final AppInfoRepository appInfoRepository;
  private final LDDatabase db;
  /**
   * A PublishSubject, so a password update request reaches only observers already subscribed when
   * loginWithAuth emits it.
   */
  PublishSubject<UpdatePasswordViewModel.UpdatePasswordConstructorModel> needsPasswordUpdate = PublishSubject.create();

  @Inject
  public AuthManager(AuthServiceApi.auth auth,
                     AuthServiceApi.authCode authCode,
                     CustomerServiceApi.getCustomerDetails customerDetails,
                     LoyaltyServiceApi.updatePcoWithUserAccessDetails updatePcoWithUserAccessDetails,
                     SiteInfoServiceApi.getNavigationInfo navigationInfo,
                     CartServiceApi.getCart cart,
                     AppInfoRepository appInfoRepository,
                     LDDatabase db,
                     IOnlineCartRepository cartRepository) {
    this.auth = auth;
    this.authCode = authCode;
    this.customerDetails = customerDetails;
    this.updatePcoWithUserAccessDetails = updatePcoWithUserAccessDetails;
    this.navigationInfo = navigationInfo;
    this.cart = cart;
    this.appInfoRepository = appInfoRepository;
    this.db = db;
    this.cartRepository = cartRepository;
  }

  /**
   * setup() runs only for a successful auth response; a failure is emitted as it is.
   */
  public Observable<Response> login(String userName, String password) {
    return auth.asObservable(userName, password)
      .flatMap(response -> response.isSuccessful() ? setup() : Observable.just(response));
  }

  /**
   * Worked case: if navigation info fails, its Response skips the customer call. It also passes
   * through the second flatMap, because isSuccessful is false there too, so the caller receives
   * the navigation failure.
   */
  public Observable<Response> setup(){
    // combineLatest emits only after both the cart call and the repository refresh have emitted,
    // and again whenever either emits later. The repository value is dropped and the cart Response
    // is returned.
    return  navigationInfo.asObservable()
      .flatMap(navResponse -> navResponse.isSuccessful() ?
        customerDetails.asObservable(false) : Observable.just(navResponse))
      .flatMap(customerResponse ->customerResponse.isSuccessful() ?
        Observable.combineLatest(
          cart.asObservable(),
          cartRepository.refresh(),
          ((cartResponse, cart) -> cartResponse)) : Observable.just(customerResponse));
  }

  public Observable<Response> loginWithAuth(JwtAuthResponse auth, String password) {
    // The banner identifier is read first because the auth-code call needs it. The update-password
    // flag is sent as 1 or 0.
    return appInfoRepository.getCurrentBannerInfoAsObservable()
      .flatMap(bannerInfo -> authCode.asObservable(auth.getAuthCode(), password, auth.getShouldUpdatePassword() ? 1 : 0, bannerInfo.getIdentifier()))
      .doOnNext(response -> {
        // A password-policy violation arrives as a successful Response that still carries an
        // error. This check runs before the flatMap below, which starts setup() for that Response
        // as well.
        if (response.isSuccessful() && response.getError() != null && LDError.ApiErrorClass.PASSWORD_POLICY_VIOLATION == response.getError().getErrorClass()) {
          UpdatePasswordViewModel.UpdatePasswordConstructorModel updatePasswordModel = new UpdatePasswordViewModel.UpdatePasswordConstructorModel();
          updatePasswordModel.setEmail(auth.getEmail());
          updatePasswordModel.setUpdatePasswordToken(response.getError().getUpdatePasswordToken());
          needsPasswordUpdate.onNext(updatePasswordModel);
        }
      })
      .flatMap(response -> {
        if (response.isSuccessful()) {
          return setup();
        } else {
          return Observable.just(response);
        }
      });
  }

  public Observable<Response> loginWithPCID(String encodedAuthToken, String refreshToken, String pcoId){
    // The caller passes the id token as refreshToken (see Auth.withRefreshToken), and
    // setupPcidSession sends it as the id token of the access-details update.
    return Observable.just(Auth.withRefreshToken(refreshToken, encodedAuthToken, pcoId))
      .doOnNext(auth ->db.getAuthManager().insert(auth))
      .switchMap(response -> setupPcidSession(refreshToken));
  }

  /**
   * The argument is sent as the id of the access-details request. If a newer access-details
   * Response arrives, switchMap drops the session loading started for the earlier one. The loading
   * steps match setup().
   */
  public Observable<Response> setupPcidSession(String pcoId){
    return  updatePcoWithUserAccessDetails.asObservable(new UpdatePcoUserAccessDetailsRequest(pcoId))
      .switchMap(response ->{
        if(!response.isSuccessful()){
          return Observable.just(response);
        }
        return navigationInfo.asObservable()
          .flatMap(navResponse -> navResponse.isSuccessful() ?
            customerDetails.asObservable(false) : Observable.just(navResponse))
          .flatMap(customerResponse ->customerResponse.isSuccessful() ?
            Observable.combineLatest(
              cart.asObservable(),
              cartRepository.refresh(),
              ((cartResponse, cart) -> cartResponse)) : Observable.just(customerResponse));
      });
  }

  public Observable<UpdatePasswordViewModel.UpdatePasswordConstructorModel> getNeedsPasswordUpdate(){
    // hide() keeps callers from casting back to the subject and pushing values into it.
    return needsPasswordUpdate.hide();
  }
}
