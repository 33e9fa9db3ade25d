/*
 * Shows the cities that match a search and highlights the searched text in each name with the
 * primary colour through MyTextUtil.matcherSearchTitle. setData stores the result list and the
 * search text together and refreshes; getResult returns the current search text. Each name view
 * gets its own click listener, which passes the city's name and code to one OnCityClickListener.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privimex.lscx.R;
import com.privimex.lscx.model.OpenCityBean;
import com.privimex.lscx.util.MyTextUtil;

import java.util.List;

public class SelectCityResultListAdapter extends BaseAdapter {

    private Context mContext;
    private List<OpenCityBean.CityList> mCities;

    /**
     * Search text last passed to setData; empty before any search.
     */
    private String result = "";

    private OnCityClickListener onCityClickListener;

    public SelectCityResultListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<OpenCityBean.CityList> cities, String result) {
        // With null cities the count is 0, so no rows are drawn.
        this.mCities = cities;
        this.result = result;
        notifyDataSetChanged();
    }

    public String getResult() {
        return result;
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
        final ResultViewHolder holder;
        if (convertView == null) {
            // Unlike the picker adapter, the inflater is taken from mContext on each new row, so
            // no setup call is needed first.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_city_picker_item, parent, false);
            holder = new ResultViewHolder();
            // The holder is filled by findViewById rather than ButterKnife; its only field is the
            // name view.
            holder.name = convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }

        Log.e("getView: "+position,mCities.get(position).getCityName()+" , "+result);
        // The highlight colour is read from resources on every bind.
        holder.name.setText(MyTextUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.colorPrimary), mCities.get(position).getCityName(), result));
        // The listener sits on the name view, not on the list's item listener. It is replaced on
        // each bind, so a recycled row reports the city at its latest position.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(mCities.get(position).getCityName(), mCities.get(position).getCityCode());
                }
            }
        });

        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }

    public interface OnCityClickListener {
        void onCityClick(String cityName, String cityCode);
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

}
