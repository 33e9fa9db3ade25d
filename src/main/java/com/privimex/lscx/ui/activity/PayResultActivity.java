/*
 * Shows a confirmation after payment: the trip time, the start and end cities and the passenger
 * count come from the launching intent. Its one button opens the order's detail screen.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.pay_result_tv_time)
    TextView payResultTvTime;
    @BindView(R.id.pay_result_tv_start)
    TextView payResultTvStart;
    @BindView(R.id.pay_result_tv_end)
    TextView payResultTvEnd;
    @BindView(R.id.pay_result_tv_number)
    TextView payResultTvNumber;
    /**
     * Read in initView and forwarded to OrderDetailActivity when the button is tapped.
     */
    private String intercityOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }


    @Override
    protected void initView() {
        payResultTvTime.setText(StringUtil.getString(getIntent().getStringExtra(MyCode.DATA)));
        payResultTvStart.setText(StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY)));
        payResultTvEnd.setText(StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY)));
        // A missing count shows as 0; the number is followed by two spaces and the character 人.
        payResultTvNumber.setText(getIntent().getIntExtra(MyCode.NUMBER, 0) + "  人");
        intercityOrderId = StringUtil.getString(getIntent().getStringExtra(MyCode.ORDER_ID));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    /**
     * Wired through the ButterKnife binding, which calls this with no view argument.
     */
    @OnClick(R.id.pay_result_tv_button)
    public void onViewClicked() {
        // finish() follows so that backing out of the order detail does not return to this screen.
        startActivity(new Intent(this, OrderDetailActivity.class).putExtra(MyCode.ORDER_ID, intercityOrderId));
        finish();
    }
}
