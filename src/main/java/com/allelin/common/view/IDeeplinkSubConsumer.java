package com.allelin.common.view;

import com.allelin.common.deeplink.Deeplink;

import java.util.Set;

/**
 * A screen that keeps a pending deeplink for one of its children, hands it on, and can drop it.
 */
public interface IDeeplinkSubConsumer {

    void setChildDeeplink(Deeplink deeplink);

    void clearChildDeeplink();

    void handleAndClearDeeplink();

    Set<Deeplink.Type> getChildDeeplinkTypes();
}
