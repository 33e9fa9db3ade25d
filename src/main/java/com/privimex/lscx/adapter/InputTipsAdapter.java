/*
 * Shows place search results in a list, where each row holds a name and an address. Rows may be
 * Tip objects from input tips or PoiItem objects from a place search. setListTipData swaps in a
 * new list and a keyword and refreshes the rows. getView passes each name and address through
 * MyTextUtil.matcherSearchColor together with that keyword and the primary colour.
 */
package com.privimex.lscx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.privimex.lscx.R;
import com.privimex.lscx.util.MyTextUtil;
import com.privimex.lscx.util.StringUtil;

import java.util.List;

public class InputTipsAdapter extends BaseAdapter {

    private Context mContext;
    /** PoiItem (place search) or Tip (input tips) rows. */
    private List<?> mListTips;
    private String keyWord = "";

    public InputTipsAdapter(Context context) {
        mContext = context;
    }

    public InputTipsAdapter(Context context, List<?> list) {
        mContext = context;
        mListTips = list;
    }

    /**
     * The list is stored by reference, not copied, so the caller and this adapter share one list
     * instance.
     */
    public void setListTipData(List<?> list, String keyWord) {
        mListTips = list;
        Log.e("setListTipData: ", StringUtil.distinctChars(keyWord));
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    /**
     * This clears the caller's shared list itself. It needs a prior non-null list, and with the
     * one-argument constructor and no setListTipData call, mListTips is null and this call throws
     * NullPointerException.
     */
    public void setListTipClear() {
        mListTips.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mListTips != null) {
            return mListTips.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mListTips != null) {
            return mListTips.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent, so the row's root layout parameters from the XML are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_input_tips_item, null);
            holder.mName = view.findViewById(R.id.di_name);
            holder.mAddress = view.findViewById(R.id.di_address);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        // When no list is set, an unfilled row is returned. getCount is 0 in that case, though, so
        // this branch is reached only if the list view asks anyway.
        if (mListTips == null) {
            return view;
        }
        Object item = mListTips.get(position);
        String title = item instanceof Tip ? ((Tip) item).getName() : ((PoiItem) item).getTitle();
        holder.mName.setText(MyTextUtil.matcherSearchColor(mContext.getResources().getColor(R.color.colorPrimary), title, keyWord));
        // Tip rows use their address and PoiItem rows use their snippet. Both pass through
        // StringUtil.getString before the keyword is matched.
        String address = StringUtil.getString(item instanceof Tip ? ((Tip) item).getAddress() : ((PoiItem) item).getSnippet());
        holder.mAddress.setText(MyTextUtil.matcherSearchColor(mContext.getResources().getColor(R.color.colorPrimary), address, keyWord));
        return view;
    }

    class Holder {
        TextView mName, mAddress;
    }
}
