/*
 * Renders CardBean.DatasBean coupons as view_card_item rows and reports row taps by position.
 * onBindViewHolder picks a fixed-amount or a discount display from the card's type, then shows its
 * rule and its expiry date. The click listener is optional; while OnItemClick is null, taps do
 * nothing.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.bean.CardBean;
import com.privimex.lscx.callback.OnItemClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SelectCardAdapter extends RecyclerView.Adapter<SelectCardAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read the caller's list directly.
     */
    private List<CardBean.DatasBean> datas;
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public SelectCardAdapter(Context context, List<CardBean.DatasBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CardBean.DatasBean datasBean = datas.get(position);

        // type must be non-null. "1" means price is an amount shown with the yuan sign, so "5"
        // becomes "5元"; every other value treats price as a fraction.
        String type = datasBean.getType();
        String price = datasBean.getPrice();
        if (type.equals("1")) {
            String zhe = price + "元";
            holder.mCardZhe.setText(zhe);
            holder.mCardType.setText("城际专车优惠券");
        } else {
            // price is parsed as a double and scaled by ten, so "0.5" gives 5.0 and displays as
            // "5.0折", because Double's text form keeps the ".0". A non-numeric price throws
            // NumberFormatException.
            Double p = Double.parseDouble(price) * 10;
            String zhe = p + "折";
            holder.mCardZhe.setText(zhe);
            holder.mCardType.setText("城际专车折扣券");
        }
        holder.mCardRule.setText(datasBean.getRule());
        // Shows the date only, with no time of day, in the device's default zone and locale.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy/MM/dd");
        // getExpiredDate must be epoch milliseconds written as digits; Long.valueOf rejects any
        // other text.
        Long time = Long.valueOf(datasBean.getExpiredDate());
        String expiry = dataFormat.format(new Date(time));
        String date = "有效期至" + expiry;
        holder.mCardDate.setText(date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position as it was at bind time; the coupon list sets no listener.
                if (onItemClick != null) onItemClick.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_zhe)
        TextView mCardZhe;
        @BindView(R.id.card_type)
        TextView mCardType;
        @BindView(R.id.card_date)
        TextView mCardDate;
        @BindView(R.id.card_rule)
        TextView mCardRule;
        @BindView(R.id.card_select)
        ImageView mCardSelect;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind assigns the five @BindView fields through
            // SelectCardAdapter$ViewHolder_ViewBinding, looking each id up in view.
            ButterKnife.bind(this, view);
        }
    }
}
