/*
 * Lists open cities grouped by letter. Each row shows the letter and a nested MyListView that
 * holds that group's cities through a new SelectCityPickerHttpListAdapter. setData must run before
 * rows are drawn: it creates the inflater and builds the letter-to-row index that
 * getLetterPosition reads. A tap inside a nested list goes to one OnCityClickListener with the
 * city's name and code.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.model.OpenCityBean;
import com.privimex.lscx.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCityAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Groups in display order; kept by reference from setData.
     */
    private List<OpenCityBean> mCities;

    private LayoutInflater inflater;

    private OnCityClickListener onCityClickListener;

    public SelectCityAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // Zero until setData supplies groups.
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
            // inflater is set in setData, so this path needs setData to have run.
            convertView = inflater.inflate(R.layout.adapter_select_city_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvItemCityListviewLetter.setText(mCities.get(position).getLetter());

        // A group without a city list empties the nested list, which a recycled row may still hold.
        if (mCities.get(position).getCityList() == null) {
            holder.myListView.setAdapter(null);
            holder.myListView.setOnItemClickListener(null);
            return convertView;
        }

        // A fresh nested adapter is made on every bind, recycled rows included, so the nested list
        // always shows this group's cities.
        SelectCityPickerHttpListAdapter selectCityPickerHttpListAdapter = new SelectCityPickerHttpListAdapter(mContext);

        holder.myListView.setAdapter(selectCityPickerHttpListAdapter);

        selectCityPickerHttpListAdapter.setData(mCities.get(position).getCityList());

        // position is the group row and position1 the city within it; e.g. group 2, city 0 reports
        // the first city of the third group.
        holder.myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(mCities.get(position).getCityList().get(position1).getCityName(), mCities.get(position).getCityList().get(position1).getCityCode());
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_city_listview_letter)
        TextView tvItemCityListviewLetter;
        @BindView(R.id.listview_city)
        MyListView myListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps each letter to its row index; rebuilt on every setData.
     */
    private HashMap<String, Integer> letterIndexes;// 字母在listview中的位置

    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // Returns -1 for a letter with no group; e.g. with A at row 0 and C at row 1, "B" gives -1
        // and "C" gives 1.
        return integer == null ? -1 : integer;
    }

    public void setData(List<OpenCityBean> data) {
        this.mCities = data;
        this.inflater = LayoutInflater.from(mContext);
        // A null list becomes empty, so the count and the index loop both work on it.
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
        letterIndexes = new HashMap<>();
        for (int i = 0; i < mCities.size(); i++) {
            // If two groups share a letter, put overwrites, so the later row index wins.
            letterIndexes.put(mCities.get(i).getLetter(), i);
        }

        notifyDataSetChanged();
    }

    public interface OnCityClickListener {
        void onCityClick(String cityName, String cityCode);
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

}
