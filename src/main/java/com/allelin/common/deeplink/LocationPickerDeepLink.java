/*
 * Data-less LocationPicker deeplink; create builds one, and the protected constructor allows
 * subclasses.
 */
package com.allelin.common.deeplink;

public class LocationPickerDeepLink extends Deeplink {

    protected LocationPickerDeepLink() {
        super(Type.LocationPicker);
    }

    public static LocationPickerDeepLink create() {
        return new LocationPickerDeepLink();
    }
}
