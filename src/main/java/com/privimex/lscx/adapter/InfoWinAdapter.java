/*
 * Builds the custom info window for AMap markers from a layout, with the marker's title and, when
 * present, its snippet. getInfoWindow first stores the marker and then inflates and fills a new
 * view from it, so each call produces a fresh view. getInfoContents returns null.
 */
package com.privimex.lscx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.privimex.lscx.R;
import com.privimex.lscx.util.StringUtil;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    /**
     * Set by initData and read by initView. getInfoWindow calls them in that order, so initView
     * always sees the current marker.
     */
    private Marker marker;
    private Context mContext;

    public InfoWinAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void initData(Marker marker) {
        this.marker = marker;
    }


    @SuppressLint("InflateParams")
    private View initView() {
        // A new view is inflated on every call, with no parent and no reuse.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_info_win, null);
        TextView title = view.findViewById(R.id.adapter_info_win_title);
        TextView detail = view.findViewById(R.id.adapter_info_win_detail);
        title.setText(StringUtil.getString(marker.getTitle()));
        // An empty snippet hides the detail line, so the window shows the title alone.
        if (StringUtil.isEmpty(marker.getSnippet())) {
            detail.setVisibility(View.GONE);
        } else {
            detail.setVisibility(View.VISIBLE);
            detail.setText(StringUtil.getString(marker.getSnippet()));
        }
        return view;
    }
}
