/*
 * Receives the WeChat SDK's payment callback. initView and onNewIntent both pass the launching
 * intent to IWXAPI.handleIntent, which calls onResp. For a pay response, the result is shown and
 * toasted, and on success a broadcast with PayUtil.SDK_PAY_FLAG_WX and MyCode.CODE_1000 goes to
 * MainActivity.main_action. The screen then closes on every pay outcome.
 */
package com.privimex.lscx.wxapi;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.ui.activity.MainActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay result: a paid order is announced with the same broadcast as PayUtil's Alipay
 * success, then the screen closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.tv)
    TextView mTv;

    /**
     * Created in initView. onNewIntent uses it, so it has to exist before a new intent arrives.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, PayUtil.WEI_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the intent just delivered when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled, and any other response type leaves the screen open.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                mTv.setText("订单支付成功");
                ToastUtils.showShort("订单支付成功");
                // Success alone is broadcast; cancellation and failure are only shown and toasted.
                sendBroadcast(new Intent(MainActivity.main_action)
                        .putExtra(MyCode.TYPE, PayUtil.SDK_PAY_FLAG_WX)
                        .putExtra(MyCode.PAY_TYPE, MyCode.CODE_1000));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                mTv.setText("已取消");
                ToastUtils.showShort("已取消");
                break;
            default:
                mTv.setText("订单支付失败");
                ToastUtils.showShort("订单支付失败");
                break;
        }
        // Closes immediately after the toast, so the text view is hardly seen.
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * No top bar on this screen.
     */
    @Override
    public boolean showTopBar() {
        return false;
    }

    /**
     * Swipe-back is disabled for this screen.
     */
    @Override
    public boolean isActivitySlideBack() {
        return false;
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
