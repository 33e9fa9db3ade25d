/*
 * Shows the safety center and keeps its emergency-contact count current. Each time the screen
 * resumes, SafetyPresenter asks for a fresh access token. loadDataHttpSucess stores that token,
 * and only then starts PeoplePresenter, whose reply loadHttpSucess turns into the count text, so
 * the two requests always run one after the other. Taps on back, the alarm and the contacts are
 * routed through onClick.
 */
package com.privimex.lscx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.FindPeopleBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.presenter.PeoplePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;

/**
 * 安全中心: the one-tap alarm and the emergency contacts, with how many contacts are set.
 */
public class SafetyActivity extends BaseSafeActivity implements View.OnClickListener {
    private SafetyPresenter safetyPresenter;
    private PeoplePresenter peoplePresenter;
    private TextView mSafetyContactCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety;
    }

    @Override
    protected void initView() {
        super.initView();
        mSafetyContactCount = findViewById(R.id.safety_contact_count);
        findViewById(R.id.safety_back).setOnClickListener(this);
        findViewById(R.id.safety_police).setOnClickListener(this);
        findViewById(R.id.safety_contact).setOnClickListener(this);
        // The presenters are made here because onCreate runs initView before the first onResume,
        // so onResume never finds safetyPresenter null.
        safetyPresenter = new SafetyPresenter(this);
        peoplePresenter = new PeoplePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is fetched again on return, so a contact added meanwhile is counted.
        safetyPresenter.startLoadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.safety_back:
                finish();
                break;
            case R.id.safety_police:
                startActivity(new Intent(this, CallPoliceActivity.class));
                break;
            case R.id.safety_contact:
                startActivity(new Intent(this, LianXiActivity.class));
                break;
        }
    }

    @Override
    public void loadDataHttpSucess(String json) {
        SafetyBean safetyBean = GsonUtil.str2Entity(json, SafetyBean.class);
        // A return code of "1" means success: the token is saved under "accessToken" before the
        // contacts request starts. Any other code shows a toast, and the count keeps its old text.
        if ("1".equals(safetyBean.getReturn_code())) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            peoplePresenter.startLoadData();
        } else {
            showToast("请求失败");
        }
    }

    public void loadHttpSucess(Object response) {
        // The response is cast without a check, so any reply other than a FindPeopleBean throws
        // ClassCastException here.
        FindPeopleBean bean = (FindPeopleBean) response;
        if ("1".equals(bean.getReturn_code())) {
            // A null contact list counts as zero. With 0 contacts the text is "未设置"; with 3 it
            // becomes "已添加3位".
            int count = bean.getDatas() == null ? 0 : bean.getDatas().size();
            mSafetyContactCount.setText(count == 0 ? "未设置" : "已添加" + count + "位");
        } else {
            showToast(bean.getReturn_msg());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(message);
    }
}
