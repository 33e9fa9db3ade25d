/*
 * Shows the user's ticket orders in a RecyclerView: each row gives origin and terminus as
 * city·place, the amount with a ¥ sign, booking date and time, and a coloured status label. The
 * adapter owns its own list, which the constructor creates empty. setNewData replaces its
 * contents, setAddData appends, setAlterItemData sets one row to state code "10", and clearData
 * empties it; each change is followed by a full refresh. Row taps go to the single listener set
 * through setOnItemClickListener, which receives the bean and its index.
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
import com.privimex.lscx.model.MineTicketBean;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MineTicketAdapter extends RecyclerView.Adapter<MineTicketAdapter.ViewHolder> {

    private Context context;//上下文

    /**
     * Never null after construction; callers' items are added into it, so later adds or removes on
     * a caller's list do not change what is shown.
     */
    private List<MineTicketBean> list;//数据源

    /**
     * May stay null, in which case row taps are ignored.
     */
    private onItemClickListener onItemClickListener;//接口对象

    //定义构造方法
    public MineTicketAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    // 设置全新的数据
    public void setNewData(List<MineTicketBean> repList) {
        this.list.clear();// 先清空list
        // repList must not be null, since addAll throws on a null collection.
        this.list.addAll(repList);// 再添加
        notifyDataSetChanged();
    }

    // 追加数据
    public void setAddData(List<MineTicketBean> repList) {
        this.list.addAll(repList);
        notifyDataSetChanged();
    }

    // 将指定位置的订单状态改为已退款
    public void setAlterItemData(int position) {
        // Only an index below the size is changed; e.g. with 3 items, position 3 shows a short
        // "未知错误" toast and leaves the list as it was.
        if (list.size() > position) {
            list.get(position).setOrderState("10");
            notifyDataSetChanged();
        } else {
            ToastUtils.showShort("未知错误");
        }
    }

    /* 清除数据 */
    public void clearData() {
        // Skips the refresh when there is nothing to clear.
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mine_ticket_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Origin reads as city, a middle dot, then place; e.g. city A and place B give "A·B".
        holder.adapterOrderListTvSiteOrigin.setText(StringUtil.getString(list.get(position).getStartCityName() + "·" + list.get(position).getStartPlaceName()));
        holder.adapterOrderListTvSiteTerminus.setText(StringUtil.getString(list.get(position).getEndCityName() + "·" + list.get(position).getEndPlaceName()));
        holder.adapterOrderListTvMoney.setText(StringUtil.getString("¥" + list.get(position).getOrderMoney()));
        // Date and time are passed through getString separately and joined by one space.
        holder.adapterOrderListTvTime.setText(StringUtil.getString(list.get(position).getBookingDate()) + " " + StringUtil.getString(list.get(position).getBookingTime()));

        // Codes 1 to 5, 9 and 10 set the text and color; any other code shows no status. Each color
        // resource is read as text and then parsed by Color.parseColor.
        switch (StringUtil.getString(list.get(position).getOrderState())) {
            case "1":
                holder.adapterOrderListTvStatus.setText("已支付");
                holder.adapterOrderListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_118EEB)));
                break;
            case "2":
                holder.adapterOrderListTvStatus.setText("待发车");
                holder.adapterOrderListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.colorAccent)));
                break;
            case "3":
                holder.adapterOrderListTvStatus.setText("已发车");
                holder.adapterOrderListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_FF7200)));
                break;
            case "4":
                holder.adapterOrderListTvStatus.setText("已上车");
                holder.adapterOrderListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_32CA44)));
                break;
            case "5":
                holder.adapterOrderListTvStatus.setText("已完成");
                holder.adapterOrderListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_333333)));
                break;
            case "9":
                holder.adapterOrderListTvStatus.setText("退款中");
                holder.adapterOrderListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_FF0000)));
                break;
            case "10":
                holder.adapterOrderListTvStatus.setText("已退款");
                holder.adapterOrderListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_FF0000)));
                break;
            default:
                holder.adapterOrderListTvStatus.setText("");
                break;
        }

        // A new listener replaces the one from the row's earlier use, so a recycled row reports
        // the position it was last bound with.
        holder.adapterOrderListLinBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor already gives an empty list, so this yields 0 before any data is set.
        return (list == null ? 0 : list.size());
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields by their ids when the
     * holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_order_list_lin_base)
        LinearLayout adapterOrderListLinBase;
        @BindView(R.id.adapter_order_list_tv_site_origin)
        TextView adapterOrderListTvSiteOrigin;
        @BindView(R.id.adapter_order_list_tv_site_terminus)
        TextView adapterOrderListTvSiteTerminus;
        @BindView(R.id.adapter_order_list_tv_money)
        TextView adapterOrderListTvMoney;
        @BindView(R.id.adapter_order_list_tv_status)
        TextView adapterOrderListTvStatus;
        @BindView(R.id.adapter_order_list_tv_time)
        TextView adapterOrderListTvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //item点击自定义接口

    /**
     * 创建一个回调接口
     */
    public interface onItemClickListener {
        /**
         * Receives the tapped bean and the position captured when the row was bound.
         */
        void onItemClick(MineTicketBean mineTicketBean, int position);
    }

    /**
     * 设置点击事件监听,并赋值给全局的监听
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
