/*
 * Shows the user's messages in pages: pull-to-refresh reloads from page 1 and load-more fetches
 * the next page. messageListsData is the single loader. It replaces the list on page 1, appends on
 * later pages and only then advances page, so an empty, failed or unparsable response leaves page
 * unchanged. Tapping an item opens its detail and marks it read in the adapter; a long press asks
 * for confirmation, then deletes the message on the server and from the adapter at that position.
 */
package com.privimex.lscx.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.MessageOrderAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.PublicVariate;
import com.privimex.lscx.model.MessageBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.message_recycler_view)
    RecyclerView messageRecyclerView;
    @BindView(R.id.message_smart)
    SmartRefreshLayout messageSmart;
    @BindView(R.id.message_null)
    LinearLayout messageNull;

    /**
     * Next page to request. It is 1-based, reset to 1 on refresh and incremented after each
     * non-empty page.
     */
    private int page = 1;

    private MessageOrderAdapter messageOrderAdapter;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        messageOrderAdapter = new MessageOrderAdapter(this);
        messageRecyclerView.setAdapter(messageOrderAdapter);
    }

    @Override
    protected void initData() {
        // The loading dialog shown here is hidden in each callback of the request.
        showLoadDialog();
        messageListsData();
    }

    @Override
    protected void initListener() {
        messageSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(messageSmart);
                // page is reset before the request, so the response replaces the list rather than
                // appending to it.
                page = 1;
                messageListsData();
            }
        });
        messageSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which already points one past the last
                // loaded page.
                PublicVariate.onLoading(messageSmart);
                messageListsData();
            }
        });

        messageOrderAdapter.setOnItemClickListener(new MessageOrderAdapter.onItemClickListener() {
            @Override
            public void onItemOrderClick(int position, MessageBean messageBean) {
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra(MyCode.DATA, messageBean));
                // Only unread items are changed in the adapter; MessageDetailActivity sends its
                // own request for an unread message.
                if (!messageBean.getReadState()) {
                    messageOrderAdapter.editItemData(position);
                }
            }

            @Override
            public void onItemLongClick(int position, MessageBean messageBean) {
                initDialog(position, StringUtil.getString(messageBean.getId()));
            }

            // The adapter reports when it has no items, and the empty view appears; it is hidden
            // again only when a later load returns a non-empty list.
            @Override
            public void onItemNull() {
                messageNull.setVisibility(View.VISIBLE);
            }
        });
    }

    private void messageListsData() {
        MyRequest.messageLists(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // The refresh indicator and the loading dialog stop before parsing, so they end
                // whether or not the body parses.
                PublicVariate.smartStop(messageSmart);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // An empty list field means no data. On page 1 the old list is cleared and the
                    // empty view shown; on later pages only a toast appears and page is not
                    // advanced. For example, with pages 1 and 2 loaded, page is 3, an empty page 3
                    // shows the toast, and the next load-more asks for page 3 again.
                    if (StringUtil.isEmpty(jsonObject.getString("list"))) {
                        if (page == 1) {
                            messageOrderAdapter.clearData();
                            messageNull.setVisibility(View.VISIBLE);
                        } else {
                            showToast("暂无更多消息");
                        }
                        return;
                    }
                    messageNull.setVisibility(View.GONE);
                    List<MessageBean> messageBeans = JSON.parseArray(jsonObject.getString("list"), MessageBean.class);
                    if (page == 1) {
                        messageOrderAdapter.setNewData(messageBeans);
                    } else {
                        messageOrderAdapter.setAddData(messageBeans);
                    }
                    page++;
                } catch (Exception e) {
                    showToast("加载错误，请重试");
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(messageSmart);
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(messageSmart);
                showToast(msg);
            }
        });
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    /**
     * position and id are captured in the confirm callback, so the deletion targets the row that
     * was long-pressed.
     */
    private void initDialog(int position, String id) {
        showDialogs("删除", "您确定要删除该消息？", true).
                setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        dialog.dismiss();
                        deleteMessage(position, id);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The row is removed only in the response callback; on error or no network a toast shows and
     * the list stays as it is.
     */
    private void deleteMessage(int position, String id) {
        MyRequest.messageDelete(this, id, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                try {
                    // Any exception from the adapter removal is caught and printed, so it does not
                    // propagate out of the callback.
                    messageOrderAdapter.deleteItemData(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
