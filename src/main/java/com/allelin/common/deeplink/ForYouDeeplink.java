/*
 * Deeplink for for-you screens whose type must be in Deeplink.getForYouTypes; create throws
 * IllegalArgumentException otherwise, including for a null type, and is the only way to build one.
 */
package com.allelin.common.deeplink;

public class ForYouDeeplink extends Deeplink {
    private ForYouDeeplink(Type type) {
        super(type);
    }

    /**
     * @param type Specify this deeplink type in the ForYouTypes enumset
     */
    public static ForYouDeeplink create(Type type) {
        if (!Deeplink.getForYouTypes().contains(type)) {
            throw new IllegalArgumentException(
                    "ForYouDeeplink must be initialized with a Deeplink Type that is in the ForYouTypes enumSet");
        }
        return new ForYouDeeplink(type);
    }
}
