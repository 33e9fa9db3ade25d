/*
 * Displays past invoice records as read-only rows: creation time, email, a status label chosen
 * from the record's state, and a styled amount. setNewData replaces the list, setAddData extends
 * it and clearData empties it, and each of them refreshes every row. There is no selection or
 * click handling here.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.privimex.lscx.R;
import com.privimex.lscx.model.InvoiceBean;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.ViewHolder> {

    /**
     * Owned by the adapter; incoming items are added into it, and the caller's list is never
     * stored.
     */
    private List<InvoiceBean> list;
    private Context context;

    public InvoiceHistoryAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    public void setNewData(List<InvoiceBean> addList) {
        list.clear();
        list.addAll(addList);
        notifyDataSetChanged();
    }

    public void setAddData(List<InvoiceBean> addList) {
        list.addAll(addList);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_invoice_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Text values pass through StringUtil.getString before they are set.
        holder.adapterInvoiceHistoryTime.setText(StringUtil.getString(list.get(position).getCreatedAt()));

        holder.adapterInvoiceHistoryEmail.setText(StringUtil.getString(list.get(position).getEmail()));

        // States 1 and 2 set the status text and color; any other value shows no status.
        if (list.get(position).getState() == 1) {
            holder.adapterInvoiceHistoryStatus.setText("开票中");
            holder.adapterInvoiceHistoryStatus.setTextColor(Color.parseColor(context.getString(R.color.colorAccent)));
        } else if (list.get(position).getState() == 2) {
            holder.adapterInvoiceHistoryStatus.setText("已开票");
            holder.adapterInvoiceHistoryStatus.setTextColor(Color.parseColor(context.getString(R.color.color_333333)));
        } else {
            // Only the text is reset here. The color stays as this recycled row last had it, which
            // cannot be seen while the text is empty.
            holder.adapterInvoiceHistoryStatus.setText("");
        }

        // The amount text comes from string concatenation of getPayAmount and is sized to the 20dp
        // dimension. The 元 suffix that follows keeps the view's own size.
        SpanUtils.with(holder.adapterInvoiceHistoryMoney)
                .append(list.get(position).getPayAmount() + "").setFontSize(context.getResources().getDimensionPixelSize(R.dimen.dp_20)).append("元").create();

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are set by InvoiceHistoryAdapter$ViewHolder_ViewBinding during ButterKnife.bind
     * in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_invoice_history_time)
        TextView adapterInvoiceHistoryTime;
        @BindView(R.id.adapter_invoice_history_type)
        TextView adapterInvoiceHistoryType;
        @BindView(R.id.adapter_invoice_history_email)
        TextView adapterInvoiceHistoryEmail;
        @BindView(R.id.adapter_invoice_history_status)
        TextView adapterInvoiceHistoryStatus;
        @BindView(R.id.adapter_invoice_history_money)
        TextView adapterInvoiceHistoryMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
