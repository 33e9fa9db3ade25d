/*
 * Binds each emergency contact to a row and reports taps by position through OnItemClick, leaving
 * it to the owner to decide what a tap does. The relation code goes through parse and a clamp to
 * 0–3 before indexing RELATIONS, so any string, even one that is not a number, shows some label.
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
import com.privimex.lscx.bean.FindPeopleBean;
import com.privimex.lscx.callback.OnItemClick;

import java.util.List;

/**
 * Emergency contacts: name, phone and relation; a tap asks to delete.
 */
public class FindPeopleAdapter extends RecyclerView.Adapter<FindPeopleAdapter.ViewHolder> {
    /** type 0 other, 1 colleague, 2 family, 3 classmate */
    private static final String[] RELATIONS = {"其他", "同事", "家人", "同学"};
    private Context context;
    private List<FindPeopleBean.DatasBean> datas;
    private OnItemClick onItemClick;

    /**
     * The list is held, not copied, so changes the caller makes to it show up at the next bind.
     */
    public FindPeopleAdapter(Context context, List<FindPeopleBean.DatasBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * The callback may stay null; taps are then ignored.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.view_people_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FindPeopleBean.DatasBean bean = datas.get(position);
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        // The code is parsed, then clamped: "2" becomes 2 and shows 家人, "7" becomes 3 and shows
        // 同学, "-1" becomes 0 and shows 其他, and "abc" becomes 0 through parse.
        holder.type.setText(RELATIONS[Math.max(0, Math.min(3, parse(bean.getType())))]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The position passed on is the one captured at bind time, since the listener
                    // is set again at every bind.
                    onItemClick.onClick(position);
                }
            }
        });
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text that is not a
     * number, so both cases give 0 here.
     */
    private static int parse(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView type;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.people_item_name);
            phone = itemView.findViewById(R.id.people_item_phone);
            type = itemView.findViewById(R.id.people_item_type);
        }
    }
}
