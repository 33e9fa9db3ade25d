/* Stand-in for AMap's BitmapDescriptorFactory (see com.amap.api.maps.MapView). */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
