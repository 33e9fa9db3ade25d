/* Stand-in for AMap's BitmapDescriptor (see com.amap.api.maps.MapView): a marker's image. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
