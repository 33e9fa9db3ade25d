/*
 * Stand-in for the AMap 3D map SDK's MapView (com.amap.api.maps), whose served build needs native
 * GL: a map is a renderer and isn't rebuilt here. A plain view that holds an AMap, which keeps the
 * camera and markers and reports camera moves.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E6EEF5"));
        map = new AMap(context);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, unlike AMap's MapView, where onCreate must be called before the
     * map is shown.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }
}
