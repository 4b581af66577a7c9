// Stand-in for osmbonuspack (not served here): the Nominatim geocoder; its server cannot be reached from here, so every lookup fails with an IOException; like any network call, one made on the main thread fails with the platform's NetworkOnMainThreadException.
package org.osmdroid.bonuspack.location;

import android.location.Address;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import java.io.IOException;
import java.util.List;

public class GeocoderNominatim {
    private final String userAgent;

    public GeocoderNominatim(String userAgent) {
        this.userAgent = userAgent;
    }

    public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) throw new NetworkOnMainThreadException();
        throw new IOException("Nominatim not reachable (" + userAgent + "): no address for "
                + latitude + "," + longitude);
    }
}
