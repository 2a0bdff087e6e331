/*
 * Renders map markers for clustering. Single items reuse the icon already set in their own
 * MarkerOptions, and clusters get a text badge that an IconGenerator draws over the ic_cluster
 * drawable. Cluster icons are cached by the bucket from getBucket, so each bucket's bitmap is
 * built once per renderer and then reused. The constructor sets up the generator's square text
 * view, style and background before any rendering happens.
 */
package com.allelin.cnc;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;

public class GMapMarkerClusterRender extends DefaultClusterRenderer<GMapMarkerItem> {

    /**
     * Cache of cluster icons keyed by bucket value. It gains at most one entry per distinct bucket
     * and is never cleared.
     */
    private SparseArray<BitmapDescriptor> mIcons = new SparseArray<>();

    private IconGenerator mIconGenerator;

    public GMapMarkerClusterRender(final Context context, final GoogleMap map, final ClusterManager<GMapMarkerItem> clusterManager) {
        super(context, map, clusterManager);
        mIconGenerator = new IconGenerator(context);
        // The view gets the id amu_text so the generator can find the text view it writes cluster
        // labels into.
        mIconGenerator.setContentView(makeSquareTextView(context));
        mIconGenerator.setTextAppearance(R.style.clusterIcon_TextAppearance);

        mIconGenerator.setBackground(context.getDrawable(R.drawable.ic_cluster));
    }

    private SquareTextView makeSquareTextView(final Context context) {
        final SquareTextView squareTextView = new SquareTextView(context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        squareTextView.setLayoutParams(layoutParams);
        squareTextView.setId(R.id.amu_text);
        // The padding dimension is cut down to whole pixels and applied equally on all four sides.
        final int padding = (int) context.getResources().getDimension(R.dimen.cluster_icon_padding);
        squareTextView.setPadding(padding, padding, padding, padding);
        return squareTextView;
    }

    @Override
    protected void onBeforeClusterItemRendered(final GMapMarkerItem item, final MarkerOptions markerOptions) {
        // No new bitmap is made here. The item's prepared icon is copied, so resizing done
        // elsewhere on the live marker is not repeated on re-render.
        markerOptions.icon(item.getMarkerOptions().getIcon());
    }

    @Override
    protected void onBeforeClusterRendered(final Cluster<GMapMarkerItem> cluster, final MarkerOptions markerOptions) {
        final int bucket = getBucket(cluster);
        BitmapDescriptor descriptor = mIcons.get(bucket);
        if (descriptor == null) {
            // The label comes from the bucket, not the exact cluster size. Clusters in the same
            // bucket therefore look the same and can share one cached descriptor.
            descriptor = BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(getClusterText(bucket)));
            mIcons.put(bucket, descriptor);
        }

        markerOptions.icon(descriptor);
    }
}
