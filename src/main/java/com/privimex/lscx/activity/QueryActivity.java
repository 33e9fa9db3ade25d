/*
 * Shows the trips that match a search passed in by the launching screen, and opens a trip's
 * details when a row is tapped. initView copies the search parameters from the intent and first
 * asks SafetyPresenter for an access token. loadDataHttpSucess saves that token through SpUtil and
 * only then starts QueryPresenter. The query result arrives in loadHttpSucess, which fills the
 * RecyclerView or shows the empty view. The getters expose the copied search parameters. A pull to
 * refresh runs the same token-then-query chain again.
 */
package com.privimex.lscx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.QueryAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.QueryBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.callback.OnItemClick;
import com.privimex.lscx.presenter.QueryPresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class QueryActivity extends BaseSafeActivity {
    @BindView(R.id.query_back)
    ImageView mQueryBack;
    @BindView(R.id.query_pb)
    ProgressBar mQueryPb;
    @BindView(R.id.query_null)
    LinearLayout mQueryNull;
    @BindView(R.id.query_rec)
    RecyclerView mQueryRec;
    @BindView(R.id.qyery_smart)
    SmartRefreshLayout mQyerySmart;
    private QueryPresenter queryPresenter;
    private QueryAdapter queryAdapter;
    private List<QueryBean.DatasBean> datas;
    /**
     * These search parameters are set once in initView from the intent. They are read back through
     * the getters and forwarded unchanged to QueryInfoActivity.
     */
    private String type;
    private Tip startTip;
    private Tip endTip;
    private String byDate;
    private String byNumber;
    private String isHelp;
    private String bourn;
    private String origin;
    private String startCityCode;
    private String endCityCode;
    private SafetyPresenter safetyPresenter;
    /**
     * Set only for help orders; in every other case it stays null and is forwarded as a null
     * extra.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        startTip = intent.getParcelableExtra("startTip");
        endTip = intent.getParcelableExtra("endTip");
        startCityCode = intent.getStringExtra("startCityCode");
        endCityCode = intent.getStringExtra("endCityCode");
        type = intent.getStringExtra("type");
        byDate = intent.getStringExtra("byDate");
        byNumber = intent.getStringExtra("byNumber");
        isHelp = intent.getStringExtra("isHelp");
        bourn = intent.getStringExtra("bourn");
        origin = intent.getStringExtra("origin");
        // The phone extra is read only when isHelp is "1".
        if (isHelp.equals("1")) {
            phone = intent.getStringExtra("phone");
        }
        // Both presenters are built before the token request starts, because the token callback
        // goes straight on to queryPresenter.
        safetyPresenter = new SafetyPresenter(this);
        queryPresenter = new QueryPresenter(this);
        safetyPresenter.startLoadData();
    }

    @Override
    public void loadDataHttpSucess(String data) {
        SafetyBean safetyBean = GsonUtil.str2Entity(data, SafetyBean.class);
        // A return_code of "1" means success. The token is stored before the query starts, so the
        // query runs with the fresh token.
        if (safetyBean.getReturn_code().equals("1")) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            queryPresenter.startLoadData();
        } else {
            showToast("请求失败");
        }
    }

    /**
     * Expects the QueryBean produced by QueryPresenter, because the cast fails for any other type.
     */
    public void loadHttpSucess(Object data) {
        QueryBean queryBean = (QueryBean) data;
        if (queryBean.getReturn_code().equals("1")) {
            datas = queryBean.getDatas();
            // Both a null list and an empty list show the empty view instead of the list.
            if (datas != null && datas.size() > 0) {
                mQueryNull.setVisibility(View.GONE);
                mQueryRec.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mQueryRec.setLayoutManager(manager);
                // Each non-empty load builds a new adapter over datas, and itemListener then
                // attaches the listeners to that adapter.
                queryAdapter = new QueryAdapter(this, datas);
                mQueryRec.setAdapter(queryAdapter);
                itemListener();
            } else {
                mQueryNull.setVisibility(View.VISIBLE);
                mQueryRec.setVisibility(View.GONE);
            }
        } else {
            showToast(queryBean.getReturn_msg());
        }
    }

    /**
     * Runs only after a non-empty result has created queryAdapter. The refresh listener is
     * therefore installed on that first non-empty load and set again on each later one.
     */
    private void itemListener() {
        queryAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onClick(int pos) {
                // pos indexes datas, the same list that was handed to the adapter.
                QueryBean.DatasBean bean = datas.get(pos);
                Intent intent = new Intent(QueryActivity.this, QueryInfoActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                // The passenger count is sent under the key "people", which QueryInfoActivity
                // reads.
                intent.putExtra("people", byNumber);
                intent.putExtra("startTip", startTip);
                intent.putExtra("endTip", endTip);
                intent.putExtra("origin", origin);
                intent.putExtra("bourn", bourn);
                intent.putExtra("isHelp", isHelp);
                intent.putExtra("phone", phone);
                intent.putExtra("startCityCode", startCityCode);
                intent.putExtra("endCityCode", endCityCode);
                startActivity(intent);
            }
        });
        mQyerySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the rows on screen before reloading; the check skips this when nothing
                // was loaded.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                    queryAdapter.notifyDataSetChanged();
                }
                safetyPresenter.startLoadData();
                // The refresh header closes at once, not when the new response arrives.
                mQyerySmart.finishRefresh();
            }
        });
    }

    @Override
    public void loadDataFaile(String error) {
        showToast(error);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @OnClick({R.id.query_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_back:
                finish();
                break;
        }
    }

    /**
     * mQueryPb is null before binding and after unbind clears it, so the check stops a late call
     * from failing.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (mQueryPb != null) {
            mQueryPb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mQueryPb != null) {
            mQueryPb.setVisibility(View.GONE);
        }
    }

    public String getType() {
        return type;
    }

    public String getByDate() {
        return byDate;
    }

    public String getByNumber() {
        return byNumber;
    }

    public String getIsHelp() {
        return isHelp;
    }

    public Tip getStartTip() {
        return startTip;
    }

    public Tip getEndTip() {
        return endTip;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    public String getEndCityCode() {
        return endCityCode;
    }
}
