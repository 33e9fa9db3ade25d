/*
 * Shows each wallet income entry as one row: the amount with a plus sign, its remark and its time.
 * Rows are only displayed, with no click handling, and the list passed in is read as it stands at
 * each bind.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privimex.lscx.R;
import com.privimex.lscx.bean.IntegralBean;

import java.util.List;

/**
 * The wallet's income list: amount, what it was for and when.
 */
public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> {
    private Context context;
    private List<IntegralBean.DatasBean.SplIncomesBean> datas;

    /**
     * The arguments come list first, then context, the opposite order to FindPeopleAdapter. The
     * list is kept by reference, not copied.
     */
    public IntegralAdapter(List<IntegralBean.DatasBean.SplIncomesBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_integral_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        IntegralBean.DatasBean.SplIncomesBean bean = datas.get(position);
        // A plus sign is put before whatever getAmount returns, so 12.5 is shown as "+12.5".
        holder.amount.setText("+" + bean.getAmount());
        holder.remark.setText(bean.getRemark());
        holder.time.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView amount;
        TextView remark;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.integral_item_amount);
            remark = itemView.findViewById(R.id.integral_item_remark);
            time = itemView.findViewById(R.id.integral_item_time);
        }
    }
}
