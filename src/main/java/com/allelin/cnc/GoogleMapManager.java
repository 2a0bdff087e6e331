/*
 * Drives a Google map of pickup locations through a ClusterManager. onMapReady stores the map,
 * creates the cluster manager with the custom renderer, and routes the map's marker clicks and
 * camera-idle events through it. Callers turn PickupLocation lists into items with
 * setStoreLocationsMarkers and pass them to addMarkerItemsToCluster. Single-item clicks reach the
 * GoogleMapListener by tag, and cluster clicks zoom the camera to fit the cluster. Camera target
 * and zoom go out on two subjects at map ready and when a gesture starts a move. Methods that
 * touch the cluster manager or renderer need onMapReady to have run first.
 */
package com.allelin.cnc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.util.LDList;
import com.allelin.common.util.LDUtilities;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapManager implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraMoveStartedListener {
    public static final int LANDMASS_ZOOM_LEVEL = 5;
    public static final int CITY_ZOOM_LEVEL = 10;
    public static final int STREETS_ZOOM_LEVEL = 15;
    /**
     * Holds the visibility last applied by toggleMarkersVisibility. It starts false even though
     * rendered markers show, so the first gesture at zoom 3 or more runs a toggle that sets them
     * visible.
     */
    private boolean markersVisible;


    private Context mContext;

    /**
     * Emits 6 when the map is ready, then the camera zoom each time a gesture starts. As a
     * PublishSubject it gives late subscribers no earlier values.
     */
    private PublishSubject<Float> mapZoomChangeAsObservable = PublishSubject.create();

    private GMapMarkerClusterRender markersRender;
    private GoogleMap mMapView;
    private Marker currentLocationMarker;
    private GoogleMapListener mMapListener;
    /**
     * The last non-empty list given to addMarkerItemsToCluster. It is null until then, and the tag
     * lookup and visibility toggling read it.
     */
    private List<GMapMarkerItem> markerItems;
    /**
     * The item most recently resized by changeMarkerSize, whether it was scaled up or down.
     */
    private GMapMarkerItem lastSelectedMarkerItem;
    private ClusterManager<GMapMarkerItem> mClusterManager;


    /**
     * Emits the default location on map ready, then the camera target when a gesture starts.
     */
    private PublishSubject<LatLng> currentMapTargetAsObservable = PublishSubject.create();


    private LatLng defaultLocation;


    public PublishSubject<Float> getMapZoomChangeAsObservable() {
        return mapZoomChangeAsObservable;
    }

    public GoogleMapManager(Context context, GoogleMapListener googleMapListener, LatLng initialMapLocation) {
        mContext = context;
        mMapListener = googleMapListener;
        this.defaultLocation = initialMapLocation;
    }

    public PublishSubject<LatLng> getCurrentMapTargetAsObservable() {
        return currentMapTargetAsObservable;
    }

    /*
        Move map camera to specified LatLng
    */
    public void moveMapCameraToLocation(LatLng location, float zoomLevel) {
        // Does nothing before onMapReady or when no location is given. animateCamera moves
        // smoothly instead of jumping.
        if (mMapView == null || location == null) return;

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(location).zoom(zoomLevel).build();

        mMapView.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * locations must be non-null. An empty list does nothing. One point is centred at the given
     * zoom, because bounds of a single point have no extent. Two or more points are fitted with
     * padding.
     */
    public void moveMapCameraToBoundedLocation(List<LatLng> locations, float defaultZoomLevel) {
        if (locations.size() == 1) {
            moveMapCameraToLocation(locations.get(0), defaultZoomLevel);
        } else if (locations.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < locations.size(); i++) {
                builder.include(locations.get(i));
            }
            final Resources resources = mContext.getResources();
            final int width = (int) resources.getDimension(R.dimen.pin_default_width);
            final int height = (int) resources.getDimension(R.dimen.pin_default_height);
            // Padding in pixels between the bounds and the map edges. For example, a pin width of
            // 40 and a height of 60 give 40*0.5+60 = 80.
            final int offset = (int) (width * 0.5 + height);
            if (mMapView != null) {
                mMapView.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), offset));
            }

        }

    }

    /*
        Add map marker with the specified options
    */
    private Marker addMarkerToMap(MarkerOptions markerOptions) {
        // Returns null before onMapReady, and callers get that null back.
        if (mMapView == null) return null;
        return mMapView.addMarker(markerOptions);
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        if (mMapView != null) {
            mMapView.setPadding(left, top, right, bottom);
        }
    }


    /**
     * Call only after onMapReady, because before it no marker is returned to set an icon on. Any
     * previous marker is removed first, so only one current-location marker exists.
     */
    public void setCurrentLocationMarker(Location location) {
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }

        currentLocationMarker = addMarkerToMap(location.getLatitude(), location.getLongitude());

        final Resources resources = mContext.getResources();
        final int width = (int) resources.getDimension(R.dimen.my_location_icon_width);
        final int height = (int) resources.getDimension(R.dimen.my_location_icon_height);
        final Bitmap resizedCurrentLocationPin = LDUtilities.decodeResizedResource(mContext, R.drawable.ic_current_location, height, width);

        currentLocationMarker.setIcon(BitmapDescriptorFactory.fromBitmap(resizedCurrentLocationPin));
    }

    public Marker addMarkerToMap(double latitude, double longitude) {
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(latitude, longitude));

        return addMarkerToMap(markerOptions);
    }

    /**
     * A null or empty list leaves the current clusters as they are. Otherwise every old item is
     * replaced and the list is kept for later lookups. cluster() re-renders at once instead of
     * waiting for the camera to go idle.
     */
    public void addMarkerItemsToCluster(final List<GMapMarkerItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mClusterManager.clearItems();
        markerItems = items;
        for (final GMapMarkerItem item : items) {
            mClusterManager.addItem(item);
        }
        mClusterManager.cluster();
    }

    /**
     * Non-shoppable locations always get the non-shoppable pin. Shoppable ones whose type matches
     * STORE, ignoring case, get the market pin, and any other type gets ic_pc_express.
     * locationType must be non-null when the location is shoppable.
     */
    private int getPickupLocationIconResourceId(final String locationType, final boolean isLocationShoppable) {
        int icon;
        if (!isLocationShoppable) {
            icon = R.drawable.ic_non_shoppable_pin;
        } else {
            final boolean isPickupLocationMarket = locationType.equalsIgnoreCase(PickupLocation.PickupType.STORE.toString());
            icon = isPickupLocationMarket ?
                    R.drawable.ic_shoppable_pin_market
                    : R.drawable.ic_pc_express;
        }

        return icon;
    }

    /**
     * @param pickupLocations the list of locations to display as markers
     * @return a reference to the list of markers
     */
    public Observable<List<GMapMarkerItem>> setStoreLocationsMarkers(List<PickupLocation> pickupLocations) {
        // All bitmaps are decoded here, on the calling thread, before the Observable exists.
        // Observable.just only re-emits the finished list to each subscriber.
        final List<GMapMarkerItem> items = new ArrayList<>();
        final Resources resources = mContext.getResources();
        final int width = (int) resources.getDimension(R.dimen.pin_default_width);
        final int height = (int) resources.getDimension(R.dimen.pin_default_height);
        for (PickupLocation pickupLocation : pickupLocations) {
            // Null entries are skipped, so the result can be shorter than the input.
            if (pickupLocation == null) {
                continue;
            }

            final int resourceIcon = getPickupLocationIconResourceId(pickupLocation.getLocationType(), pickupLocation.isShoppable());
            final Bitmap resizedStoreMarker = LDUtilities.decodeResizedResource(mContext, resourceIcon, height, width);
            final MarkerOptions markerOptions = new MarkerOptions();
            double latitude = pickupLocation.getGeoPoint().getLatitude();
            double longitude = pickupLocation.getGeoPoint().getLongitude();
            markerOptions.position(new LatLng(latitude, longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizedStoreMarker));
            // The location id becomes the tag used by clicks and getMarkerItemByTag. The resource
            // id is kept so changeMarkerSize can decode the same drawable at another size.
            items.add(new GMapMarkerItem(markerOptions, pickupLocation.getLocationId(), resourceIcon));
        }

        return Observable.just(items);
    }

    /**
     * Items still inside a cluster have no marker of their own. They get null and are skipped, so
     * they do not pick up the new visibility.
     */
    private void toggleMarkersVisibility() {
        if (markerItems == null) {
            return;
        }

        boolean makeVisible = !markersVisible;
        for (GMapMarkerItem item : markerItems) {
            final Marker marker = markersRender.getMarker(item);
            if (marker != null) {
                marker.setVisible(makeVisible);
            }
        }
        markersVisible = makeVisible;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mMapListener != null) {
            mMapListener.onMapClick(latLng);
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (mMapListener != null) {
            // The marker's tag must be a String or null, or the cast throws. Returning false lets
            // the map run its default marker-click behaviour.
            final String locationGuid = (String) marker.getTag();
            mMapListener.onMarkerClick(locationGuid);
        }
        return false;
    }

    public Optional<GMapMarkerItem> getMarkerItemByTag(final String tag) {
        if (markerItems == null) {
            return Optional.nill();
        }
        // Returns the first item whose tag equals the argument, or an empty Optional when no items
        // have been set.
        return LDList.findFirst(markerItems, item -> item.getTag().equals(tag));
    }

    private Bitmap getMarkerIcon(final GMapMarkerItem markerItem, final boolean scaleUp) {
        final Resources resources = mContext.getResources();
        final int width;
        final float height;
        if (scaleUp) {
            width = (int) resources.getDimension(R.dimen.pin_selected_width);
            height = resources.getDimension(R.dimen.pin_selected_height);
        } else {
            width = (int) resources.getDimension(R.dimen.pin_default_width);
            height = resources.getDimension(R.dimen.pin_default_height);
        }
        // The selected or default dimensions are cut down to whole pixels and passed as height,
        // then width.
        return LDUtilities.decodeResizedResource(mContext, markerItem.getResourceId(), (int) height, width);
    }

    public void changeMarkerSize(final GMapMarkerItem markerItem, final boolean scaleUp) {
        // A null item, or one with no rendered marker of its own (for example, one shown inside a
        // cluster), leaves everything unchanged, including lastSelectedMarkerItem.
        if (markerItem == null) {
            return;
        }
        if (markersRender.getMarker(markerItem) == null) {
            return;
        }
        lastSelectedMarkerItem = markerItem;
        markersRender.getMarker(markerItem).setIcon(BitmapDescriptorFactory.fromBitmap(getMarkerIcon(markerItem, scaleUp)));
    }

    public void restoreLastSelectedMarkerSize() {
        // Shrinks the last resized item back to the default size. This is a no-op if none was
        // resized.
        changeMarkerSize(lastSelectedMarkerItem, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMapView = googleMap;
        // The starting zoom of 6 goes to the camera and to both subjects, so subscribers see the
        // initial state before any gesture.
        moveMapCameraToLocation(defaultLocation, 6);
        currentMapTargetAsObservable.onNext(defaultLocation);
        mapZoomChangeAsObservable.onNext(6f);


        mClusterManager = new ClusterManager<GMapMarkerItem>(mContext, mMapView);
        mClusterManager.setRenderer(new GMapMarkerClusterRender(mContext, mMapView, mClusterManager));
        mClusterManager.setOnClusterClickListener(new OnClusterClickListener());
        mClusterManager.setOnClusterItemClickListener(new OnClusterItemClickListener());
        // The renderer is read back from the cluster manager, so markersRender is the same
        // instance that creates the markers.
        markersRender = (GMapMarkerClusterRender) mClusterManager.getRenderer();

        mMapView.setOnMapClickListener(this);
        // The map's marker clicks and idle events go to the cluster manager. It dispatches item
        // and cluster clicks and re-clusters after the camera settles.
        mMapView.setOnMarkerClickListener(mClusterManager);
        mMapView.setOnCameraIdleListener(mClusterManager);
        mMapView.setOnCameraMoveStartedListener(this);

        mMapView.getUiSettings().setZoomGesturesEnabled(true);

        mMapView.getUiSettings().setMapToolbarEnabled(false);

        if (mMapListener != null) {
            // The listener is told last, once the cluster manager exists, so it can safely add
            // items.
            mMapListener.onMapReady();
        }

    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only user gestures count here. The zoom is read as the move starts, before the gesture
        // changes it.
        if (reason == REASON_GESTURE) {
            float zoom = mMapView.getCameraPosition().zoom;
            mapZoomChangeAsObservable.onNext(zoom);
            currentMapTargetAsObservable.onNext(mMapView.getCameraPosition().target);
            int MIN_ZOOM_LEVEL = 3;
            // Below zoom 3 visible markers are hidden, and at 3 or above hidden markers are shown.
            // For example, zoom 2.5 with markers visible hides them, and zoom 4 with them visible
            // does nothing.
            if (zoom < MIN_ZOOM_LEVEL && markersVisible) {
                toggleMarkersVisibility();
            } else if (zoom >= MIN_ZOOM_LEVEL && !markersVisible){
                toggleMarkersVisibility();
            }
        }
    }

    private class OnClusterItemClickListener implements ClusterManager.OnClusterItemClickListener<GMapMarkerItem> {

        @Override
        public boolean onClusterItemClick(final GMapMarkerItem item) {
            // This path calls the listener without a null check, so a GoogleMapListener must be
            // set. Returning false keeps the default click behaviour.
            mMapListener.onMarkerClick(item.getTag());
            return false;
        }
    }

    private class OnClusterClickListener implements ClusterManager.OnClusterClickListener<GMapMarkerItem> {

        @Override
        public boolean onClusterClick(Cluster<GMapMarkerItem> cluster) {
            // Builds bounds that cover every item's position in the clicked cluster.
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (ClusterItem item : cluster.getItems()) {
                builder.include(item.getPosition());
            }
            final LatLngBounds bounds = builder.build();
            try {
                final Resources resources = mContext.getResources();
                final int width = (int) resources.getDimension(R.dimen.pin_default_width);
                final int height = (int) resources.getDimension(R.dimen.pin_default_height);
                final int offset = (int) (width * 0.5 + height);
                mMapView.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, offset));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true consumes the click, so the default behaviour does not run.
            return true;
        }

    }

    /**
     * Callbacks sent to the map's owner. Marker clicks carry the item tag, which is the pickup
     * location id.
     */
    public interface GoogleMapListener {
        void onMapReady();

        void onMarkerClick(String guid);

        void onMapClick(LatLng latLng);
    }
}
