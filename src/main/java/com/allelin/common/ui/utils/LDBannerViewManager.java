/*
 * Keeps a set of bound widgets styled with the latest banner UI config. bind adds a widget, styles
 * it at once from the cached config, and follows attach and detach to add it to or drop it from
 * the set. init subscribes to config updates: it always refreshes the cache, but it restyles the
 * set on the main thread only when the lock flag paired by filterWithLatestFrom is false.
 */
package com.allelin.common.ui.utils;

import android.view.View;

import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.AppUIStateLock;
import com.allelin.common.util.LDTranformers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Set;

public class LDBannerViewManager<T extends View, R extends ILDWidget> {

	/**
	 * Seeded synchronously from the current banner, so bind can style widgets before init's stream
	 * emits anything.
	 */
	private IUiConfig cachedConfig = LDApp.getAppComponent().getBannerManager().getBanner().getUiConfig();
	private Set<R> visibleWidgets = new HashSet<>();
	private AppUIStateLock appUIStateLock = LDApp.getAppComponent().getAppUIStateLock();

	public IUiConfig getCachedConfig() {
		return cachedConfig;
	}

	public void init() {
		LDApp.getAppComponent().getBannerManager().getUiConfig()
			.doOnNext(config -> cachedConfig = config)
			.compose(LDTranformers.filterWithLatestFrom(appUIStateLock.isLockNeeded(), (config, isLockNeeded) -> !isLockNeeded))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(config -> {
				for(ILDWidget ldWidget : visibleWidgets) {
					ldWidget.applyStyling(config);
				}
			})
			.subscribe();
	}

	public void bind(T view, R ldWidget) {
		visibleWidgets.add(ldWidget);
		ldWidget.applyStyling(cachedConfig);
		// Reattaching a view re-adds its widget and reapplies the cached config, which may have
		// changed while the view was detached.
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				visibleWidgets.add(ldWidget);
				ldWidget.applyStyling(cachedConfig);
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				visibleWidgets.remove(ldWidget);
			}
		});
	}

}
