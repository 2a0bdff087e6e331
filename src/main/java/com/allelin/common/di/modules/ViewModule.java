/*
 * Provides a singleton-scoped GlobalLoadingSpinner, built through its constructor from the
 * injected Context.
 */
package com.allelin.common.di.modules;

import android.content.Context;

import com.allelin.common.view.GlobalLoadingSpinner;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ViewModule {
    @Singleton
    @Provides
    GlobalLoadingSpinner provideGlobalLoadingSpinner(Context context) {
        return new GlobalLoadingSpinner(context);
    }
}
