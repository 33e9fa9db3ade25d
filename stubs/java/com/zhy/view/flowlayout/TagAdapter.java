/* Stand-in for FlowLayout's tag adapter (see com.zhy.view.flowlayout.FlowLayout). */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout owner;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    void attach(TagFlowLayout layout) {
        owner = layout;
    }

    public void notifyDataChanged() {
        if (owner != null) owner.fill();
    }
}
