/*
 * Stand-in for the AMap location SDK's client (com.amap.api.location). A location fix comes from
 * a device; this reports the platform LocationManager's newest last known fix (error code 12 when
 * the location permission is missing, 4 when there is no fix). Like the SDK, it fills the address
 * fields, unless the option needs no address, from AMap's reverse geocoding web service (at the
 * lscx.server setting when it is set); they stay empty when that can't be reached.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                final Runnable again = this;
                new Thread(() -> {
                    AMapLocation location = locate();
                    main.post(() -> {
                        if (!started) return;
                        if (listener != null) listener.onLocationChanged(location);
                        if (option.isOnceLocation()) {
                            started = false;
                        } else {
                            main.postDelayed(again, option.getInterval());
                        }
                    });
                }).start();
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return AMapLocation.failure(12, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // The newest last known fix of any provider wins, where the AMap SDK makes a fresh fix. As
        // a result, a fix placed on the device before the lookup is what gets reported.
        for (String provider : manager.getAllProviders()) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
        }
        if (best == null) return AMapLocation.failure(4, "定位失败");
        AMapLocation location = new AMapLocation(best);
        if (!option.isNeedAddress()) return location;
        try {
            URL url = new URL(System.getProperty("lscx.server", "https://restapi.amap.com") + "/v3/geocode/regeo?location="
                    + best.getLongitude() + "," + best.getLatitude());
            try (InputStream in = url.openStream()) {
                JSONObject regeocode = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("regeocode");
                location.setAddress(regeocode.getJSONObject("addressComponent"), regeocode.optString("formatted_address"),
                        regeocode.optJSONArray("aois"));
            }
        } catch (IOException | JSONException e) {
            // no address: the fix itself still counts
        }
        return location;
    }
}
