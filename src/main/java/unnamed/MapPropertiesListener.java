/*
 * One object that implements nine GoogleMap listener interfaces, so it can be registered for
 * camera, click, location, point-of-interest and load events on the same map. Each callback
 * forwards the stored node, plus any event argument, to a static method of MapPropertiesNode. The
 * node is the only state and is fixed at construction.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.maps.android.compose.MapPropertiesNode;

public final class MapPropertiesListener implements GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, GoogleMap.OnPoiClickListener, GoogleMap.OnMapLoadedCallback {
    /**
     * Node passed as the first argument to every forwarding call.
     */
    public final MapPropertiesNode node;

    public MapPropertiesListener(MapPropertiesNode mapPropertiesNode) {
        this.node = mapPropertiesNode;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
    public void onCameraMove() {
        MapPropertiesNode.b(this.node);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraMoveCanceledListener
    public void onCameraMoveCanceled() {
        MapPropertiesNode.i(this.node);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
    public void onCameraMoveStarted(int reason) {
        // reason is the code the map gives for what started the camera motion; it is forwarded
        // unchanged.
        MapPropertiesNode.f(this.node, reason);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public void onMapClick(LatLng latLng) {
        // latLng is the geographic point that was tapped.
        MapPropertiesNode.c(this.node, latLng);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
    public void onMapLoaded() {
        MapPropertiesNode.h(this.node);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
    public void onMapLongClick(LatLng latLng) {
        MapPropertiesNode.a(this.node, latLng);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener
    public boolean onMyLocationButtonClick() {
        // The node's answer goes back to the map: true marks the click as handled, so the map
        // skips its default camera move to the user's location, while false lets that move run.
        return MapPropertiesNode.d(this.node);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMyLocationClickListener
    public void onMyLocationClick(Location location) {
        // location is the user's position reported with the tap on the my-location dot.
        MapPropertiesNode.j(this.node, location);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnPoiClickListener
    public void onPoiClick(PointOfInterest pointOfInterest) {
        // pointOfInterest carries the place the map reports as tapped.
        MapPropertiesNode.e(this.node, pointOfInterest);
    }
}
