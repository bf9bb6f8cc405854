/*
 * Reports whether location is switched on, meaning either the GPS provider or the network provider
 * is enabled. A missing LocationManager service counts as off.
 */
package com.elvora.imbddk.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {
    /** True when GPS or network location is switched on. */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
