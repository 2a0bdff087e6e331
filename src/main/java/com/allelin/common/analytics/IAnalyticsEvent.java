/*
 * Defines how analytics values are written. Implementers supply the storage methods (setGlobal,
 * setTemporary, removeGlobal) and converters that turn each Analytics enum into its string. The
 * default methods build on these: each one converts an enum with the matching from* method and
 * stores the result under a fixed GlobalKey. Global values are kept under GlobalKey, while
 * temporary ones go under TempKey or a plain string key.
 */
package com.allelin.common.analytics;

import androidx.core.util.Pair;

import com.allelin.analytics.Analytics;

public interface IAnalyticsEvent {

    void removeGlobal(Analytics.GlobalKey key);

    void setGlobal(Analytics.GlobalKey key, Object value);

    void setTemporary(Analytics.TempKey key, Object value);

    void setTemporaryWithStringKey(String key, Object value);

    String fromAction(Analytics.Action screen);

    String fromCartStatus(Analytics.CartStatus cartStatus);

    String fromScreen(Analytics.Screen screen);

    String fromGlobalKey(Analytics.GlobalKey globalKey);

    String fromTempKey(Analytics.TempKey tempKey);

    String fromLanguage(Analytics.Language language);

    String fromUserStatus(Analytics.UserStatus userStatus);

    String fromPcOptimumStatus(Analytics.PcOptimumStatus pcOptimumStatus);

    String fromPageTemplate(Analytics.PageTemplate pageTemplate);

    String fromPcInsidersStatus(Analytics.PcInsidersStatus pcinsidersStatus);

    String fromDeviceExperience(Analytics.DeviceExperience deviceExperience);

    default void language(Analytics.Language language) {
        // The language is converted to its string with fromLanguage before being stored globally.
        setGlobal(Analytics.GlobalKey.Language, fromLanguage(language));
    }

    default void setGlobalPair(Pair<Analytics.GlobalKey, Object> pair) {
        // The pair must be non-null, and its first element becomes the key while its second
        // becomes the value.
        setGlobal(pair.first, pair.second);
    }

    default void setCustomPair(Pair<Analytics.TempKey, Object> pair) {
        // A TempKey pair is routed to temporary storage, not global.
        setTemporary(pair.first, pair.second);
    }

    default void setCustomPairWithStringKey(Pair<String, Object> pair) {
        setTemporaryWithStringKey(pair.first, pair.second);
    }

    default void pickupTimeslot(Object timeslot) {
        // The timeslot is stored as given, without going through any from* converter.
        setGlobal(Analytics.GlobalKey.Timeslot, timeslot);
    }

    default void userStatus(Analytics.UserStatus screen) {
        // The parameter is a user status despite its name; it is converted with fromUserStatus.
        setGlobal(Analytics.GlobalKey.UserStatus, fromUserStatus(screen));
    }

    default void pcoptimum(Analytics.PcOptimumStatus pcOptimumStatus) {
        setGlobal(Analytics.GlobalKey.PcOptimum, fromPcOptimumStatus(pcOptimumStatus));
    }

    default void pageTemplate(Analytics.PageTemplate pageTemplate) {
        setGlobal(Analytics.GlobalKey.PageTemplate, fromPageTemplate(pageTemplate));
    }

    default void pcInsidersStatus(Analytics.PcInsidersStatus pcinsidersStatus) {
        setGlobal(Analytics.GlobalKey.PcInsiders, fromPcInsidersStatus(pcinsidersStatus));
    }

    default void deviceExperience(Analytics.DeviceExperience deviceExperience) {
        setGlobal(Analytics.GlobalKey.DeviceExperience, fromDeviceExperience(deviceExperience));
    }

}
