/*
 * Provides a shared stream of CDAClient instances that is driven by the contentful_preview_enabled
 * preference. Each value the preference emits produces a newly built client configured from the
 * BuildConfig token and space.
 */
package com.allelin.common.di.modules.api;

import com.contentful.java.cda.CDAClient;
import com.allelin.cnc.BuildConfig;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.StringUtils;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Singleton;

@dagger.Module
public class ContentfulModule {

  @Provides
  @Singleton
  Observable<CDAClient> provideContentfulClient(final LDRxPreferences prefs) {
    // Values are moved to the computation scheduler before map, so client building does not run on
    // the thread where the preference emits.
    return prefs
        .getBoolean("contentful_preview_enabled")
        .observeOn(Schedulers.computation())
        .map(
            t ->
                CDAClient.builder()
                    .setToken(
                        StringUtils.convertIntArrayToString(BuildConfig.CONTENTFUL_API_KEY))
                    .setSpace(StringUtils.convertIntArrayToString(BuildConfig.CONTENTFUL_SPACE))
                    .build());
  }
}
