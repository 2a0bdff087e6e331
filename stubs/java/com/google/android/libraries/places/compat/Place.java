/*
 * Stand-in for com.google.android.libraries.places.compat.Place (Places compat library, no
 * registry serves it).
 */
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface Place extends Freezable<Place> {
    int TYPE_LOCALITY = 1009;
    int TYPE_POLITICAL = 1012;
    int TYPE_POSTAL_CODE = 1015;
    int TYPE_STREET_ADDRESS = 1021;

    String getId();

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();

    List<Integer> getPlaceTypes();
}
