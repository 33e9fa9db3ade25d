/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. mineAllOrderData
 * requests the current page, parses the reply's "list" field into MineTicketBean objects, and
 * advances page only when rows arrive. An empty list on page 1 clears the adapter and shows the
 * empty view; on later pages it only shows a toast. Tapping a row opens OrderDetailActivity for a
 * result and remembers the row in clickPosition. onActivityResult then uses that row to update the
 * item when the detail screen answers with MyCode.CODE_1010.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.MineTicketAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.PublicVariate;
import com.privimex.lscx.model.MineTicketBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

public class MineTicketActivity extends BaseActivity {
    @BindView(R.id.mine_ticket_title_bar)
    TitleBar mineTicketTitleBar;
    @BindView(R.id.mine_ticket_recycler_view)
    RecyclerView mineTicketRecyclerView;
    @BindView(R.id.mine_ticket_smart)
    SmartRefreshLayout mineTicketSmart;
    @BindView(R.id.mine_ticket_null)
    LinearLayout mineTicketNull;

    private MineTicketAdapter mineTicketAdapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh, and is incremented only
     * after a non-empty page. Example: first load sends "1" and then page becomes 2; load-more
     * sends "2", and if that page is empty page stays 2.
     */
    private int page=1;
    /**
     * Row index of the last order opened. onActivityResult reads it when the detail screen
     * returns.
     */
    private int clickPosition;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_ticket;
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
        mineTicketAdapter=new MineTicketAdapter(this);
        mineTicketRecyclerView.setAdapter(mineTicketAdapter);
    }

    @Override
    protected void initData() {
        // The loading dialog is closed by hideLoading in every callback of mineAllOrderData.
        showLoadDialog();
        mineAllOrderData();
    }

    @Override
    protected void initListener() {
        mineTicketTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // The right title-bar button opens InvoiceActivity; nothing is expected back.
                startActivity(new Intent(MineTicketActivity.this, InvoiceActivity.class));
            }
        });
        mineTicketSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(mineTicketSmart);
                // page must be reset before the request, so the reply is treated as a first page
                // and replaces the list instead of appending.
                page=1;
                mineAllOrderData();
            }
        });
        mineTicketSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PublicVariate.onLoading(mineTicketSmart);
                // Load-more reuses the current page value, which was already advanced after the
                // last successful page.
                mineAllOrderData();
            }
        });
        mineTicketAdapter.setOnItemClickListener(new MineTicketAdapter.onItemClickListener() {
            @Override
            public void onItemClick(MineTicketBean mineTicketBean,int position) {
                clickPosition=position;
                // The request code CODE_1100 is what onActivityResult matches to know the result
                // came from this detail screen.
                startActivityForResult(new Intent(MineTicketActivity.this,OrderDetailActivity.class).putExtra(MyCode.ORDER_ID,mineTicketBean.getIntercityOrderId()),MyCode.CODE_1100);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 我的订单
     * */
    private void mineAllOrderData(){
        MyRequest.mineOrderList(this, String.valueOf(page), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                // Stops the refresh or load-more animation; each of the three callbacks does this
                // whether or not data came back.
                PublicVariate.smartStop(mineTicketSmart);
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // getString throws if "list" is absent. The catch below turns that into a
                    // toast with the exception message, and page is left unchanged.
                    if (StringUtil.isEmpty(jsonObject.getString("list"))){
                        if (page==1){
                            mineTicketAdapter.clearData();
                            mineTicketNull.setVisibility(View.VISIBLE);
                            showToast("暂无订单");
                        }else {
                            showToast("暂无更多订单");
                        }
                        // Returning here skips page++, so an empty later page can be requested
                        // again by the next load-more.
                        return;
                    }
                    mineTicketNull.setVisibility(View.GONE);
                    List<MineTicketBean> mineTicketBeans = JSON.parseArray(jsonObject.getString("list"), MineTicketBean.class);
                    // Page 1 replaces the adapter's rows; any later page appends to them.
                    if (page==1){
                        mineTicketAdapter.setNewData(mineTicketBeans);
                    }else {
                        mineTicketAdapter.setAddData(mineTicketBeans);
                    }
                    page++;
                }catch (Exception e){
                    e.printStackTrace();
                    showToast(e.getMessage());
                }

            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(mineTicketSmart);
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(mineTicketSmart);
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==MyCode.CODE_1100&&resultCode==MyCode.CODE_1010){
            // Only the pair of CODE_1100 as request and CODE_1010 as result touches the list;
            // other results leave it as is.
            mineTicketAdapter.setAlterItemData(clickPosition);
        }
    }
}
