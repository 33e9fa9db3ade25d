/*
 * Backs a RecyclerView list of refund orders, each row a HomeUpcomingBean. The row's state string
 * decides the status label, its colour, and which of the two action views is shown. Data enters
 * through setNewData, setAddData and clearData, and setAlterItemData sets one row's state to "7".
 * Each of these changes is followed by a full redraw. Taps on the two action views go to the
 * listener set by setOnItemClickListener, together with the bound position and the row's bean.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privimex.lscx.R;
import com.privimex.lscx.model.HomeUpcomingBean;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MineRefundAdapter extends RecyclerView.Adapter<MineRefundAdapter.ViewHolder> {


    /**
     * Owned list. Callers' lists are copied in with addAll rather than kept by reference.
     */
    private List<HomeUpcomingBean> list = new ArrayList<>();
    private Context context;
    /**
     * May stay null. Both click handlers check for null before calling it.
     */
    private onItemClickListener onItemClickListener;

    public MineRefundAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all rows. The argument must not be null, because addAll reads it.
     */
    public void setNewData(List<HomeUpcomingBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends rows after the current ones, keeping what is already shown.
     */
    public void setAddData(List<HomeUpcomingBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets the row's state to "7", so on redraw it takes the first switch case, with both action
     * views hidden and black status text. A position not below the size changes nothing and shows
     * a short toast instead; with 2 rows, position 2 toasts.
     */
    public void setAlterItemData(int position) {
        if (list.size() > position) {
            list.get(position).setState("7");
            notifyDataSetChanged();
        } else {
            ToastUtils.showShort("未知错误");
        }
    }

    /**
     * Only redraws when rows were actually removed.
     */
    public void clearData() {
        if ((list != null) && (list.size() > 0)) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MineRefundAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_mine_ferund_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MineRefundAdapter.ViewHolder holder, final int position) {


        // state: 7 refund requested, 8 refunding, 9 refunded, 10 refund failed
        switch (StringUtil.getString(list.get(position).getState())) {
            // Of these cases, only "9" shows the evaluate view, which reports through
            // onItemBuyAgainClick. Only "10" shows the refund view. States "7" and "8" hide both
            // action views.
            case "7":
                holder.adapterMineRefundTvStatus.setText("申请退款");
                holder.adapterMineRefundTvEvaluate.setVisibility(View.GONE);
                holder.adapterMineRefundTvRefund.setVisibility(View.GONE);
                // The colour resource is read through getString and parsed by Color.parseColor.
                // Each colour used here must therefore yield a string parseColor accepts, such as
                // a # hex value.
                holder.adapterMineRefundTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_000000)));
                break;
            case "8":
                holder.adapterMineRefundTvStatus.setText("退款中");
                holder.adapterMineRefundTvEvaluate.setVisibility(View.GONE);
                holder.adapterMineRefundTvRefund.setVisibility(View.GONE);
                holder.adapterMineRefundTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_FF0000)));
                break;
            case "9":
                holder.adapterMineRefundTvStatus.setText("退款成功");
                holder.adapterMineRefundTvEvaluate.setVisibility(View.VISIBLE);
                holder.adapterMineRefundTvRefund.setVisibility(View.GONE);
                holder.adapterMineRefundTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_1FBE75)));
                break;
            case "10":
                holder.adapterMineRefundTvStatus.setText("退款失败");
                holder.adapterMineRefundTvEvaluate.setVisibility(View.GONE);
                holder.adapterMineRefundTvRefund.setVisibility(View.VISIBLE);
                holder.adapterMineRefundTvStatus.setTextColor(Color.parseColor(context.getString(R.color.colorAccent)));
                break;
        }

        // Price is the currency sign at the sp_14 size followed by the amount at the sp_18 size.
        // Here the amount passes through StringUtil.getString before it is appended.
        SpanUtils.with(holder.adapterMineRefundTvMoney)
                .append("¥")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .append(StringUtil.getString(list.get(position).getAmount()))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_18))
                .create();
        holder.adapterMineRefundTvSiteOrigin.setText(StringUtil.getString(list.get(position).getSource()));
        holder.adapterMineRefundTvSiteTerminus.setText(StringUtil.getString(list.get(position).getDestination()));
        // The plate is shown alone or hidden. The start time joins date and time, or shows the
        // date only; see viewSetVisibility.
        viewSetVisibility(holder.adapterMineRefundTvCarNumber, list.get(position).getPlateNo());
        viewSetVisibility(holder.adapterMineRefundTvStartTime, list.get(position).getStartDate(), list.get(position).getStartTime());
        // The evaluate view can be tapped only while it is visible in state "9". It passes the
        // bind-time position and the bean read from the list at click time.
        holder.adapterMineRefundTvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemBuyAgainClick(position, list.get(position));
                }
            }
        });
        // The refund view is visible only in state "10" and reports through onItemRefundClick with
        // the same position and bean rules.
        holder.adapterMineRefundTvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemRefundClick(position, list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_mine_refund_tv_site_origin)
        TextView adapterMineRefundTvSiteOrigin;
        @BindView(R.id.adapter_mine_refund_tv_site_terminus)
        TextView adapterMineRefundTvSiteTerminus;
        @BindView(R.id.adapter_mine_refund_tv_car_number)
        TextView adapterMineRefundTvCarNumber;
        @BindView(R.id.adapter_mine_refund_tv_start_time)
        TextView adapterMineRefundTvStartTime;
        @BindView(R.id.adapter_mine_refund_tv_status)
        TextView adapterMineRefundTvStatus;
        @BindView(R.id.adapter_mine_refund_tv_money)
        TextView adapterMineRefundTvMoney;
        @BindView(R.id.adapter_mine_refund_tv_evaluate)
        TextView adapterMineRefundTvEvaluate;
        @BindView(R.id.adapter_mine_refund_tv_refund)
        TextView adapterMineRefundTvRefund;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields by finding each id within itemView.
            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnItemClickListener(MineRefundAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the position captured when the row was bound, together with that
     * row's bean.
     */
    public interface onItemClickListener {
        void onItemBuyAgainClick(int position, HomeUpcomingBean bean);

        void onItemRefundClick(int position, HomeUpcomingBean bean);
    }


    /**
     * Shows texts[0], followed by a space and texts[1] when a non-empty second value is given.
     * When texts[0] is empty it makes the view INVISIBLE, so it still takes up space. For example
     * ("A", "B") shows "A B", ("A", "") shows "A", and ("", "B") hides the view, because texts[1]
     * is never shown without texts[0]. A single argument takes the first branch.
     */
    private void viewSetVisibility(TextView view, String... texts) {
        if (texts.length == 1) {
            if (!StringUtil.isEmpty(texts[0])) {
                view.setVisibility(View.VISIBLE);
                view.setText(StringUtil.getString(texts[0]));
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } else {

            if (!StringUtil.isEmpty(texts[0])) {
                if (!StringUtil.isEmpty(texts[1])) {
                    view.setVisibility(View.VISIBLE);
                    view.setText(StringUtil.getString(texts[0]) + " " + StringUtil.getString(texts[1]));
                } else {
                    view.setVisibility(View.VISIBLE);
                    view.setText(StringUtil.getString(texts[0]));
                }
            } else {
                view.setVisibility(View.INVISIBLE);
            }

        }

    }
}
