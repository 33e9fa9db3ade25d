/*
 * Lists RoutBean.DatasBean orders in view_route_item rows and labels every row with one status,
 * chosen by the type string given at construction. onBindViewHolder fills in cities, points, brand
 * plus model, plate and start time, then sets the status text and the call button's visibility
 * from type. Tapping the call button passes the driver's phone to the OnCallOnClick; tapping the
 * row passes the bean and its bind-time position to the OnRouteItemClick. Both listeners are read
 * only when tapped, so their setters may run after binding.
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
import com.privimex.lscx.bean.RoutBean;
import com.privimex.lscx.callback.OnCallOnClick;
import com.privimex.lscx.callback.OnRouteItemClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied; the size and the rows come straight from the caller's list.
     */
    private List<RoutBean.DatasBean> list;
    private OnCallOnClick onClick;
    private OnRouteItemClick onRouteItemClick;
    /**
     * One status code shared by every row, compared against "0", "1", "2", "3" and "-1". It must
     * be non-null, because onBindViewHolder calls equals on it.
     */
    private String type;

    public void setOnClick(OnCallOnClick onClick) {
        this.onClick = onClick;
    }

    public void setOnRouteItemClick(OnRouteItemClick onRouteItemClick) {
        this.onRouteItemClick = onRouteItemClick;
    }

    public RouteAdapter(Context mContext, List<RoutBean.DatasBean> list, String type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // provides layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_route_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RoutBean.DatasBean datasBean = list.get(position);
        holder.routeShifa.setText(datasBean.getStartCity());
        holder.routeMudi.setText(datasBean.getEndCity());
        // INVISIBLE hides routeTime but keeps its space, unlike the GONE views.
        holder.routeTime.setVisibility(View.INVISIBLE);
        holder.routeOrigin.setText(datasBean.getStartPoint());
        holder.routeDestination.setText(datasBean.getEndPoint());

        holder.routeModel.setText(datasBean.getCarInfo().getBrand());
        // append adds the model with no separator, so brand "X" and model "Y" show as "XY".
        // getCarInfo must be non-null for all three calls.
        holder.routeModel.append(datasBean.getCarInfo().getModle());
        holder.routeChepai.setText(datasBean.getCarInfo().getPlateNo());
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        // The start time sits on the nested route object as epoch milliseconds in a string.
        // Non-numeric text makes Long.valueOf throw NumberFormatException. The date is formatted
        // in the device's default zone.
        Long time = Long.valueOf(datasBean.getRoute().getStartTime());
        String startTime = dataFormat.format(new Date(time));
        holder.routeData.setText(startTime);
        holder.routePrice.setVisibility(View.GONE);
        holder.routePerson.setVisibility(View.GONE);
        // The labels read unpaid, paid, started, completed and cancelled for "0", "1", "2", "3"
        // and "-1", and the call button shows only for "1", "2" and "3". Any other type leaves
        // both views as they were inflated.
        if (type.equals("0")) {
            holder.routeStatus.setText("未付款 >");
            holder.routeCall.setVisibility(View.GONE);
        }
        if (type.equals("1")) {
            holder.routeStatus.setText("已付款 >");
            holder.routeCall.setVisibility(View.VISIBLE);
        }
        if (type.equals("2")) {
            holder.routeStatus.setText("已开始 >");
            holder.routeCall.setVisibility(View.VISIBLE);
        }
        if (type.equals("3")) {
            holder.routeStatus.setText("已完成 >");
            holder.routeCall.setVisibility(View.VISIBLE);
        }
        if (type.equals("-1")) {
            holder.routeStatus.setText("已取消 >");
            holder.routeCall.setVisibility(View.GONE);
        }
        // The driver's phone is read from datasBean when the button is tapped, not at bind time,
        // so getDriverInfo must be non-null by then.
        holder.routeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(datasBean.getDriverInfo().getPhone());
            }
        });
        // Hands over the bean itself, so the receiver needs no list lookup. The position is the
        // value captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRouteItemClick.onClick(datasBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
            // RouteAdapter$ViewHolder_ViewBinding, resolving each id inside view.
            ButterKnife.bind(this, view);
        }
    }
}
