/*
 * Exposes a stream that asks the view to open a debug menu when the screen is tapped with two
 * fingers. init must run before getShowDebugMenu, which returns null until then.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cnc.viewinterfaces.IMainNavigationViewController;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.util.IMotionEvent;
import com.allelin.common.util.LDTranformers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainNavigationViewModel {

    private static final int REQUIRED_MULTI_TOUCH_FOR_DEBUG_MENU = 2;
    private Observable<Object> showDebugMenu;
    private final ApiValuesManager apiValuesManager;

    @Inject
    public MainNavigationViewModel(ApiValuesManager apiValuesManager) {
        this.apiValuesManager = apiValuesManager;
    }

    public Observable<Object> getShowDebugMenu() {
        return showDebugMenu;
    }


    public void init(IMainNavigationViewController controller) {
        // Taps pass through the filterWithLatestFrom step on getCanAccessRuntimeSelection, and
        // only taps with exactly two pointers continue. The debounce collapses a burst: two-finger
        // taps 100 ms apart emit once, 200 ms after the last.
        showDebugMenu = controller.getScreenTapGestureDidInitiate()
                .compose(LDTranformers.filterWithLatestFrom(apiValuesManager.getCanAccessRuntimeSelection()))
                .map(IMotionEvent::getPointerCount)
                .filter((count) -> count == REQUIRED_MULTI_TOUCH_FOR_DEBUG_MENU)
                .map((count) -> count)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map((count) -> com.allelin.common.util.Object.NULL);
    }
}
