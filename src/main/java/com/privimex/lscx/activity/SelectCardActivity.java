/*
 * Lists the coupons for one trip and hands the chosen one back to the caller. initView requests an
 * access token, and loadDataHttpSucess stores it and only then starts SelectCardPresenter. Its
 * reply reaches loadHttpSucess, which shows either the empty view or a list whose tapped row ends
 * the screen with RESULT_OK and that coupon. getOrderNo reads the trip id from the launching
 * intent whenever it is asked.
 */
package com.privimex.lscx.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privimex.lscx.R;
import com.privimex.lscx.adapter.SelectCardAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.CardBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.presenter.SelectCardPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;

import java.util.List;

/**
 * 选择优惠券: the coupons that apply to a trip ("orderNo" = its route id); a tap returns the
 * coupon under "bean".
 */
public class SelectCardActivity extends BaseSafeActivity {
    private SafetyPresenter safetyPresenter;
    private SelectCardPresenter selectCardPresenter;
    private RecyclerView mSelectCardRec;
    private View mSelectCardNull;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_card;
    }

    /**
     * Reads the extra on every call; the result is null when the caller did not put "orderNo".
     */
    public String getOrderNo() {
        return getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        super.initView();
        mSelectCardRec = findViewById(R.id.select_card_rec);
        mSelectCardNull = findViewById(R.id.select_card_null);
        mSelectCardRec.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.select_card_back).setOnClickListener(v -> finish());
        safetyPresenter = new SafetyPresenter(this);
        selectCardPresenter = new SelectCardPresenter(this);
        // The token is fetched once per opening of the screen, because initView runs only from
        // onCreate.
        safetyPresenter.startLoadData();
    }

    @Override
    public void loadDataHttpSucess(String json) {
        SafetyBean safetyBean = GsonUtil.str2Entity(json, SafetyBean.class);
        if ("1".equals(safetyBean.getReturn_code())) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            selectCardPresenter.startLoadData();
        } else {
            showToast("请求失败");
        }
    }

    public void loadHttpSucess(Object response) {
        CardBean cardBean = (CardBean) response;
        // A failing code shows the server's message and returns early, leaving both the list and
        // the empty view as they were.
        if (!"1".equals(cardBean.getReturn_code())) {
            showToast(cardBean.getReturn_msg());
            return;
        }
        final List<CardBean.DatasBean> datas = cardBean.getDatas();
        // A null or empty list shows the empty view and sets no adapter; otherwise the empty view
        // is hidden and the list is filled.
        boolean none = datas == null || datas.isEmpty();
        mSelectCardNull.setVisibility(none ? View.VISIBLE : View.GONE);
        if (none) return;
        SelectCardAdapter adapter = new SelectCardAdapter(this, datas);
        adapter.setOnItemClick(position -> {
            // The lambda captures the same list the adapter shows, so tapping row 2 returns
            // datas.get(2). The putExtra call compiles only because DatasBean is Serializable or
            // Parcelable.
            setResult(RESULT_OK, new Intent().putExtra("bean", datas.get(position)));
            finish();
        });
        mSelectCardRec.setAdapter(adapter);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }
}
