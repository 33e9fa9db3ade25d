/*
 * Lists the trips that can be invoiced, one page at a time, lets the user tick some or all of
 * them, and passes the ticked trips and their total to InvoiceIssueActivity. initView creates the
 * adapter, initData shows a loading dialog and fetches the first page, and initListener connects
 * the title bar, the adapter, the select-all box and pull-to-refresh or load-more to a shared page
 * counter. invoiceOnOrder does every fetch: page 1 replaces the list, later pages are appended,
 * and page only advances after a non-empty result. The onListener flag lets code set the
 * select-all box without the change counting as a user action.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.InvoiceAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.PublicVariate;
import com.privimex.lscx.model.InvoiceBaseBean;
import com.privimex.lscx.model.InvoiceBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.Locale;

public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.invoice_recycler_view)
    RecyclerView invoiceRecyclerView;
    @BindView(R.id.invoice_smart)
    SmartRefreshLayout invoiceSmart;
    @BindView(R.id.invoice_tv_number)
    TextView invoiceTvNumber;
    @BindView(R.id.invoice_check_box)
    CheckBox invoiceCheckBox;
    @BindView(R.id.invoice_lin_bottom)
    LinearLayout invoiceLinBottom;
    @BindView(R.id.invoice_null)
    LinearLayout invoiceNull;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and each non-empty
     * response increments it.
     */
    private int page = 1;
    private InvoiceAdapter invoiceAdapter;
    /**
     * False only while initBottomView is setting the checkbox, so the checked-change listener
     * skips setCheckAll during that change.
     */
    private boolean onListener = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        invoiceAdapter = new InvoiceAdapter(this);
        invoiceRecyclerView.setAdapter(invoiceAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        invoiceOnOrder();
    }

    @Override
    protected void initListener() {
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(InvoiceActivity.this, InvoiceHistoryActivity.class));
            }
        });
        invoiceAdapter.setOnItemClickListener(new InvoiceAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, InvoiceBean bean) {
                // Toggles the tapped row and then rebuilds the summary from the adapter; for
                // example, with two rows ticked and getCheckListMoney returning "30", the text
                // reads "2个行程，共30元".
                invoiceAdapter.setItemStateData(position);
                invoiceTvNumber.setText(String.format(Locale.getDefault(), "%d个行程，共%s元", invoiceAdapter.getCheckList().size(), invoiceAdapter.getCheckListMoney()));
                // Makes the select-all box match the adapter, ticked only when isCheckAll is true,
                // without running the box's own listener.
                initBottomView(invoiceAdapter.isCheckAll());
            }

            @Override
            public void onItemSize(boolean size) {
                // When the adapter reports no items, the empty placeholder is shown and the bottom
                // bar hidden; otherwise the reverse.
                if (size) {
                    invoiceNull.setVisibility(View.GONE);
                    invoiceLinBottom.setVisibility(View.VISIBLE);
                } else {
                    invoiceNull.setVisibility(View.VISIBLE);
                    invoiceLinBottom.setVisibility(View.GONE);
                }
            }
        });
        invoiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipped while initBottomView sets the box, so syncing the box after a row tap
                // does not apply select-all or deselect-all to every row.
                if (onListener) {
                    invoiceAdapter.setCheckAll(isChecked);
                    invoiceTvNumber.setText(String.format(Locale.getDefault(), "%d个行程，共%s元", invoiceAdapter.getCheckList().size(), invoiceAdapter.getCheckListMoney()));
                }
            }
        });
        invoiceSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(invoiceSmart);
                // Reset before the fetch, so the response replaces the list instead of being
                // appended to it.
                page = 1;
                invoiceOnOrder();
                // Unticks the box through initBottomView, so setCheckAll is not called on the
                // adapter.
                if (invoiceCheckBox.isChecked()) {
                    initBottomView(false);
                }
            }
        });
        invoiceSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onLoading(invoiceSmart);
                // Requests the current page, which the last non-empty response has already moved
                // past the loaded pages.
                invoiceOnOrder();
            }
        });
    }

    @OnClick(R.id.invoice_tv_next)
    public void onViewClicked() {
        if (invoiceAdapter == null) return;
        // Nothing is sent when no trip is ticked; a toast asks the user to choose orders first.
        if (invoiceAdapter.getCheckList().size() == 0) {
            showToast("请选择需要开发票的订单后进行操作");
            return;
        }
        // The cast needs the list returned by getCheckList to implement Serializable, or it throws
        // here. The request code CODE_1010 is checked again in onActivityResult.
        startActivityForResult(new Intent(this, InvoiceIssueActivity.class)
                .putExtra(MyCode.DATA, (Serializable) invoiceAdapter.getCheckList())
                .putExtra(MyCode.PRICE, invoiceAdapter.getCheckListMoney()), MyCode.CODE_1010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a CODE_1020 result for the CODE_1010 request changes anything; any other result
        // leaves the selection as it is.
        if (requestCode == MyCode.CODE_1010 && resultCode == MyCode.CODE_1020) {
            // After setStateData changes the adapter's rows, the summary is rebuilt from the
            // adapter's new check list and total.
            invoiceAdapter.setStateData();
            invoiceTvNumber.setText(String.format(Locale.getDefault(), "%d个行程，共%s元", invoiceAdapter.getCheckList().size(), invoiceAdapter.getCheckListMoney()));
        }
    }

    private void initBottomView(boolean isCheckAll) {
        // setChecked can call the checked-change listener during the call, so the flag is lowered
        // first and raised again afterwards.
        onListener = false;
        invoiceCheckBox.setChecked(isCheckAll);
        onListener = true;
    }

    private void invoiceOnOrder() {
        MyRequest.invoiceOnOrder(this, page, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                // The dialog and the refresh or load animation are stopped before parsing, so they
                // end even if parsing throws or records is null.
                hideLoading();
                PublicVariate.smartStop(invoiceSmart);
                try {
                    InvoiceBaseBean bean = JSON.parseObject(data, InvoiceBaseBean.class);
                    // A null records value returns at once and leaves the list, page and
                    // visibility unchanged.
                    if (null == bean.getRecords()) return;
                    // Whether records is empty is decided by passing its string form to
                    // StringUtil.isEmpty.
                    if (!StringUtil.isEmpty(bean.getRecords().toString())) {
                        // Page 1 shows the list area and replaces the adapter's data; any later
                        // page is appended.
                        if (page == 1) {
                            invoiceNull.setVisibility(View.GONE);
                            invoiceLinBottom.setVisibility(View.VISIBLE);
                            invoiceAdapter.setNewData(bean.getRecords());
                        } else {
                            invoiceAdapter.setAddData(bean.getRecords());
                        }
                        // For example, once page 1 loads, page becomes 2, and the next load-more
                        // requests page 2.
                        page++;
                    } else {
                        // An empty later page changes nothing, so page stays the same and the next
                        // load-more asks for that page again.
                        if (page == 1) {
                            invoiceAdapter.clearData();
                            invoiceLinBottom.setVisibility(View.GONE);
                            invoiceNull.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from updating the list is shown to the user as
                    // a toast with its message.
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                // page is not changed on failure, so the next refresh or load-more retries the
                // same page.
                hideLoading();
                showToast(msg);
                PublicVariate.smartStop(invoiceSmart);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
                PublicVariate.smartStop(invoiceSmart);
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
