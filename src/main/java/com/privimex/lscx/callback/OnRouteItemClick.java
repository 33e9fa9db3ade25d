/*
 * Hands the tapped trip row and its position to whoever listens.
 */
package com.privimex.lscx.callback;

import com.privimex.lscx.bean.RoutBean;

/**
 * A trip in the list was tapped.
 */
public interface OnRouteItemClick {
    void onClick(RoutBean.DatasBean bean, int position);
}
