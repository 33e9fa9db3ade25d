package com.privimex.lscx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.AMap;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The device's side of a test: location permission granted and a GPS fix. */
public final class Device {
    private Device() {
    }

    public static void fixAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** Lets the clock run by this many location intervals, the fixes found on other threads coming back. */
    private static void intervals(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A map's location layer reports fixes while its screen is open and none once it is closed. */
    public static void locatingEndsWith(ActivityController<?> screen, AMap map) {
        AtomicInteger fixes = new AtomicInteger();
        map.setOnMyLocationChangeListener(location -> fixes.incrementAndGet());
        for (int round = 0; fixes.get() == 0 && round < 100; round++) {
            intervals(1);
        }
        Assert.assertTrue(fixes.get() > 0);
        screen.pause().stop().destroy();
        fixes.set(0);
        intervals(10);
        Assert.assertEquals(0, fixes.get());
    }
}
