/*
 * Feeds a RecyclerView with LineBean routes for the ticket query screen. Callers replace, append
 * to or empty the backing list through the set methods, and each of them redraws every row. Each
 * row shows the departure time, price, origin, destination and sale state. Tapping a row hands the
 * route to the registered listener only while the route is on sale.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.privimex.lscx.R;
import com.privimex.lscx.model.LineBean;

import java.util.ArrayList;
import java.util.List;

public class TicketQueryAdapter extends RecyclerView.Adapter<TicketQueryAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list. The set methods copy elements into it rather than keeping the
     * caller's list.
     */
    private List<LineBean> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;

    public TicketQueryAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Replaces the whole list, as for a fresh query or a first page.
     */
    public void setNewData(List<LineBean> lineBeans) {
        list.clear();
        list.addAll(lineBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, as for a further page. Duplicates are kept.
     */
    public void setAddData(List<LineBean> lineBeans) {
        list.addAll(lineBeans);
        notifyDataSetChanged();
    }

    public void setClearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false lets the row take its layout params from the
        // RecyclerView without adding it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_ticket_query_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.adapterTicketQueryTvTime.setText(list.get(position).getBookingTime());
        // A price of 25 is shown as ¥25.
        holder.adapterTicketQueryTvMoney.setText("¥" + list.get(position).getLinePrice());
        // Joins the city and the place with a middle dot, so city A and place B read A·B.
        holder.adapterTicketQueryTvSiteOrigin.setText(list.get(position).getStartCityName() + "·" + list.get(position).getStartPlaceName());
        holder.adapterTicketQueryTvSiteTerminus.setText(list.get(position).getEndCityName() + "·" + list.get(position).getEndPlaceName());
        // State 0 means the route is on sale. Any other value is shown as stopped, in grey.
        if (list.get(position).getBookingState()==0){
            holder.adapterTicketQueryTvTicket.setText("在售");
            // The color resource is read in its string form and parsed back into an int color.
            holder.adapterTicketQueryTvTicket.setTextColor(Color.parseColor(context.getString(R.color.colorAccent)));
        }else {
            holder.adapterTicketQueryTvTicket.setText("停售");
            holder.adapterTicketQueryTvTicket.setTextColor(Color.parseColor(context.getString(R.color.color_999999)));
        }
        holder.adapterTicketQueryLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing at all, not even the stopped-sale toast.
                if (onItemClickListener != null){
                    // Only on-sale routes reach the listener. Other routes get a short toast
                    // instead.
                    if (list.get(position).getBookingState()==0){
                        onItemClickListener.onItemClick(list.get(position));
                    }else {
                        ToastUtils.showShort("该线路已停售");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one listener at a time. A later call replaces the earlier one, and passing null turns
     * taps off.
     */
    public void setOnItemClickListener(TicketQueryAdapter.onItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(LineBean lineBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_ticket_query_lin)
        LinearLayout adapterTicketQueryLin;
        @BindView(R.id.adapter_ticket_query_tv_time)
        TextView adapterTicketQueryTvTime;
        @BindView(R.id.adapter_ticket_query_tv_site_origin)
        TextView adapterTicketQueryTvSiteOrigin;
        @BindView(R.id.adapter_ticket_query_tv_site_terminus)
        TextView adapterTicketQueryTvSiteTerminus;
        @BindView(R.id.adapter_ticket_query_tv_money)
        TextView adapterTicketQueryTvMoney;
        @BindView(R.id.adapter_ticket_query_tv_ticket)
        TextView adapterTicketQueryTvTicket;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
