/*
 * Wraps a prepared MarkerOptions as a cluster item, along with a tag used for lookups and click
 * reporting and the drawable resource id used to redraw the icon at another size. The position is
 * read from the options once, at construction. Title and snippet are always null.
 */
package com.allelin.cnc;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;

public class GMapMarkerItem implements ClusterItem {
    private LatLng mPosition;
    private MarkerOptions markerOptions;
    private String tag;
    private int resourceId;

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public String getTag() {
        return tag;
    }

    public int getResourceId() { return resourceId; }


    public GMapMarkerItem(final MarkerOptions markerOptions, final String tag, final int resourceId) {
        this.markerOptions = markerOptions;
        this.tag = tag;
        this.resourceId = resourceId;
        // markerOptions must be non-null and should already have a position. A later change to the
        // options' position is not seen by the clusterer.
        this.mPosition = markerOptions.getPosition();
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
