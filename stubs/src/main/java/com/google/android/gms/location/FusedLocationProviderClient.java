// Stand-in for play-services-location's FusedLocationProviderClient: the last location is a set position
// (latitude / longitude, which tests may move), answered at once.
package com.google.android.gms.location;

import android.location.Location;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    public static volatile double latitude = -33.4262;
    public static volatile double longitude = -70.6168;

    public Task<Location> getLastLocation() {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return Tasks.forResult(location);
    }
}
