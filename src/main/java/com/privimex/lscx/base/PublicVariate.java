/*
 * Holds refresh and load-more flags shared by every screen in the app. onRefresh and onLoading
 * raise a flag when a pull starts. smartStop ends only the operation whose flag is raised, then
 * lowers it.
 */
package com.privimex.lscx.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PublicVariate {

    public static boolean isLoading;//加载更多
    public static boolean isRefresh;//刷新数据

    public static void initPublic() {
        isRefresh = false;
        isLoading = false;
    }

    /**
     * 结束加载、刷新
     *
     * @param smartRefreshLayout
     */
    public static void smartStop(SmartRefreshLayout smartRefreshLayout) {
        //结束加载
        if (isLoading) {
            smartRefreshLayout.finishLoadMore();
            isLoading = false;
        }
        //结束刷新
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            isRefresh = false;
        }
    }

    //刷新
    public static void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Schedules the refresh to finish after 10000 ms, so the spinner stops even if smartStop
        // is never called.
        refreshLayout.finishRefresh(10000);
    }

    //加载
    public static void onLoading(RefreshLayout refreshLayout) {
        isLoading = true;
        // Same 10000 ms fallback as onRefresh, applied to load-more.
        refreshLayout.finishLoadMore(10000);
    }
}
