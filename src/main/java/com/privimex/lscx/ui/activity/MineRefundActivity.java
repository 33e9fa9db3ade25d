/*
 * Lists refund orders in a pull-to-refresh RecyclerView backed by MineRefundAdapter, whose rows
 * offer "buy again" and "refund" actions. "Buy again" opens TicketQueryActivity with the row's
 * source and destination. "Refund" first asks for confirmation through showDialogs, then
 * cancelOrderData sends the row's id with MyRequest.cancelOrder. On a successful reply it tells
 * the adapter to update the same row by position. Refresh and load-more gestures hand the layout
 * to PublicVariate helpers.
 */
package com.privimex.lscx.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.adapter.MineRefundAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.PublicVariate;
import com.privimex.lscx.model.HomeUpcomingBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.TimeUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineRefundActivity extends BaseActivity {
    @BindView(R.id.mine_refund_recycler_view)
    RecyclerView mineRefundRecyclerView;
    @BindView(R.id.mine_refund_smart)
    SmartRefreshLayout mineRefundSmart;
    @BindView(R.id.mine_refund_null)
    LinearLayout mineRefundNull;

    /**
     * Created in initView. initListener registers the row callbacks on it, so it must exist before
     * initListener runs.
     */
    private MineRefundAdapter mineRefundAdapter;
    /**
     * Page number for the list. Pull-to-refresh sets it back to 1.
     */
    private int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_refund;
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

    @Override
    protected void initView() {
        // The adapter takes this activity as its context.
        mineRefundAdapter=new MineRefundAdapter(this);
       mineRefundRecyclerView.setAdapter(mineRefundAdapter);
    }



    @Override
    protected void initData() {
        showLoadDialog();
    }

    @Override
    protected void initListener() {
        mineRefundAdapter.setOnItemClickListener(new MineRefundAdapter.onItemClickListener() {
            @Override
            public void onItemBuyAgainClick(int position, HomeUpcomingBean bean) {//再买一张
                // The query starts from TimeUtil.getNewData() as its time and uses the tapped
                // row's source and destination as start and end city.
                startActivity(new Intent(MineRefundActivity.this,TicketQueryActivity.class)
                        .putExtra(MyCode.TIME, TimeUtil.getNewData())
                        .putExtra(MyCode.START_CITY,bean.getSource())
                        .putExtra(MyCode.END_CITY,bean.getDestination()));
            }

            @Override
            public void onItemRefundClick(int position, HomeUpcomingBean bean) {//退款
                // A refund never goes straight to the network; it passes through the confirmation
                // dialog in confirmRefund.
                confirmRefund(position,bean);
            }
        });
        mineRefundSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The helper receives the layout itself; this activity keeps no other refresh
                // state besides page.
                PublicVariate.onRefresh(mineRefundSmart);
                page=1;
            }
        });
        mineRefundSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(mineRefundSmart);
            }
        });
    }

    /**
     * -----------------退款
     * */
    private void cancelOrderData(final int position,HomeUpcomingBean bean){
        // The loading dialog opened here is closed in every one of the three callbacks below, so
        // no reply path leaves it showing.
        showLoadDialog();
        // Only the bean's id is sent. The row position stays in this closure for use when the
        // reply arrives.
        MyRequest.cancelOrder(this, bean.getId(), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // Any reply reaching response counts as success: code and data are not inspected
                // before the toast and row update.
                hideLoading();
                showToast("退款请求已提交，请耐心等待");
                // The row is addressed by the position captured at tap time, not found again by
                // id.
                MineRefundActivity.this.mineRefundAdapter.setAlterItemData(position);
            }

            @Override
            public void error(int code, String msg) {
                // On a server error or no network, only the message is shown and the list is left
                // unchanged.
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


    /**
     * 退单
     * */
    private void confirmRefund(final int position,final HomeUpcomingBean homeUpcomingBean){
        // Cancel just closes the dialog; onCancel does nothing, so dismissing by other means also
        // leaves the order untouched.
        showDialogs("退款", "您确定要退款吗？", true)
                .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void onCancelClick(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                    @Override
                    public void onConfirmClick(AlertDialog alertDialog) {
                        // The dialog is dismissed before the request starts, so the confirmation
                        // box is gone before cancelOrderData opens its loading dialog.
                        alertDialog.dismiss();
                        cancelOrderData(position,homeUpcomingBean);

                    }
                    @Override
                    public void onCancel() { }
                });

    }
}
