/*
 * Part of the Places compat stand-in: the places its GeoDataClient knows, each with an id, a name,
 * an address line, coordinates and place types. Queries are matched against these.
 */
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class PlaceCatalog {

    static final List<Entry> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Entry("place-toronto", "Toronto", "ON, Canada", "CA", 43.6532, -79.3832, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-ottawa", "Ottawa", "ON, Canada", "CA", 45.4215, -75.6972, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-mississauga", "Mississauga", "ON, Canada", "CA", 43.5890, -79.6441, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-hamilton", "Hamilton", "ON, Canada", "CA", 43.2557, -79.8711, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-montreal", "Montreal", "QC, Canada", "CA", 45.5019, -73.5674, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-quebec", "Quebec City", "QC, Canada", "CA", 46.8139, -71.2080, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-halifax", "Halifax", "NS, Canada", "CA", 44.6488, -63.5752, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-winnipeg", "Winnipeg", "MB, Canada", "CA", 49.8951, -97.1384, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-calgary", "Calgary", "AB, Canada", "CA", 51.0447, -114.0719, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-edmonton", "Edmonton", "AB, Canada", "CA", 53.5461, -113.4938, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-vancouver", "Vancouver", "BC, Canada", "CA", 49.2827, -123.1207, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-victoria", "Victoria", "BC, Canada", "CA", 48.4284, -123.3656, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL),
            new Entry("place-m5v", "M5V", "Toronto, ON, Canada", "CA", 43.6426, -79.3871, Place.TYPE_POSTAL_CODE),
            new Entry("place-buffalo", "Buffalo", "NY, USA", "US", 42.8864, -78.8784, Place.TYPE_LOCALITY, Place.TYPE_POLITICAL)
    ));

    private PlaceCatalog() {
    }

    static final class Entry implements Place {
        final String id;
        final String name;
        final String address;
        final String country;
        final LatLng latLng;
        final List<Integer> types;

        Entry(String id, String name, String address, String country, double lat, double lng, Integer... types) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.country = country;
            this.latLng = new LatLng(lat, lng);
            this.types = Collections.unmodifiableList(Arrays.asList(types));
        }

        /** True when every word of the query starts a word of the name or address. */
        boolean matches(String query) {
            String haystack = (name + " " + address).toLowerCase();
            for (String word : query.toLowerCase().trim().split("[\\s,]+")) {
                if (word.isEmpty()) {
                    continue;
                }
                if (!(" " + haystack.replace(',', ' ')).contains(" " + word)) {
                    return false;
                }
            }
            return !query.trim().isEmpty();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public CharSequence getName() {
            return name;
        }

        @Override
        public CharSequence getAddress() {
            return name + ", " + address;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        @Override
        public List<Integer> getPlaceTypes() {
            return types;
        }

        AutocompletePrediction asPrediction() {
            return new Prediction();
        }

        @Override
        public Entry freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    
        private final class Prediction implements AutocompletePrediction {

            @Override
            public String getPlaceId() {
                return id;
            }

            @Override
            public CharSequence getPrimaryText(CharacterStyle matchStyle) {
                return name;
            }

            @Override
            public CharSequence getSecondaryText(CharacterStyle matchStyle) {
                return address;
            }

            @Override
            public CharSequence getFullText(CharacterStyle matchStyle) {
                return name + ", " + address;
            }

            @Override
            public List<Integer> getPlaceTypes() {
                return types;
            }

            @Override
            public AutocompletePrediction freeze() {
                return this;
            }

            @Override
            public boolean isDataValid() {
                return true;
            }
        }
    }
}
