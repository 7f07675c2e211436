/*
 * Offers one shared instance that reads the device's last known location and turns it into a
 * one-line address through Geocoder. startLocation checks permission, then takes the first enabled
 * provider that has a cached fix and calls the listener once. getAddress supplies the address
 * text, or an empty string when there is none.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Reports the last known location of an enabled provider; nothing without location permission.
     */
    public void startLocation(Activity activity, OnLocationListener listener) {
        // Either fine or coarse permission is enough. With neither, the method returns silently
        // and the listener is never called.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // No new fix is requested. Providers are tried in the order returned, and if none has a
        // cached location the listener is not called at all.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                // latLng holds latitude at index 0 and longitude at index 1.
                listener.onLocation(getAddress(activity, location), new double[]{location.getLatitude(), location.getLongitude()});
                return;
            }
        }
    }

    private String getAddress(Context context, Location location) {
        try {
            // Asks for at most one result with a Chinese locale and uses its first address line.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            LogUtil.log("LocationHelper", e.getMessage());
        }
        return "";
    }

    public interface OnLocationListener {
        void onLocation(String address, double[] latLng);
    }
}
