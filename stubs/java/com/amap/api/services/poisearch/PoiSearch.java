/* Stand-in for the AMap search SDK's POI search (see com.amap.api.services.core.Gazetteer): answers on the main thread with code 1000. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Gazetteer;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;

        /**
         * The type argument is ignored here, unlike AMap, which filters by it.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        /**
         * Ignored: results always start at the first match, unlike AMap's paging.
         */
        public void setPageNum(int page) {
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> items = new ArrayList<>();
        for (String[] place : Gazetteer.search(query.keyword, query.city)) {
            if (items.size() < query.pageSize) items.add(PoiItem.of(place));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(items), 1000);
            }
        });
    }
}
