/*
 * Backs a global error screen. After init, dismiss emits a NULL marker for each accepted try-again
 * click, and supportEmail maps every banner from the banner manager to its support email accessor.
 * Both fields stay null until init runs.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cnc.viewinterfaces.IGlobalErrorViewController;
import com.allelin.common.Banner;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.ui.IBannerManager;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GlobalErrorViewModel {

  private final SessionManager sessionManager;

  private final IBannerManager bannerManager;

  private Observable<Object> dismiss;

  private Observable<StringResourceAccessor> supportEmail;

  @Inject
  public GlobalErrorViewModel(SessionManager sessionManager, IBannerManager bannerManager) {
    this.sessionManager = sessionManager;
    this.bannerManager = bannerManager;
  }

  public Observable<Object> getDismiss() {
    return dismiss;
  }

  public Observable<StringResourceAccessor> getSupportEmail() {
    return supportEmail;
  }

  public void init(IGlobalErrorViewController view) {
    // Try-again dismisses only if the latest session state seen is not OFFLINE; a click before that
    // state arrives is dropped.
    dismiss =
        view
            .getTryAgainClickedAsObservable()
            .withLatestFrom(sessionManager.getSessionStateAsObservable(), (unit, sessionState) -> sessionState)
            .filter(sessionState -> sessionState != SessionManager.SessionState.OFFLINE)
            .map(sessionState -> com.allelin.common.util.Object.NULL);

    // Emits again each time the banner manager emits a banner, so the support email shown follows
    // banner updates.
    supportEmail = bannerManager.getBannerAsObservable().map(Banner::getSupportEmail);
  }
}
