/*
 * Launcher that also exposes the Android context and navigation controller used to build and
 * present its screens.
 */
package com.allelin.pcx.navigation

import android.content.Context
import com.allelin.coordinator.Launcher
import com.allelin.coordinator.NavigationEvent
import teldara.viewcontroller.navigation.INavigationViewController

interface KontrollaLauncher<T : NavigationEvent> : Launcher<T> {
    val navigationContext: Context
    val navigationController: INavigationViewController
}
