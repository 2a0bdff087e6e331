/*
 * Data-less deeplink of type PcoEnroll, returned by create.
 */
package com.allelin.common.deeplink;

public class PcoEnrollDeeplink extends Deeplink {

    protected PcoEnrollDeeplink() {
        super(Type.PcoEnroll);
    }

    public static PcoEnrollDeeplink create() {
        return new PcoEnrollDeeplink();
    }
}
