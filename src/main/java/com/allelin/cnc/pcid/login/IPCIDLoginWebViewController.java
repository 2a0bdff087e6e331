/*
 * Contract a login view model uses to start token requests and to hear refresh requests.
 */
package com.allelin.cnc.pcid.login;

import ca.allelin.pcid.login.rxjava2.RxPCIDClient;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IPCIDLoginWebViewController {
    void refreshWithClientAndScope(RxPCIDClient client, String scope);

    Observable<Unit> getRefreshAsObservable();
}
