/*
 * Shows outlets both as a list and as markers on a Google map. initView creates the map, asks for
 * it asynchronously and loads outlets from OutletList; onMapReady configures the map, centres it
 * on FusedLocationHelper's last location and draws markers. markersByName and outletsByMarker link
 * outlets and markers both ways and are rebuilt together by updateMarkers. Between onResume and
 * onPause the fragment is registered on EventBus and receives OutletClickedEvent and
 * LocationChangedEvent.
 */
package com.evtaren.app.sglottery.outlet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evtaren.app.commons.AppHelper;
import com.evtaren.app.commons.CompatHelper;
import com.evtaren.app.commons.DisplayUtil;
import com.evtaren.app.commons.view.AbstractRecyclerViewFragment;
import com.evtaren.app.sglottery.R;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OutletFragment extends AbstractRecyclerViewFragment<OutletActivity, OutletListAdapter> implements OnMapReadyCallback {

    public static final String TAG = "OutletFragment";

    public static final float MAP_ZOOM_LEVEL = 15f;
    /**
     * Fallback centre returned by FusedLocationHelper.getLastLocation while no location fix is
     * stored.
     */
    public static final LatLng DEFAULT_LAT_LNG = new LatLng(1.290270, 103.852000);
    public MapView mapView;
    public GoogleMap googleMap;
    public OutletMarkerOnClickListener markerClickListener;
    public volatile boolean mapReady;
    /**
     * Keyed by outlet name, so of two outlets with the same name only the later one's marker is
     * found here.
     */
    public final HashMap<String, Marker> markersByName = new HashMap<>();
    /**
     * This same instance is handed to OutletMarkerOnClickListener, so the listener sees every
     * clear and refill done by updateMarkers; the field is never replaced.
     */
    public final HashMap<Marker, Outlet> outletsByMarker = new HashMap<>();
    public List<Outlet> outlets;
    /**
     * While true, the next centring in onMapReady jumps instead of animating.
     */
    public volatile boolean firstCameraMove = true;


    @Override
    public void initView(View v, Bundle savedInstanceState) {
        mapView = AppHelper.findById(v, R.id.map);

        TextView emptyView = AppHelper.findById(v, android.R.id.empty);

        // Create marker click listener
        markerClickListener = new OutletMarkerOnClickListener(outletsByMarker);

        // Create the map if not already done
        GoogleMapHelper.onCreate(mapView, savedInstanceState);

        // Reset before getMapAsync so a recreated view starts as a fresh one: map not ready, and
        // the next centring jumps.
        mapReady = false;
        firstCameraMove = true;
        mapView.getMapAsync(this);
        // createAdapter hands this same list to the adapter, so the rows and the markers read one
        // List.
        outlets = OutletList.getData();
    }

    @Override
    public int getViewInt() {
        return R.layout.outlet_list;
    }

    @Override
    public int getRecyclerViewRes() {
        return R.id.recycler_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleMapHelper.onStart(mapView);
    }

    @Override
    public void doSaveState(Bundle outState) {
    }

    @Override
    public void doRestoreState(Bundle savedInstanceState) {
        // Reloads only when the list is null or empty; setupData does nothing here, so reload
        // shows and refreshes the current list.
        if (!hasData()) {
            reload();
        }
    }

    public void reload() {
        setupData();
        showData();

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void filter(String query) {
        if (adapter != null)
            adapter.filter(query);
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
    }


    @Override
    public OutletListAdapter createAdapter() {
        return new OutletListAdapter(this, outlets);
    }

    @Override
    public boolean hasData() {
        return outlets != null && outlets.size() > 0;
    }

    @Override
    public void setupData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        GoogleMapHelper.onResume(mapView);

        // Paired with the unregister in onPause; EventBus throws when a subscriber registers
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    /**
     * Rebuilds every marker from outlets, clearing the map and both lookup maps first so no stale
     * marker stays reachable through markerClickListener. One tinted 24 dp bitmap is drawn once
     * and shared as the icon of all markers; outlets whose toLatLng is null get no marker. Does
     * nothing until onMapReady has stored the map.
     */
    public final void updateMarkers() {
        if (this.googleMap == null) return;

        this.googleMap.clear();
        markersByName.clear();
        outletsByMarker.clear();
        if (outlets != null && outlets.size() > 0) {
            final Drawable drawable = CompatHelper.getDrawable(activity, R.drawable.ic_business_black_24dp);
            CompatHelper.setTintResource(activity, drawable, R.color.accent);
            // A drawable with empty bounds draws nothing, so it is sized to the bitmap before
            // drawing.
            final int size = DisplayUtil.dpToPx(24);
            drawable.setBounds(0, 0, size, size); //set bounds or size of the vector asset here
            final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);

            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

            for (Outlet o : outlets) {
                LatLng loc = o.toLatLng();
                if (loc != null) {
                    MarkerOptions options = new MarkerOptions()
                            .position(loc)
                            .icon(markerIcon)
                            .title(o.name)
                            .snippet(o.address);

                    final Marker marker = googleMap.addMarker(options);
                    markersByName.put(o.name, marker);
                    outletsByMarker.put(marker, o);
                }
            }
        }
    }

    /**
     * Refreshes the rows with the current outlets, building the list through showData if no
     * adapter exists yet, then redraws the markers.
     */
    public void onLocationChanged(Location location) {
        if (adapter == null) {
            showData();
        } else {
            adapter.updateData(outlets);
        }
        updateMarkers();
    }

    /**
     * Finds the outlet by name among the rows currently visible, so an outlet filtered out of the
     * list is ignored. Only events with scrollToRow set scroll; with a LinearLayoutManager the row
     * lands 10 px below the top.
     */
    @Subscribe
    public void onEvent(OutletClickedEvent event) {
        int position = adapter.outletPositionInRecyclerView(event.outlet.name);
        if (position != RecyclerView.NO_POSITION) {
            if (event.scrollToRow) {
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 10);
                } else {
                    layoutManager.scrollToPosition(position);
                }
            }
            event.outlet.toLatLng();
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
        if (this.googleMap != null) {
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            LatLng target = cameraPosition.target;
        }
        GoogleMapHelper.onPause(mapView);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleMapHelper.onStop(mapView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GoogleMapHelper.onDestroy(mapView);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GoogleMapHelper.onLowMemory(mapView);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Sets up the map UI and listeners, moves the camera to the last known location
     * and adds the outlet markers.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Initialises the maps library before BitmapDescriptorFactory is used in updateMarkers.
        MapsInitializer.initialize(this.activity);
        this.googleMap = googleMap;

        if (googleMap != null) {
            googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            // Enable my current location
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            // setMyLocationEnabled throws when location permission is not granted; the error is
            // logged and the map works without the my-location layer.
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (Throwable tr) {
                Log.e(TAG, "onMapReady: ", tr);
            }

            googleMap.setOnMarkerClickListener(markerClickListener);
            googleMap.setOnInfoWindowClickListener(markerClickListener);
        }

        mapReady = true;

        // Example: with no stored fix and a fresh view, the camera jumps to DEFAULT_LAT_LNG at
        // zoom 15.
        if (mapReady && this.googleMap != null) {
            Location loc = FusedLocationHelper.get().getLastLocation();

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), MAP_ZOOM_LEVEL);

            if (!firstCameraMove) {
                googleMap.animateCamera(update);
            } else {
                this.googleMap.moveCamera(update);
            }
            firstCameraMove = false;
        }

        // Runs after googleMap is stored, since updateMarkers returns early without it.
        updateMarkers();
    }

    /**
     * Recentres without animation at MAP_ZOOM_LEVEL. Before the map is ready nothing moves;
     * onMapReady then centres on the last location.
     */
    @Subscribe
    public void onLocationChanged(LocationChangedEvent event) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(event.location.getLatitude(), event.location.getLongitude()), MAP_ZOOM_LEVEL);

        if (this.googleMap != null) {
            this.googleMap.moveCamera(update);
        }
    }

    /**
     * Handles a tapped list row: animates to the outlet, opens its marker's info window, which
     * posts an OutletClickedEvent without scrolling, shows the map and clears the search view
     * focus.
     */
    public void onOutletClicked(Outlet outlet) {
        animateCameraTo(this.googleMap, outlet.toLatLng(), MAP_ZOOM_LEVEL);

        // A marker exists only if updateMarkers ran after the map became ready and the outlet had
        // a position.
        Marker marker = markersByName.get(outlet.name);
        if (marker != null) {
            // Show info window associated with the marker
            markerClickListener.showInfoWindow(marker);
        }

        setMapVisible(true);

        SearchView searchView = ((OutletActivity) activity).searchView;
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    public static void animateCameraTo(GoogleMap googleMap, LatLng latLng, float zoom) {
        if (googleMap != null && latLng != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);

            googleMap.animateCamera(update);
        }
    }

    public void setMapVisible(boolean visible) {
        if (mapView != null) {
            mapView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Only showing the map hides the keyboard; any failure there, such as a null mapView, is
        // logged.
        if (visible) {
            // Show map and hide keyboard
            try {
                DisplayUtil.hideKeyboard(activity, mapView.getApplicationWindowToken());
            } catch (Throwable tr) {
                Log.e(TAG, "error: ", tr);
            }
        }
    }
}
