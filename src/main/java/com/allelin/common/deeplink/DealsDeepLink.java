/*
 * Deeplink for deals screens whose type must be one of Deeplink.getDealsTypes; create rejects any
 * other type with IllegalArgumentException, and the private constructor leaves create as the only
 * way to build one.
 */
package com.allelin.common.deeplink;

public class DealsDeepLink extends Deeplink {
    private DealsDeepLink(Type type) {
        super(type);
    }

    /**
     * @param type Specify this deeplink type in the Deeplink.DealsTypes enumset
     */
    public static DealsDeepLink create(Type type) {
        // A null type also fails here, because the EnumSet does not contain null.
        if (!Deeplink.getDealsTypes().contains(type)) {
            throw new IllegalArgumentException(
                    "DealsDeepLink must be initialized with a Deeplink Type that is in the DealsTypes enumSet");
        }
        return new DealsDeepLink(type);
    }

}
