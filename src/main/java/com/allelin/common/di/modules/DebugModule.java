/*
 * Provides an unscoped DebugProductTileLocationsViewModel built around the flag manager, so each
 * injection receives a new view model.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.viewcontroller.debug.DebugProductTileLocationsViewModel;
import com.allelin.common.util.IFlagManager;

import dagger.Provides;

@dagger.Module
public class DebugModule {

    @Provides
    public DebugProductTileLocationsViewModel provideProductTileLocationsDebugViewModel(
            IFlagManager flagManager
    ) {
        return new DebugProductTileLocationsViewModel(flagManager);
    }
}
