/*
 * Shows the user's card wallet through a two-step load started in initView. SafetyPresenter
 * fetches a token, and loadDataHttpSucess stores it as "accessToken" in shared preferences and
 * only then starts CardPresenter, whose result arrives in loadHttpSucess. A non-empty list fills
 * the RecyclerView through SelectCardAdapter, and an empty one shows the placeholder instead.
 * Pulling to refresh clears the list and reruns the whole chain from the token step.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.adapter.SelectCardAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.CardBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.CardPresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

//卡包
public class CardActivity extends BaseSafeActivity {

    @BindView(R.id.card_back)
    ImageView mCardBack;
    @BindView(R.id.card_pb)
    ProgressBar mCardPb;
    @BindView(R.id.card_null)
    LinearLayout mCardNull;
    @BindView(R.id.card_rec)
    RecyclerView mCardRec;
    @BindView(R.id.qyery_smart)
    SmartRefreshLayout mQyerySmart;
    private CardPresenter cardPresenter;
    private SafetyPresenter safetyPresenter;
    /**
     * Same list object handed to the adapter, so changing it changes what is shown once the
     * adapter is notified.
     */
    private List<CardBean.DatasBean> datas;
    private SelectCardAdapter cardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both presenters are created before the token request because its success callback calls
        // cardPresenter.
        safetyPresenter = new SafetyPresenter(this);
        cardPresenter = new CardPresenter(this);
        safetyPresenter.startLoadData();
    }
    @Override
    public void loadDataHttpSucess(String data) {
        SafetyBean safetyBean = GsonUtil.str2Entity(data, SafetyBean.class);
        // Only return code "1" counts as success; any other code shows a generic failure toast and
        // the card request is never made.
        if (safetyBean.getReturn_code().equals("1")) {
            String accessToken = safetyBean.getDatas().getAccessToken();
            SpUtil.setParam("accessToken",accessToken);
            cardPresenter.startLoadData();
        }else {
            showToast("请求失败");
        }

    }

    /**
     * Receives the card response already parsed and casts it to CardBean, unlike the token step
     * which parses a JSON string.
     */
    public void loadHttpSucess(Object data) {
        CardBean cardBean = (CardBean) data;
        if (cardBean.getReturn_code().equals("1")){
            datas = cardBean.getDatas();
            if (datas!=null&&datas.size()>0){
                mCardNull.setVisibility(View.GONE);
                mCardRec.setVisibility(View.VISIBLE);
                // Every successful non-empty load builds a fresh layout manager and adapter,
                // replacing those from the previous load.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mCardRec.setLayoutManager(manager);
                cardAdapter = new SelectCardAdapter(this,datas);
                mCardRec.setAdapter(cardAdapter);
                // The refresh listener is set only here, after a non-empty result; an empty first
                // result leaves pull-to-refresh without this handler.
                itemListener();
            }else {
                mCardNull.setVisibility(View.VISIBLE);
                mCardRec.setVisibility(View.GONE);
            }
        }else {
            showToast(cardBean.getReturn_msg());
        }
    }

    private void itemListener() {
        mQyerySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (datas!=null&&datas.size()>0){
                    // Emptying the shown list and notifying first makes the old cards disappear
                    // while the new request is in flight.
                    datas.clear();
                    cardAdapter.notifyDataSetChanged();
                }
                safetyPresenter.startLoadData();
                // The refresh indicator is closed at once, without waiting for the reload to
                // answer.
                mQyerySmart.finishRefresh();
            }
        });

    }

    @Override
    public void loadDataFaile(String msg) {
        showToast(msg);
    }


    @OnClick(R.id.card_back)
    public void onClick(View view) {
        if (view.getId() == R.id.card_back) {
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The progress bar field is null before binding and after unbind() clears it, so it is
        // checked before use.
        if (mCardPb != null) {
            mCardPb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mCardPb != null) {
            mCardPb.setVisibility(View.GONE);
        }
    }
}
