// Stand-in for play-services-location (the fused location provider needs Google Play services, which
// Robolectric lacks): the members the app calls. It answers a set position, central Santiago by default.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
