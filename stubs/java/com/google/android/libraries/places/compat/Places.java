/*
 * Stand-in for the Places SDK compatibility library, com.google.android.libraries.places.compat.Places
 * (no registry serves it). The GeoDataClient it hands out answers from the small list of places in
 * PlaceCatalog instead of calling Google's service.
 */
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient(PlaceCatalog.PLACES);
    }
}
