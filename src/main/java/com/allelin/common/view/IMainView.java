/*
 * Main views consume deeplinks through IDeeplinkConsumer's default methods and add nothing.
 */
package com.allelin.common.view;

public interface IMainView extends IDeeplinkConsumer {
}
