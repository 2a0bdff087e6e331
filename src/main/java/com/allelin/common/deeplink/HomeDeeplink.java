/*
 * Data-less deeplink of type HOME, built through create.
 */
package com.allelin.common.deeplink;

public class HomeDeeplink extends Deeplink {

    protected HomeDeeplink() {
        super(Type.HOME);
    }

    public static HomeDeeplink create() {
        return new HomeDeeplink();
    }
}
