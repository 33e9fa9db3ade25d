/*
 * Backs a RecyclerView list of trips awaiting evaluation, each row built from a HomeUpcomingBean.
 * Callers change the adapter's own list through setNewData, setAddData, deleteData and clearData,
 * and each change triggers a full redraw. onBindViewHolder then writes into the row the origin,
 * the destination, a fixed status label, a two-size price and the optional plate and start time.
 * The listener registered with setOnItemClickListener is told when the evaluate view is tapped and
 * when a delete leaves the list empty.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.privimex.lscx.R;
import com.privimex.lscx.model.HomeUpcomingBean;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MineEvaluateAdapter extends RecyclerView.Adapter<MineEvaluateAdapter.ViewHolder> {


    /**
     * Owned list. Callers' lists are copied in with addAll, so later changes to a caller's list do
     * not show here until it is passed in again.
     */
    private List<HomeUpcomingBean> list = new ArrayList<>();
    private Context context;
    /**
     * May stay null. Each place that calls it checks for null first.
     */
    private onItemClickListener onItemClickListener;

    public MineEvaluateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row with the given ones. The argument must not be null, since addAll reads
     * it.
     */
    public void setNewData(List<HomeUpcomingBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the given rows after the existing ones without clearing anything.
     */
    public void setAddData(List<HomeUpcomingBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes a row only when position is below the current size, so with 3 rows position 3 is
     * ignored. If that removal empties the list, onItemNull fires before the redraw.
     */
    public void deleteData(int position) {
        if (list.size() > position) {
            list.remove(position);
            if (list.size() == 0) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemNull();
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies only when there was something to clear, so an already empty list is not redrawn.
     */
    public void clearData() {
        if ((list != null) && (list.size() > 0)) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MineEvaluateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_mine_evaluate_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MineEvaluateAdapter.ViewHolder holder, final int position) {

        holder.adapterMineTicketTvSiteOrigin.setText(StringUtil.getString(list.get(position).getSource()));
        holder.adapterMineTicketTvSiteTerminus.setText(StringUtil.getString(list.get(position).getDestination()));
        // The status text and a visible evaluate view are the same for every row here, unlike the
        // refund list, which varies them by state.
        holder.adapterMineTicketTvStatus.setText("待评价");
        holder.adapterMineTicketTvEvaluate.setVisibility(View.VISIBLE);
        // Price as the currency sign at the sp_14 size followed by the amount at the sp_18 size.
        // The int cast truncates the pixel dimension.
        SpanUtils.with(holder.adapterMineTicketTvMoney)
                .append("¥")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .append(list.get(position).getAmount())
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_18))
                .create();

        // The plate is shown alone. The start time joins date and time with a space, or shows the
        // date by itself; see viewSetVisibility.
        viewSetVisibility(holder.adapterMineTicketTvCarNumber, list.get(position).getPlateNo());
        viewSetVisibility(holder.adapterMineTicketTvStartTime, list.get(position).getStartDate(), list.get(position).getStartTime());

        // position is the value captured when the row was bound, and the bean is read from the
        // list at the moment of the click.
        holder.adapterMineTicketTvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemEvaluateClick(position, list.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_mine_ticket_tv_site_origin)
        TextView adapterMineTicketTvSiteOrigin;
        @BindView(R.id.adapter_mine_ticket_tv_site_terminus)
        TextView adapterMineTicketTvSiteTerminus;
        @BindView(R.id.adapter_mine_ticket_tv_car_number)
        TextView adapterMineTicketTvCarNumber;
        @BindView(R.id.adapter_mine_ticket_tv_start_time)
        TextView adapterMineTicketTvStartTime;
        @BindView(R.id.adapter_mine_ticket_tv_money)
        TextView adapterMineTicketTvMoney;
        @BindView(R.id.adapter_mine_ticket_tv_status)
        TextView adapterMineTicketTvStatus;
        @BindView(R.id.adapter_mine_ticket_tv_evaluate)
        TextView adapterMineTicketTvEvaluate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below by finding each id inside itemView.
            ButterKnife.bind(this, itemView);

        }
    }

    public void setOnItemClickListener(MineEvaluateAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemNull fires only from deleteData, when the last remaining row is removed.
     */
    public interface onItemClickListener {
        void onItemEvaluateClick(int position, HomeUpcomingBean bean);

        void onItemNull();
    }

    /**
     * Shows texts[0], followed by a space and texts[1] when a second non-empty value is given.
     * When texts[0] is empty it hides the view with INVISIBLE, which keeps its space in the
     * layout. For example ("A", "") shows "A", while ("", "B") hides the view, because texts[1] is
     * never used without texts[0]. Every call here passes one or two values.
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
