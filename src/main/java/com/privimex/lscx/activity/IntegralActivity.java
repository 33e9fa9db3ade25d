/*
 * Shows the balance screen through a two-step load started in initView. SafetyPresenter fetches a
 * token, and loadDataHttpSucess saves it as "accessToken" in shared preferences and then starts
 * IntegralPresenter, whose result reaches loadHttpSucess. That result fills two person counts, the
 * amount, and an income list shown through IntegralAdapter, or a placeholder when the list is
 * empty. The activity is itself the refresh listener, and a pull clears the income list and reruns
 * the chain from the token step.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.adapter.IntegralAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.IntegralBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.IntegralPresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

//余额

public class IntegralActivity extends BaseSafeActivity implements OnRefreshListener {

    @BindView(R.id.intergral_back)
    ImageView mIntergralBack;
    @BindView(R.id.integral_yu)
    TextView mIntegralYu;
    @BindView(R.id.integral_personz)
    TextView mIntegralPersonz;
    @BindView(R.id.integral_personj)
    TextView mIntegralPersonj;
    @BindView(R.id.intergral_pb)
    ProgressBar mIntergralPb;
    @BindView(R.id.integral_null)
    LinearLayout mIntegralNull;
    @BindView(R.id.integral_rec)
    RecyclerView mIntegralRec;
    @BindView(R.id.integral_smart)
    SmartRefreshLayout mIntegralSmart;
    private SafetyPresenter safetyPresenter;
    private IntegralPresenter integralPresenter;
    /**
     * Same list object given to the adapter, so clearing it here also empties the adapter's data.
     */
    private List<IntegralBean.DatasBean.SplIncomesBean> splIncomes;
    private IntegralAdapter integralAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        super.initView();
        safetyPresenter = new SafetyPresenter(this);
        // Created before the token request because the token callback starts this presenter.
        integralPresenter = new IntegralPresenter(this);
        safetyPresenter.startLoadData();

    }

    @OnClick(R.id.intergral_back)
    public void onClick(View view) {
        if (view.getId() == R.id.intergral_back) {
            finish();
        }
    }

    @Override
    public void loadDataHttpSucess(String data) {
        SafetyBean safetyBean = GsonUtil.str2Entity(data, SafetyBean.class);
        // Only return code "1" is success; otherwise a generic failure toast is shown and the
        // balance request is skipped.
        if (safetyBean.getReturn_code().equals("1")) {
            String accessToken = safetyBean.getDatas().getAccessToken();
            SpUtil.setParam("accessToken",accessToken);
            integralPresenter.startLoadData();
        }else {
            showToast("请求失败");
        }
    }

    /**
     * Receives the balance response already parsed and casts it to IntegralBean.
     */
    public void loadHttpSucess(Object data) {
        IntegralBean integralBean = (IntegralBean) data;
        if (integralBean.getReturn_code().equals("1")){
           IntegralBean.DatasBean bean = integralBean.getDatas();

            //设置数据
            mIntegralPersonz.setText(bean.getCount()+"人");
            // Counts get the "人" suffix, so a count of 3 shows as "3人".
            mIntegralPersonj.setText(bean.getCount2()+"人");
            // Concatenating with an empty string turns the amount into text, e.g. 12.5 becomes
            // "12.5", rather than passing a number to setText.
            mIntegralYu.setText(""+ bean.getAmount());
            splIncomes = bean.getSplIncomes();
            if (splIncomes!=null&&splIncomes.size()>0){
                mIntegralNull.setVisibility(View.GONE);
                mIntegralRec.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mIntegralRec.setLayoutManager(manager);
                // A fresh layout manager and adapter are built on each successful non-empty load.
                integralAdapter = new IntegralAdapter(splIncomes,this);
                mIntegralRec.setAdapter(integralAdapter);
                // The refresh listener is attached only after a non-empty list; an empty first
                // result leaves pull-to-refresh without this handler.
                listener();
            }else {
                mIntegralNull.setVisibility(View.VISIBLE);
                mIntegralRec.setVisibility(View.GONE);
            }


        }else {
            showToast(integralBean.getReturn_msg());
        }
    }

    @Override
    public void loadDataFaile(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    private void listener() {
        mIntegralSmart.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (splIncomes!=null&&splIncomes.size()>0){
            // Cleared in place before the reload starts.
            splIncomes.clear();
        }
        safetyPresenter.startLoadData();
        // The indicator closes at once; the reload's answer arrives later through the load
        // callbacks.
        mIntegralSmart.finishRefresh();
    }
}
