/*
 * Lists recommended routes as rows, each showing a source and destination from a CityBean.
 * setNewData replaces the adapter's own list and setAddData appends to it, and both trigger a
 * redraw. getView recycles row views through a tagged holder and passes taps to a registered
 * listener with the tapped bean.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.model.CityBean;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned copy of the rows. Callers' lists are copied in, never kept.
     */
    private List<CityBean> list = new ArrayList<>();

    public HomeRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing happens before addAll, so a null argument throws after the old rows are already
     * gone.
     */
    public void setNewData(List<CityBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Appends without checking for duplicates.
     */
    public void setAddData(List<CityBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only views inflated here carry a holder tag, so the cast for a recycled view relies on
        // it coming from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_recommend_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.adapterHomeRecommendStartSite.setText(StringUtil.getString(list.get(position).getSource()));
        holder.adapterHomeRecommendEndSite.setText(StringUtil.getString(list.get(position).getDestination()));

        // Rebinding replaces the listener, so the captured position always matches the row's
        // current item. Taps before setOnItemClickListener are ignored.
        holder.adapterHomeRecommendLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(list.get(position));
                }
            }
        });


        return convertView;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(CityBean bean);
    }

    static class ViewHolder {
        @BindView(R.id.adapter_home_recommend_lin)
        LinearLayout adapterHomeRecommendLin;
        @BindView(R.id.adapter_home_recommend_start_site)
        TextView adapterHomeRecommendStartSite;
        @BindView(R.id.adapter_home_recommend_end_site)
        TextView adapterHomeRecommendEndSite;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
