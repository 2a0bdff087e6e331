/*
 * Declares a cart-deletion warning that reports the user's choice as Observable booleans.
 */
package com.allelin.common.ui.utils;

import io.reactivex.Observable;

public interface IAppModeDialogManager {
	Observable<Boolean> showDeleteExistingSnsCartWarning();
}
