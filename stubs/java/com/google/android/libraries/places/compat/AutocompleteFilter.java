/*
 * Stand-in for com.google.android.libraries.places.compat.AutocompleteFilter (Places compat
 * library, no registry serves it).
 */
package com.google.android.libraries.places.compat;

import java.util.List;

public final class AutocompleteFilter {
    public static final int TYPE_FILTER_NONE = 0;
    public static final int TYPE_FILTER_ADDRESS = 2;
    public static final int TYPE_FILTER_REGIONS = 4;
    public static final int TYPE_FILTER_CITIES = 5;
    public static final int TYPE_FILTER_ESTABLISHMENT = 34;
    public static final int TYPE_FILTER_GEOCODE = 1007;

    private final String country;
    private final int typeFilter;

    private AutocompleteFilter(String country, int typeFilter) {
        this.country = country;
        this.typeFilter = typeFilter;
    }

    public String getCountry() {
        return country;
    }

    public int getTypeFilter() {
        return typeFilter;
    }

    /** Whether a place with this country and these types passes the filter. */
    boolean accepts(String placeCountry, List<Integer> types) {
        if (country != null && !country.equalsIgnoreCase(placeCountry)) {
            return false;
        }
        switch (typeFilter) {
            case TYPE_FILTER_CITIES:
                return types.contains(Place.TYPE_LOCALITY);
            case TYPE_FILTER_ADDRESS:
            case TYPE_FILTER_ESTABLISHMENT:
                return types.contains(Place.TYPE_STREET_ADDRESS);
            default:
                // Geocode and regions take any locality, region or postal code.
                return true;
        }
    }

    public static final class Builder {
        private String country;
        private int typeFilter = TYPE_FILTER_NONE;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country, typeFilter);
        }
    }
}
