/*
 * Shows past invoices in a paged list with pull-to-refresh and load-more. initView creates the
 * adapter, initData shows a loading dialog and asks for page 1, and both refresh listeners call
 * invoiceHistory, which shares the page counter with them. Page 1 replaces the list, later pages
 * are appended, and page only advances after a non-empty response. An empty first page clears the
 * list and shows the placeholder.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.InvoiceHistoryAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.PublicVariate;
import com.privimex.lscx.model.InvoiceBaseBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InvoiceHistoryActivity extends BaseActivity {
    @BindView(R.id.invoice_recycler_view)
    RecyclerView invoiceRecyclerView;
    @BindView(R.id.invoice_smart)
    SmartRefreshLayout invoiceSmart;
    @BindView(R.id.invoice_null)
    LinearLayout invoiceNull;
    private InvoiceHistoryAdapter invoiceHistoryAdapter;
    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and each non-empty
     * response increments it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history;
    }

    @Override
    protected void initView() {
        invoiceHistoryAdapter = new InvoiceHistoryAdapter(this);
        invoiceRecyclerView.setAdapter(invoiceHistoryAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        invoiceHistory();
    }

    @Override
    protected void initListener() {
        invoiceSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(invoiceSmart);
                // Reset before the fetch, so the response replaces the list instead of being
                // appended to it.
                page = 1;
                invoiceHistory();
            }
        });
        invoiceSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onLoading(invoiceSmart);
                // Requests the current page, which the last non-empty response has already moved
                // past the loaded pages.
                invoiceHistory();
            }
        });
    }

    private void invoiceHistory() {
        MyRequest.invoiceHistory(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // Loading indicators are stopped before parsing, so they end even if parsing
                // throws or records is null.
                hideLoading();
                PublicVariate.smartStop(invoiceSmart);
                try {
                    InvoiceBaseBean bean = JSON.parseObject(data, InvoiceBaseBean.class);
                    // A null records value returns at once and leaves the list, page and
                    // placeholder unchanged.
                    if (null == bean.getRecords()) return;
                    if (!StringUtil.isEmpty(bean.getRecords().toString())) {
                        // Page 1 hides the placeholder and replaces the adapter's data; any later
                        // page is appended.
                        if (page == 1) {
                            invoiceNull.setVisibility(View.GONE);
                            invoiceHistoryAdapter.setNewData(bean.getRecords());
                        } else {
                            invoiceHistoryAdapter.setAddData(bean.getRecords());
                        }
                        // For example, once page 1 loads, page becomes 2, and the next load-more
                        // requests page 2.
                        page++;
                    } else {
                        // An empty later page changes nothing, so page stays the same and the next
                        // load-more asks for that page again.
                        if (page == 1) {
                            invoiceHistoryAdapter.clearData();
                            invoiceNull.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from updating the list is shown as a toast
                    // with its message.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                // page is not changed on failure, so the next refresh or load-more retries the
                // same page.
                hideLoading();
                PublicVariate.smartStop(invoiceSmart);
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                PublicVariate.smartStop(invoiceSmart);
                showToast(msg);
            }
        });
    }

    /**
     * These four overrides give BaseActivity fixed answers for its slide-back and top-bar
     * settings.
     */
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

}
