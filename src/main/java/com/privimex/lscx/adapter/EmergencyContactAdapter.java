/*
 * Shows a list of emergency contacts as rows of name and phone text with a delete control,
 * recycling row views through a ViewHolder stored as the view's tag. Clicks on the text call
 * onCallClick with the name and phone, and clicks on delete call onDeleteClick with the name,
 * position and id. removeItemData reports the shortened list through onRefresh.
 */
package com.privimex.lscx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privimex.lscx.R;
import com.privimex.lscx.model.EmergencyContactBean;
import com.privimex.lscx.util.StringUtil;

import java.util.List;

public class EmergencyContactAdapter extends BaseAdapter {

    /**
     * The list is stored as passed, so the adapter edits the caller's list in place, and changes
     * made elsewhere show only after notifyDataSetChanged.
     */
    private List<EmergencyContactBean> datas;
    private OnItemClickListener onItemClickListener;

    public void setData(List<EmergencyContactBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Ignores positions at or past the end; after removing it redraws and passes the same list to
     * onRefresh, so a listener must be set before this is called.
     */
    public void removeItemData(int location) {
        if (datas != null && datas.size() > location) {
            datas.remove(location);
            notifyDataSetChanged();
            onItemClickListener.onRefresh(datas);

        }

    }

    /**
     * Replaces the entry at position and redraws; a null bean or a position at or past the end
     * changes nothing.
     */
    public void editItemData(EmergencyContactBean emergencyContactBean, int position) {
        if (emergencyContactBean != null && datas.size() > position) {
            datas.set(position, emergencyContactBean);
            notifyDataSetChanged();
        }

    }


    @Override
    public int getCount() {
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (datas != null) {
            return datas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes when an earlier row is removed.
        return datas == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // A new row is inflated only when no recycled view is offered; its holder is kept as
            // the tag for reuse.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_emergency_contact_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Name and phone are joined by two spaces, e.g. "Ann  12345".
        viewHolder.adapterLianXiMessage.setText(StringUtil.getString(datas.get(position).getName()) + "  " + StringUtil.getString(datas.get(position).getPhone()));

        // Listeners are set again on every bind, so a recycled row's handlers use the position it
        // now shows rather than the one it was created for.
        viewHolder.adapterLianXiMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCallClick(StringUtil.getString(datas.get(position).getName()), StringUtil.getString(datas.get(position).getPhone()));
                }

            }
        });
        viewHolder.adapterLianXiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(StringUtil.getString(datas.get(position).getName()), position, datas.get(position).getId());

                }
            }
        });

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onCallClick(String name, String phone);

        void onDeleteClick(String name, int position, String contactId);

        void onRefresh(List list);
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binder, matching each field to
     * its view id.
     */
    static class ViewHolder {
        @BindView(R.id.adapter_lian_xi_message)
        TextView adapterLianXiMessage;
        @BindView(R.id.adapter_lian_xi_delete)
        TextView adapterLianXiDelete;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
