/*
 * Pairs a tag text with a chosen flag that starts false. MyRequest.evaluateOrder hands a list of
 * these to StringUtil.joinSelectedTags for its tags value.
 */
package com.privimex.lscx.model;

/**
 * An evaluation tag and whether it is chosen.
 */
public class TagBean {
    private String value;
    private boolean select;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
