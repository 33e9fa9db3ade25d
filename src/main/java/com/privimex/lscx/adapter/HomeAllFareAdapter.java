/*
 * Shows ticket orders as list rows, each with start and end city, an optional car plate, booking
 * date and time, and a coloured status label. setNewData replaces the backing list and setAddData
 * appends to it. Both notify the list view, which then calls getView for each visible row. getView
 * reuses recycled row views through a tagged holder and rebinds every field from the item at that
 * position. Taps on a row go to the listener registered with setOnItemClickListener.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.model.MineTicketBean;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAllFareAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter owns this list. Callers' lists are copied into it, so later changes to a
     * caller's list do not reach the rows until setNewData or setAddData is called again.
     */
    private List<MineTicketBean> list = new ArrayList<>();

    public HomeAllFareAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the list in place, then refreshes. An empty argument leaves zero rows. A
     * null argument makes addAll throw after the old rows are already cleared.
     */
    public void setNewData(List<MineTicketBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Appends to the rows already shown. No duplicate check is made, so adding the same beans
     * twice shows them twice.
     */
    public void setAddData(List<MineTicketBean> list) {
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
        // A new row is inflated and its holder stored as the view tag only when there is no
        // recycled view. A recycled view already carries its holder, so the tag cast is valid only
        // for views this method created.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_all_fare_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.adapterHomeAllFareStartSite.setText(StringUtil.getString(list.get(position).getStartCityName()));
        holder.adapterHomeAllFareEndSite.setText(StringUtil.getString(list.get(position).getEndCityName()));
        // Every branch sets visibility explicitly. A recycled row that hid the plate for an
        // earlier item shows it again when the new item has one.
        if (StringUtil.isEmpty(list.get(position).getCarPlateNo())) {
            holder.adapterHomeAllFareCarNumber.setVisibility(View.GONE);
        } else {
            holder.adapterHomeAllFareCarNumber.setVisibility(View.VISIBLE);
            holder.adapterHomeAllFareCarNumber.setText(StringUtil.getString(list.get(position).getCarPlateNo()));
        }
        // Date and time are joined by one space, for example "2020-01-02" and "08:30" give
        // "2020-01-02 08:30".
        holder.adapterHomeAllFareStartTime.setText(StringUtil.getString(list.get(position).getBookingDate()) + " " + StringUtil.getString(list.get(position).getBookingTime()));
        // The order state string picks both the label and its text colour. Codes "0" to "5", "9"
        // and "10" each have a case, "9" and "10" share the red colour, and "0" and "5" share
        // color_333333.
        switch (StringUtil.getString(list.get(position).getOrderState())) {
            case "0":
                holder.adapterHomeAllFareStatus.setText("待支付");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.color_333333)));
                break;
            case "1":
                holder.adapterHomeAllFareStatus.setText("已支付");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.color_118EEB)));
                break;
            case "2":
                holder.adapterHomeAllFareStatus.setText("待发车");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.colorAccent)));
                break;
            case "3":
                holder.adapterHomeAllFareStatus.setText("已发车");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.color_FF7200)));
                break;
            case "4":
                holder.adapterHomeAllFareStatus.setText("已上车");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.color_32CA44)));
                break;
            case "5":
                holder.adapterHomeAllFareStatus.setText("已完成");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.color_333333)));
                break;
            case "9":
                holder.adapterHomeAllFareStatus.setText("退款中");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.color_FF0000)));
                break;
            case "10":
                holder.adapterHomeAllFareStatus.setText("已退款");
                holder.adapterHomeAllFareStatus.setTextColor(Color.parseColor(context.getString(R.color.color_FF0000)));
                break;
            // For any other code only the text is cleared. The text colour stays at whatever the
            // recycled view last had.
            default:
                holder.adapterHomeAllFareStatus.setText("");
                break;
        }

        // A new listener is set on every bind, and it captures this position. A recycled row
        // therefore reports the item it currently shows, not the one it was created for.
        holder.adapterHomeAllLinBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is registered do nothing.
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

    /**
     * Receives the bean of the tapped row itself, not its position.
     */
    public interface onItemClickListener {
        void onItemClick(MineTicketBean bean);
    }

    static class ViewHolder {
        @BindView(R.id.adapter_home_all_lin_base)
        LinearLayout adapterHomeAllLinBase;
        @BindView(R.id.adapter_home_all_fare_start_site)
        TextView adapterHomeAllFareStartSite;
        @BindView(R.id.adapter_home_all_fare_end_site)
        TextView adapterHomeAllFareEndSite;
        @BindView(R.id.adapter_home_all_fare_car_number)
        TextView adapterHomeAllFareCarNumber;
        @BindView(R.id.adapter_home_all_fare_start_time)
        TextView adapterHomeAllFareStartTime;
        @BindView(R.id.adapter_home_all_fare_status)
        TextView adapterHomeAllFareStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
