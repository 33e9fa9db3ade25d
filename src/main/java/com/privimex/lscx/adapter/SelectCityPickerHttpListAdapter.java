/*
 * Shows the city names of one letter group as plain text rows and serves as the nested adapter
 * inside each SelectCityAdapter row. setData stores the list, creates the inflater that getView
 * needs, turns null into an empty list and refreshes. It has no click handling of its own, because
 * the outer adapter sets the item listener on the nested list.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.model.OpenCityBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPickerHttpListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<OpenCityBean.CityList> mCities;

    private LayoutInflater inflater;

    public SelectCityPickerHttpListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Needs setData to have set inflater first.
            convertView = inflater.inflate(R.layout.adapter_select_city_picker_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows get their holder back from the view tag, so each bind only changes the
        // text.
        holder.tvHotCityName.setText(mCities.get(position).getCityName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_city_name)
        TextView tvHotCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<OpenCityBean.CityList> data) {
        this.mCities = data;
        this.inflater = LayoutInflater.from(mContext);
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

}
