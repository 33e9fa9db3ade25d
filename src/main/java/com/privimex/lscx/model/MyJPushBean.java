/*
 * Pairs an order id with an int message type through plain accessors; an unset newsType reads 0
 * and an unset id reads null.
 */
package com.privimex.lscx.model;

import java.io.Serializable;

public class MyJPushBean implements Serializable {

    private String intercityOrderId;
    private int newsType;//消息类型

    public String getIntercityOrderId() {
        return intercityOrderId;
    }

    public void setIntercityOrderId(String intercityOrderId) {
        this.intercityOrderId = intercityOrderId;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
