// Stand-in for Baidu location SDK: hands on Android's LocationManager last known location and Geocoder's province and city.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** Looks up a location off the main thread and delivers it on the main thread, again every scanSpan ms (>= 1000). */
    public void start() {
        if (started) return;
        started = true;
        scan();
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    private void scan() {
        new Thread(() -> {
            final BDLocation location = locate();
            main.post(() -> {
                if (!started) return;
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
                if (started && option.scanSpan >= 1000) main.postDelayed(() -> {
                    if (started) scan();
                }, option.scanSpan);
            });
        }).start();
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getAllProviders()) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission for this provider: it gives nothing
                }
            }
        }
        if (best == null) return result;
        result.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? 61 : 161;
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.SIMPLIFIED_CHINESE).getFromLocation(result.latitude, result.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.province = a.getAdminArea();
                    // A municipality (北京市) may have no locality: it is then its own city.
                    result.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea();
                }
            } catch (Exception e) {
                // no geocoder answer: the fix is handed on without an address
            }
        }
        return result;
    }
}
