/*
 * Fills each message row with its title, content, time and read state, and passes a tapped
 * message, together with its position, to MessageOnClick. The read label depends only on whether
 * isRead equals "1". The list is held by reference, so the caller can change an entry and rebind
 * it to refresh the row.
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
import com.privimex.lscx.bean.MessageBean;
import com.privimex.lscx.callback.MessageOnClick;

import java.util.List;

/**
 * The passenger's notices: title, content, time and whether read.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context context;
    private List<MessageBean.DatasBean> datas;
    private MessageOnClick onClick;

    /**
     * The list is kept by reference, so changes the caller makes to it appear when rows are bound
     * again.
     */
    public MessageAdapter(List<MessageBean.DatasBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnClick(MessageOnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MessageBean.DatasBean bean = datas.get(position);
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
        holder.time.setText(bean.getCreateTime());
        // Only the exact string "1" counts as read; "0", null or any other value shows 未读.
        holder.read.setText("1".equals(bean.getIsRead()) ? "已读" : "未读");
        // A listener is set at every bind, so a recycled holder always reports the message it
        // shows now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps do nothing.
                if (onClick != null) {
                    onClick.onClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;
        TextView read;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.message_item_title);
            content = itemView.findViewById(R.id.message_item_content);
            time = itemView.findViewById(R.id.message_item_time);
            read = itemView.findViewById(R.id.message_item_read);
        }
    }
}
