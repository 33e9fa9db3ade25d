/*
 * Lets the notice list report the tapped row's data and its position to its owner.
 */
package com.privimex.lscx.callback;

import com.privimex.lscx.bean.MessageBean;

/**
 * A notice in the list was tapped.
 */
public interface MessageOnClick {
    void onClick(MessageBean.DatasBean bean, int position);
}
