/*
 * Default access to the banner manager's UI-config stream, taken from the app component on each
 * call.
 */
package com.allelin.cnc.viewcontroller;

import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.configs.IUiConfig;

import io.reactivex.Observable;

public interface IUIConfigViewController {

    default Observable<IUiConfig> getUIConfigAsObservable() {
        return LDApp.getAppComponent().getBannerManager().getUiConfig();
    }
}
