/*
 * Shows message rows with a type icon, title, content and time, and styles each row by whether its
 * message is read. Callers load data with setNewData or setAddData, mark a row read with
 * editItemData and remove one with deleteItemData. These change the MessageBean objects or the
 * list, then rebind every row. Taps and long presses go to the registered listener with the row's
 * position and message, and onItemNull fires when a deletion leaves the list empty.
 */
package com.privimex.lscx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.model.MessageBean;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageOrderAdapter extends RecyclerView.Adapter<MessageOrderAdapter.ViewHolder> {

    /**
     * Owned list; the caller's items are added into it.
     */
    private List<MessageBean> list;
    private Context context;
    private int type;
    private onItemClickListener onItemClickListener;

    public MessageOrderAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
    }

    public void clearData() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<MessageBean> addList) {
        list.clear();
        list.addAll(addList);
        notifyDataSetChanged();
    }

    public void setAddData(List<MessageBean> addList) {
        list.addAll(addList);
        notifyDataSetChanged();
    }

    /**
     * Sets the read flag on the item object itself, so any other reference to the same MessageBean
     * sees it too. A position at or past the end is ignored.
     */
    public void editItemData(int p) {
        if (list != null && list.size() > p) {
            list.get(p).setReadState(true);
            notifyDataSetChanged();
        }
    }

    public void deleteItemData(int p) {
        // Removes the item and refreshes before checking for emptiness, so onItemNull runs after
        // the list is already empty. A p at or past the end does nothing.
        if (list != null && list.size() > p) {
            list.remove(p);
            notifyDataSetChanged();
            if (list.size() == 0) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemNull();
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_message_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Types 1 and 2 choose the icon; any other type leaves the image as this row last had it.
        if (list.get(position).getNewsType() == 1) {
            holder.adapterMessageIvType.setImageResource(R.mipmap.zijin);
        } else if (list.get(position).getNewsType() == 2) {
            holder.adapterMessageIvType.setImageResource(R.mipmap.dingdan_xiaoxi);
        }

        // Both branches set the visibility of adapterMessageIvRead and all three text colors, so a
        // recycled row never keeps the other state's style. Read rows hide adapterMessageIvRead.
        if (list.get(position).getReadState()) {   //已读
            holder.adapterMessageIvRead.setVisibility(View.GONE);
            holder.adapterMessageTvTitle.setTextColor(Color.parseColor(context.getString(R.color.color_666666)));
            holder.adapterMessageTvPeople.setTextColor(Color.parseColor(context.getString(R.color.color_999999)));
            holder.adapterMessageTvTime.setTextColor(Color.parseColor(context.getString(R.color.color_999999)));
        } else {   //未读
            holder.adapterMessageIvRead.setVisibility(View.VISIBLE);
            holder.adapterMessageTvTitle.setTextColor(Color.parseColor(context.getString(R.color.color_000000)));
            holder.adapterMessageTvPeople.setTextColor(Color.parseColor(context.getString(R.color.color_656565)));
            holder.adapterMessageTvTime.setTextColor(Color.parseColor(context.getString(R.color.color_656565)));
        }

        holder.adapterMessageTvTitle.setText(StringUtil.getString(list.get(position).getTitile()));
        holder.adapterMessageTvPeople.setText(StringUtil.getString(list.get(position).getContent()));
        holder.adapterMessageTvTime.setText(StringUtil.getString(list.get(position).getCreatedAt()));

        // The click handler uses the position captured at bind time. Each list change above ends
        // in notifyDataSetChanged, which rebinds the rows and refreshes that value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemOrderClick(position, list.get(position));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(position, list.get(position));
                }
                // Returning true consumes the long press, so a normal click does not also fire
                // after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(MessageOrderAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemNull is raised only by deleteItemData, when it empties the list.
     */
    public interface onItemClickListener {
        void onItemOrderClick(int p, MessageBean messageBean);

        void onItemLongClick(int p, MessageBean messageBean);

        void onItemNull();
    }

    /**
     * Package-private; its fields are filled by MessageOrderAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_message_iv_type)
        ImageView adapterMessageIvType;
        @BindView(R.id.adapter_message_tv_title)
        TextView adapterMessageTvTitle;
        @BindView(R.id.adapter_message_tv_people)
        TextView adapterMessageTvPeople;
        @BindView(R.id.adapter_message_tv_time)
        TextView adapterMessageTvTime;
        @BindView(R.id.adapter_message_iv_read)
        ImageView adapterMessageIvRead;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
