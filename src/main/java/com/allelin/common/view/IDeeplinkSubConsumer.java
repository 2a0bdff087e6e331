package com.allelin.common.view;

/**
 * A screen that keeps a pending deeplink for one of its children and can drop it.
 */
public interface IDeeplinkSubConsumer {

    void clearChildDeeplink();
}
