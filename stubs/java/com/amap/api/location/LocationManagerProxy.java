// Stand-in for the map service's location client: not rebuilt; a request gets one fix whose latitude and
// longitude are the system properties fp.latitude and fp.longitude (default 29.65, 91.10).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each getInstance call hands out its own client, so destroying one leaves the others' requests
 * alone. The fix reaches the listener later on the main looper, as a device's would.
 */
public class LocationManagerProxy {

    private static final String DEFAULT_LATITUDE = "29.65";
    private static final String DEFAULT_LONGITUDE = "91.10";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /**
     * Asks for one fix for listener. minTime and minDistance would pace repeated fixes; the
     * stand-in gives one fix a request.
     */
    public void requestLocationData(final String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        listeners.add(listener);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A listener removed (or a client destroyed) in the meantime gets nothing.
                if (listeners.remove(listener)) {
                    listener.onLocationChanged(readFix(provider));
                }
            }
        });
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Drops every pending request of this client.
     */
    public void destroy() {
        listeners.clear();
    }

    private static AMapLocation readFix(String provider) {
        double latitude = Double.parseDouble(System.getProperty("fp.latitude", DEFAULT_LATITUDE));
        double longitude = Double.parseDouble(System.getProperty("fp.longitude", DEFAULT_LONGITUDE));
        // No geocoding service stands behind the stand-in, so the address is the coordinates.
        String address = String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
        return new AMapLocation(provider, latitude, longitude, address);
    }
}
