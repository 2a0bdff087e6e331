/*
 * Exposes an API selection screen that also supplies a context: selection changes as model
 * objects, custom base URL text as CharSequence, and save clicks as Unit signals.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.cnc.viewmodel.ApiSelectionViewModel;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IApiSelectionViewController extends IContextProvider {
    Observable<ApiSelectionViewModel.ApiSelectionModel> getSelectionChangeAsObservable();
    Observable<CharSequence> getCustomBaseUrlAsObservable();
    Observable<Unit> getSaveAsObservable();
}
