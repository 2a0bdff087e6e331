/*
 * Profile editor contract: first name, last name, email, phone number and extension as String
 * streams, a save-changes click stream, and error handling from its parent.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.cnc.viewmodel.IErrorHandler;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IProfileViewController extends IErrorHandler{

	Observable<String> getFirstNameAsObservable();

	Observable<String> getLastNameAsObservable();

	Observable<String> getEmailAsObservable();

	Observable<String> getPhoneNumberAsObservable();

	Observable<String> getPhoneNumberExtensionAsObservable();

	Observable<Unit> getSaveChangesClickedAsObservable();
}
