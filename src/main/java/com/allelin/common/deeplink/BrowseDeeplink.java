/*
 * Data-less deeplink of type Browse, built only through create.
 */
package com.allelin.common.deeplink;

public class BrowseDeeplink extends Deeplink {

    private BrowseDeeplink(){
        super(Type.Browse);
    }

    public static BrowseDeeplink create() {
        return new BrowseDeeplink();
    }
}
