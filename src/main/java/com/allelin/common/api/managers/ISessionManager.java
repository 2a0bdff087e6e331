/*
 * Declares a single method that exposes the session state as an observable stream.
 */
package com.allelin.common.api.managers;

import io.reactivex.Observable;

interface ISessionManager {
    Observable<SessionManager.SessionState> getSessionStateAsObservable();
}
