package com.allelin.common.ui;

import android.content.pm.PackageManager;

import com.allelin.common.Banner;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.FenrolorConfiguration;

import io.reactivex.Observable;

/**
 * Read and observe the active banner, and decide how the user may switch to another one.
 */
public interface IBannerManager {
    enum Switchability {
        /** the selected banner cannot be switched to */
        NONE,
        /** the selected banner is the same as the current one */
        LOCATION,
        /** the selected banner is allowed in-app, and switchable */
        IN_APP,
        /** the selected banner has a mobile deep-link installed */
        DEEP_LINK,
        /** the selected banner points to an app in the store */
        APP_STORE,
        /** the selected banner redirects to a web view */
        WEB
    }

    void setBanner(Banner banner);
    Banner getBanner();
    Observable<IUiConfig> getUiConfig();
    Observable<Banner> getBannerAsObservable();
    String getBaseSiteId();
    String getWebUrl(Banner banner);
    FenrolorConfiguration getFenrolorFlyerConfiguration();
    Observable<FenrolorConfiguration> getFenrolorFlyerConfigurationAsObservable();
    String defaultStoreId();
    Switchability getSwitchability(PackageManager packageManager, String code, Banner currentBanner, AppInfo appInfo);
}
