/*
 * Mutable, Serializable holder for one message, with a read flag and a numeric category next to
 * its text fields. Since it has no serialVersionUID, any change to its fields alters the computed
 * version.
 */
package com.privimex.lscx.model;

import java.io.Serializable;

/**
 * A message of the user's list; newsType 1 资金, 2 订单.
 */
public class MessageBean implements Serializable {
    private String id;
    private String titile;
    private String content;
    private String createdAt;
    /**
     * Defaults to false, so a message whose flag is never set counts as unread.
     */
    private boolean readState;
    /**
     * Reads 0 when unset, which is neither category named in the class comment.
     */
    private int newsType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean getReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
