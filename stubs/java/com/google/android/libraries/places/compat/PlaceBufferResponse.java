/*
 * Stand-in for com.google.android.libraries.places.compat.PlaceBufferResponse (Places compat
 * library, no registry serves it).
 */
package com.google.android.libraries.places.compat;

import java.util.List;

public class PlaceBufferResponse extends ListDataBuffer<Place> {

    PlaceBufferResponse(List<? extends Place> places) {
        super(places);
    }
}
