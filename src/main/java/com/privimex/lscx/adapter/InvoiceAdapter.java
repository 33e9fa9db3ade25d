/*
 * Shows invoice items as rows with a checkbox, route, order number, start time and a styled
 * amount, and keeps each item's selected flag inside the item object itself. Callers fill the list
 * with setNewData or setAddData, change selection with setItemStateData or setCheckAll, and read
 * it back with getCheckList, getCheckListMoney and isCheckAll. setStateData drops every selected
 * item and tells the listener whether any rows remain. Each mutation ends with
 * notifyDataSetChanged, so all visible rows are rebound from the list, and that also refreshes the
 * position each click handler captured.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    /**
     * Owned by the adapter: the caller's elements are added into this list, and the caller's list
     * object is never kept.
     */
    private List<InvoiceBean> list;
    private Context context;
    private onItemClickListener onItemClickListener;

    public InvoiceAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    public void setOnItemClickListener(InvoiceAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 获取选中数据
     */
    public List<InvoiceBean> getCheckList() {
        // Returns a new list that holds the same item objects in list order; it is empty when
        // nothing is selected.
        List<InvoiceBean> arrayList = new ArrayList<>();
        if (list.size() == 0) {
            return arrayList;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                InvoiceBean dataBean = list.get(i);
                arrayList.add(dataBean);
            }
        }
        return arrayList;
    }

    /**
     * 获取选中数据钱数
     */
    public double getCheckListMoney() {
        double money = 0;
        if (list.size() == 0) {
            return money;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                // Adds up the pay amounts of selected items only. For example, selected 12.5 and
                // 30 with an unselected 8 give 42.5.
                money = money + list.get(i).getPayAmount();
            }
        }
        return money;
    }

    public void setItemStateData(int p) {
        if (list == null) {
            return;
        }
        // Toggles the item at p; a p at or past the end changes nothing but still triggers a
        // refresh.
        if (list.size() > p) {
            list.get(p).setSelect(!list.get(p).isSelect());
        }
        notifyDataSetChanged();
    }

    /**
     * 获取全选状态
     */
    public boolean isCheckAll() {
        // Starts false, so an empty list never reports all selected. The first unselected item
        // sets false and stops the loop: [selected, unselected, selected] gives false at the
        // second item.
        boolean check = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                check = true;
            } else {
                check = false;
                break;
            }
        }
        return check;
    }

    public void setNewData(List<InvoiceBean> addList) {
        // Replaces the contents; addList must not be null, because addAll would throw.
        list.clear();
        list.addAll(addList);
        notifyDataSetChanged();
    }

    public void setAddData(List<InvoiceBean> addList) {
        list.addAll(addList);
        notifyDataSetChanged();
    }

    public void setStateData() {
        if (list == null) {
            return;
        }
        int size = list.size();
        // Walks backwards so that a removal never shifts the indices still to be visited. Going
        // forward over [selected, selected] would skip the second item.
        for (int i = size - 1; i >= 0; i--) {
            if (list.get(i).isSelect()) {
                list.remove(i);
            }
        }
        // Reports true when items remain and false when the removal emptied the list.
        if (onItemClickListener != null) {
            if (list.size() > 0) {
                onItemClickListener.onItemSize(true);
            } else {
                onItemClickListener.onItemSize(false);
            }
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置全选状态
     */
    public void setCheckAll(boolean check) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(check);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_invoice_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //显示选中状态
        holder.adapterInvoiceCheckBox.setChecked(list.get(position).isSelect());

        // Builds the amount from two spans: the currency sign at the 14dp dimension, then the pay
        // amount, turned into text by string concatenation, at the 20dp dimension.
        SpanUtils.with(holder.adapterInvoiceTvMoney)
                .append("¥ ").setFontSize(context.getResources().getDimensionPixelSize(R.dimen.dp_14))
                .append(list.get(position).getPayAmount() + "").setFontSize(context.getResources().getDimensionPixelSize(R.dimen.dp_20)).create();

        //设置起点和终点
        holder.adapterInvoiceTvSiteOrigin.setText(StringUtil.getString(list.get(position).getSource()));
        // Texts pass through StringUtil.getString before display; the start time shows the date,
        // then a space, then the time.
        holder.adapterInvoiceTvSiteTerminus.setText(StringUtil.getString(list.get(position).getDestination()));
        holder.adapterInvoiceTvCarNumber.setText(StringUtil.getString(list.get(position).getOrderNumber()));
        holder.adapterInvoiceTvStartTime.setText(StringUtil.getString(list.get(position).getStartDate()) + " " + StringUtil.getString(list.get(position).getStartTime()));

        // The listener is read when the click happens, so setting it after binding still takes
        // effect. The item passed is looked up by the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled by InvoiceAdapter$ViewHolder_ViewBinding through ButterKnife.bind in
     * the constructor, so they can be used once construction returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_invoice_check_box)
        CheckBox adapterInvoiceCheckBox;
        @BindView(R.id.adapter_invoice_tv_site_origin)
        TextView adapterInvoiceTvSiteOrigin;
        @BindView(R.id.adapter_invoice_tv_site_terminus)
        TextView adapterInvoiceTvSiteTerminus;
        @BindView(R.id.adapter_invoice_tv_car_number)
        TextView adapterInvoiceTvCarNumber;
        @BindView(R.id.adapter_invoice_tv_start_time)
        TextView adapterInvoiceTvStartTime;
        @BindView(R.id.adapter_invoice_tv_money)
        TextView adapterInvoiceTvMoney;
        @BindView(R.id.adapter_invoice_tv_status)
        TextView adapterInvoiceTvStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClick receives the bound position and its item; onItemSize is called only from
     * setStateData.
     */
    public interface onItemClickListener {
        void onItemClick(int position, InvoiceBean dataBean);

        void onItemSize(boolean isData);
    }
}
