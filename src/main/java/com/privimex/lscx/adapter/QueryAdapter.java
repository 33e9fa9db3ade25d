/*
 * Shows QueryBean.DatasBean trips in a RecyclerView, one view_route_item row per entry.
 * onCreateViewHolder inflates a row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills in cities, points, car brand, plate and a formatted start time, then
 * hides the price, person, call and status views and makes routeTime invisible. Row taps go to the
 * OnItemClick given to setOnItemClick; that field is read only at click time, so it may be set
 * after rows are bound.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.bean.QueryBean;
import com.privimex.lscx.callback.OnItemClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QueryAdapter extends RecyclerView.Adapter<QueryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference and never copied. getItemCount and onBindViewHolder read it directly, so
     * the caller's later edits show once the adapter is notified.
     */
    private List<QueryBean.DatasBean> list;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public QueryAdapter(Context mContext, List<QueryBean.DatasBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_route_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final QueryBean.DatasBean datasBean = list.get(position);
        holder.routeShifa.setText(datasBean.getStartCityName());
        holder.routeMudi.setText(datasBean.getEndCityName());
        // INVISIBLE keeps routeTime's space in the row, unlike the GONE views further down.
        holder.routeTime.setVisibility(View.INVISIBLE);
        holder.routeOrigin.setText(datasBean.getStartPoint());
        holder.routeDestination.setText(datasBean.getEndPoint());

        // getCarMessage is dereferenced twice with no check, so every trip needs car data. Only
        // the brand goes into routeModel here.
        holder.routeModel.setText(datasBean.getCarMessage().getBrand());
        holder.routeChepai.setText(datasBean.getCarMessage().getPlateNo());
        // A new formatter is built on each bind and uses the device's default locale and time
        // zone. The pattern gives a four-digit year, two-digit month and day, and a 24-hour clock.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        // getStartTime must hold epoch milliseconds as decimal digits; Long.valueOf throws
        // NumberFormatException on any other text.
        Long time = Long.valueOf(datasBean.getStartTime());
        String startTime = dataFormat.format(new Date(time));
        holder.routeData.setText(startTime);
        holder.routePrice.setVisibility(View.GONE);
        holder.routePerson.setVisibility(View.GONE);
        holder.routeCall.setVisibility(View.GONE);
        holder.routeStatus.setVisibility(View.GONE);

        // The listener captures position as it was at bind time and looks up onItemClick only when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views so each bind can set them without searching the tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.route_data)
        TextView routeData;
        @BindView(R.id.route_origin)
        TextView routeOrigin;
        @BindView(R.id.route_destination)
        TextView routeDestination;
        @BindView(R.id.route_model)
        TextView routeModel;
        @BindView(R.id.route_shifa)
        TextView routeShifa;
        @BindView(R.id.route_mudi)
        TextView routeMudi;
        @BindView(R.id.route_person)
        TextView routePerson;
        @BindView(R.id.route_time)
        TextView routeTime;
        @BindView(R.id.time_ll_route)
        LinearLayout timeLlRoute;
        @BindView(R.id.iv_time)
        ImageView ivTime;
        @BindView(R.id.ll_leixing)
        LinearLayout llLeixing;
        @BindView(R.id.route_chepai)
        TextView routeChepai;
        @BindView(R.id.route_call)
        LinearLayout routeCall;
        @BindView(R.id.origin_ll_route)
        LinearLayout originLlRoute;
        @BindView(R.id.route_price)
        TextView routePrice;
        @BindView(R.id.route_status)
        TextView routeStatus;
        @BindView(R.id.route_ll)
        LinearLayout routeLl;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // QueryAdapter$ViewHolder_ViewBinding, which looks each id up in view.
            ButterKnife.bind(this, view);
        }
    }
}
