/*
 * Data-less Search deeplink, built only through create, which returns it typed as Deeplink.
 */
package com.allelin.common.deeplink;

public class SearchDeeplink extends Deeplink {

    private SearchDeeplink() {
        super(Type.Search);
    }

    public static Deeplink create() {
        return new SearchDeeplink();
    }
}
