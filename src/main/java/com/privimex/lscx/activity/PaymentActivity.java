/*
 * Takes a prepared trip order from the launching intent, shows the price, and pays with the
 * channel chosen in the WeChat and Alipay check boxes. Pressing commit stores tradeChannel, then
 * calls SafetyPresenter; its success callback saves an access token and starts
 * CommitOrderPresenter. A committed order is paid through the Alipay SDK on a worker thread, and
 * mHandler handles the result on the main thread. loadWeChatHttpSucess sends a WeChat PayReq built
 * from the server's sign data. The public getters expose the intent values read in initView and
 * the channel set on commit.
 */
package com.privimex.lscx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.help.Tip;
import com.privimex.lscx.MainActivity;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseApp;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.CommitOrderBean;
import com.privimex.lscx.bean.QueryBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.bean.SignBean;
import com.privimex.lscx.bean.WeChatPayBean;
import com.privimex.lscx.presenter.CommitOrderPresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.PayResult;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class PaymentActivity extends BaseSafeActivity {
    @BindView(R.id.payment_back)
    ImageView mPaymentBack;
    @BindView(R.id.payment_price)
    TextView mPaymentPrice;
    @BindView(R.id.payment_zhi)
    CheckBox mPaymentZhi;
    @BindView(R.id.payment_wechat)
    CheckBox mPaymentWechat;
    @BindView(R.id.payment_commit)
    Button mPaymentCommit;
    private QueryBean.DatasBean bean;

    private CommitOrderPresenter commitOrderPresenter;
    private Tip startTip;
    private Tip endTip;
    private String type;
    private String byNumber;
    private String isHelp;
    private String phone;
    private String resultMoney;
    private String couponId;

    /**
     * Getters for the values read from the intent in initView; they return null for any extra that
     * was not supplied.
     */
    public String getCouponId() {
        return couponId;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public String getStartCityCode() {
        return startCityCode;
    }

    private String endCityCode;
    private String startCityCode;
    private String tradeChannel;

    private SafetyPresenter safetyPresenter;

    /**
     * Null until commit is pressed; afterwards "1" for WeChat and "2" otherwise.
     */
    public String getTradeChannel() {
        return tradeChannel;
    }

    public String getResultMoney() {
        return resultMoney;
    }

    public String getIsHelp() {
        return isHelp;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getByNumber() {
        return byNumber;
    }

    public Tip getStartTip() {
        return startTip;
    }

    public Tip getEndTip() {
        return endTip;
    }

    public QueryBean.DatasBean getBean() {
        return bean;
    }

    /**
     * Message code under which the Alipay result is posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order number from the last committed order; a failed Alipay payment saves it in SpUtil.
     */
    private String orderNo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // The bean is read as Serializable and the two tips as Parcelable, matching how the caller
        // put them into the intent.
        bean = (QueryBean.DatasBean) intent.getSerializableExtra("bean");
        startTip = intent.getParcelableExtra("startTip");
        endTip = intent.getParcelableExtra("endTip");
        type = intent.getStringExtra("type");
        byNumber = intent.getStringExtra("byNumber");
        isHelp = intent.getStringExtra("isHelp");
        phone = intent.getStringExtra("phone");
        resultMoney = intent.getStringExtra("resultMoney");
        endCityCode = intent.getStringExtra("endCityCode");
        startCityCode = intent.getStringExtra("startCityCode");
        couponId = intent.getStringExtra("couponId");

        safetyPresenter = new SafetyPresenter(this);
        commitOrderPresenter = new CommitOrderPresenter(this);

        // The price shown is the resultMoney string exactly as it was passed in.
        mPaymentPrice.setText(resultMoney);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Checking one box unchecks the other, and unchecking one checks the other. That callback
        // fires the other box's listener once, and it settles without further changes.
        mPaymentWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPaymentZhi.setChecked(false);
                } else {
                    mPaymentZhi.setChecked(true);
                }
            }
        });
        mPaymentZhi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPaymentWechat.setChecked(false);
                } else {
                    mPaymentWechat.setChecked(true);
                }
            }
        });
    }

    @OnClick({R.id.payment_back, R.id.payment_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payment_back:
                finish();
                break;

            case R.id.payment_commit:
                // WeChat checked gives channel "1"; any other state, including neither box
                // checked, gives "2".
                if (mPaymentWechat.isChecked()) {
                    tradeChannel = "1";
                } else {
                    tradeChannel = "2";
                }
                // Payment starts with the SafetyPresenter request; its success reply triggers the
                // order commit in loadDataHttpSucess.
                safetyPresenter.startLoadData();
                break;
        }

    }

    @Override
    public void loadDataHttpSucess(String success) {
        SafetyBean safetyBean = GsonUtil.str2Entity(success, SafetyBean.class);
        // Return code "1" is the only success value; the token is saved before the order commit
        // starts.
        if (safetyBean.getReturn_code().equals("1")) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            commitOrderPresenter.startLoadData();
        } else {
            showToast("请求失败");
        }

    }

    /**
     * Takes the CommitOrderBean result; the trade number becomes the Alipay order string and the
     * order number is kept for a failed payment.
     */
    public void loadHttpSucess(Object success) {
        CommitOrderBean commitOrderBean = (CommitOrderBean) success;
        if (commitOrderBean.getReturn_code().equals("1")) {
            //提交成功
            final String orderInfo = commitOrderBean.getDatas().getTradeNo();
            orderNo = commitOrderBean.getDatas().getOrderNo();

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaymentActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on a separate
                    // thread; true asks the SDK to show its loading indicator.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result goes back through mHandler so the UI work in handleMessage runs
                    // on the main thread.
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            showToast(commitOrderBean.getReturn_msg());
        }
    }

    public void loadWeChatHttpSucess(Object success) {

        WeChatPayBean weChatPayBean = (WeChatPayBean) success;
        if (weChatPayBean.getReturn_code().equals("1")) {
            //打开微信支付界面
            SignBean signBean = GsonUtil.str2Entity(weChatPayBean.getDatas().getSign(), SignBean.class);
            PayReq request = new PayReq();
            request.appId = signBean.getAppid();
            request.partnerId = signBean.getPartnerid();
            request.prepayId = signBean.getPrepayid();
            request.packageValue = signBean.getPackageX();
            request.nonceStr = signBean.getNoncestr();
            request.timeStamp = signBean.getTimestamp();
            request.sign = signBean.getSign();
            // Sends the request through the shared API object from BaseApp; nothing here handles
            // the payment outcome.
            BaseApp.getMsgApi().sendReq(request);
        } else {
            showToast(weChatPayBean.getReturn_msg());
        }

    }

    /**
     * Handles Alipay results posted by the pay thread; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, these flags clear the task and start MainActivity fresh, so
                        // back navigation cannot return to this payment screen.
                        Intent intent = new Intent(PaymentActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        showToast("成功");
                        finish();
                    } else {
                        showAlert(PaymentActivity.this, "Payment failed:" + payResult);
                        // A failed or cancelled payment stores the order number under itself as
                        // the key, in addition to showing the alert.
                        SpUtil.setParam(orderNo, orderNo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows the message with a Confirm button and no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("Confirm", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Presenter failures are shown as a short toast with the error text.
     */
    @Override
    public void loadDataFaile(String error) {
        showToast(error);
    }

    @Override
    public void showToast(String error) {
        ToastUtil.showShort(error);
    }

}
