/*
 * Confirms and pays for an intercity ticket. Route details come in through the launching intent,
 * and initData asks the server for a per-seat price, then for the remark tags. The user can change
 * the pick-up and drop-off points, the departure slot, the passenger count, the contact and the
 * remark before placing the order. orderPay creates the order and hands payment to PayUtil. price
 * and number together give every total shown or charged. intercityOrderId is stored by the order
 * response and read later by the broadcast receiver, which turns a payment-success broadcast into
 * the result screen.
 */
package com.privimex.lscx.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.AddressBookUtil;
import com.privimex.lscx.util.ArithmeticUtils;
import com.privimex.lscx.util.BottomSheetDialogUtil;
import com.privimex.lscx.util.DateUtil;
import com.privimex.lscx.util.DialogRemark;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PayUtil;
import com.privimex.lscx.util.PickerTool;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.TimeUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.privimex.lscx.widget.AmountView;
import com.privimex.lscx.widget.RoundCheckBox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TicketAffirmActivity extends BaseActivity {
    @BindView(R.id.ticket_affirm_tv_start_site_select)
    TextView ticketAffirmTvStartSiteSelect;
    @BindView(R.id.ticket_affirm_tv_end_site_select)
    TextView ticketAffirmTvEndSiteSelect;
    @BindView(R.id.ticket_affirm_tv_start_time)
    TextView ticketAffirmTvStartTime;
    @BindView(R.id.ticket_affirm_amount_view)
    AmountView ticketAffirmAmountView;
    @BindView(R.id.ticket_affirm_et_name)
    EditText ticketAffirmEtName;
    @BindView(R.id.ticket_affirm_et_phone)
    EditText ticketAffirmEtPhone;
    @BindView(R.id.ticket_affirm_check_box)
    RoundCheckBox ticketAffirmCheckBox;
    @BindView(R.id.ticket_affirm_tv_money)
    TextView ticketAffirmTvMoney;
    @BindView(R.id.ticket_affirm_tv_remark)
    TextView ticketAffirmTvRemark;
    /**
     * Coordinates start from the launching intent's parcelable extras, so they are null if those
     * extras are absent. A successful location pick in onActivityResult replaces them.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;
    private String startLocation;
    private String endLocation;
    private String startCityAreaCode;
    private String endCityAreaCode;
    /**
     * Per-seat price from getOrderPrice. It stays 0 until that response parses, so the total stays
     * at zero before then.
     */
    private double price;
    /**
     * startDate and startTime are written only by the time picker. The pay check tests the time
     * label, which the picker sets in the same callback.
     */
    private String startDate;
    private String startTime;
    private String startCityCode;
    private String endCityCode;
    private String startCityName;
    private String endCityName;
    /**
     * Passenger count, mirrored from the AmountView listener. It starts at 1, so a payment made
     * without touching the counter charges a single seat.
     */
    private int number = 1;
    /**
     * Tags offered by the remark dialog. The list stays empty until getOrderRemark parses a
     * response.
     */
    private List<String> remarkList = new ArrayList<>();
    private AddressBookUtil addressBookUtil;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set by the order response before payment starts, and read by the broadcast receiver when the
     * payment-success broadcast arrives.
     */
    private String intercityOrderId;
    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_affirm;
    }


    @Override
    protected void initView() {
        // Any broadcast on MainActivity.main_action reaches this receiver. Only a PAY_TYPE extra
        // equal to CODE_1000 acts; a missing extra reads as 0 and is ignored.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    int intExtra = intent.getIntExtra(MyCode.PAY_TYPE, 0);
                    if (intExtra == MyCode.CODE_1000) {
                        // The result screen gets "city-point" labels for both ends, the date and
                        // time joined by a space, the order id and the seat count.
                        startActivity(new Intent(TicketAffirmActivity.this, PayResultActivity.class)
                                .putExtra(MyCode.START_CITY, startCityName + "-" + startLocation)
                                .putExtra(MyCode.END_CITY, endCityName + "-" + endLocation)
                                .putExtra(MyCode.DATA, startDate + " " + startTime)
                                .putExtra(MyCode.ORDER_ID, intercityOrderId)
                                .putExtra(MyCode.NUMBER, number)
                        );
                        // Finishing keeps Back from returning to an order form that has already
                        // been paid.
                        finish();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(MainActivity.main_action);
        // From API 33 the overload with a flag is used. RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        startLocation = StringUtil.getString(getIntent().getStringExtra("startPioName"));
        endLocation = StringUtil.getString(getIntent().getStringExtra("endPioName"));
        startCityAreaCode = StringUtil.getString(getIntent().getStringExtra("startCityAreaCode"));
        endCityAreaCode = StringUtil.getString(getIntent().getStringExtra("endCityAreaCode"));
        startCityName = StringUtil.getString(getIntent().getStringExtra("startCityName"));
        endCityName = StringUtil.getString(getIntent().getStringExtra("endCityName"));
        startCityCode = StringUtil.getString(getIntent().getStringExtra("startCityCode"));
        endCityCode = StringUtil.getString(getIntent().getStringExtra("endCityCode"));
        // These LatLng extras are read without a fallback, unlike the string extras above.
        startLatLng = getIntent().getParcelableExtra("startLatLng");
        endLatLng = getIntent().getParcelableExtra("endLatLng");
        ticketAffirmTvStartSiteSelect.setText(startLocation);
        ticketAffirmTvEndSiteSelect.setText(endLocation);
        // Shows a placeholder total of 0.00 until the price request fills in the real value.
        SpanUtils.with(ticketAffirmTvMoney)
                .append("合计:").setFontSize((int) getResources().getDimension(R.dimen.sp_14)).setForegroundColor(Color.parseColor(getString(R.color.color_000000)))
                .append(" ¥ ").setFontSize((int) getResources().getDimension(R.dimen.sp_14)).setForegroundColor(Color.parseColor(getString(R.color.color_FF0000)))
                .append("0.00").setFontSize((int) getResources().getDimension(R.dimen.sp_22)).setForegroundColor(Color.parseColor(getString(R.color.color_FF0000)))
                .create();
        // CODE_1000 is the request code that onActivityResult routes back to
        // addressBookUtil.onActivityResult.
        addressBookUtil = new AddressBookUtil(this, MyCode.CODE_1010, MyCode.CODE_1000);
        ticketAffirmAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                number = amount;
                // Rebuilds the total as the text of ArithmeticUtils.mul(price, number). With a
                // price of 45.5 and an amount of 2 the label shows the product, 91.
                SpanUtils.with(ticketAffirmTvMoney)
                        .append("合计:").setFontSize((int) getResources().getDimension(R.dimen.sp_14)).setForegroundColor(Color.parseColor(getString(R.color.color_000000)))
                        .append(" ¥ ").setFontSize((int) getResources().getDimension(R.dimen.sp_14)).setForegroundColor(Color.parseColor(getString(R.color.color_FF0000)))
                        .append(ArithmeticUtils.mul(price, number) + "").setFontSize((int) getResources().getDimension(R.dimen.sp_22)).setForegroundColor(Color.parseColor(getString(R.color.color_FF0000)))
                        .create();
            }
        });
    }


    @Override
    protected void initData() {
        // Only the price request starts here; the remark request runs after it, from its success
        // path.
        getOrderMoney();

    }

    /**
     * 获取城际车订单价格
     */
    private void getOrderMoney() {
        // The loading dialog opened here is closed by this request's error and noNetwork handlers,
        // which also take an answer without a price. On the success path it is closed by
        // getOrderRemark's callbacks, because the remark request is chained only after the price
        // parses.
        showLoadDialog();
        // Sends the city codes, point names, coordinates and area codes currently held in the
        // fields.
        MyRequest.getOrderPrice(this, startCityCode, endCityCode, startLocation, endLocation, startLatLng, endLatLng, startCityAreaCode, endCityAreaCode, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getDouble throws if "orderPrice" is missing or not numeric. The catch below
                    // then sends the case through error().
                    price = jsonObject.getDouble("orderPrice");
                    SpanUtils.with(ticketAffirmTvMoney)
                            .append("合计:").setFontSize((int) getResources().getDimension(R.dimen.sp_14)).setForegroundColor(Color.parseColor(getString(R.color.color_000000)))
                            .append(" ¥ ").setFontSize((int) getResources().getDimension(R.dimen.sp_14)).setForegroundColor(Color.parseColor(getString(R.color.color_FF0000)))
                            .append(price + "").setFontSize((int) getResources().getDimension(R.dimen.sp_22)).setForegroundColor(Color.parseColor(getString(R.color.color_FF0000)))
                            .create();
                    // The remark request is chained only after a valid price, so it can close the
                    // loading dialog still open from the price request.
                    getOrderRemark();
                } catch (Exception e) {
                    e.printStackTrace();
                    // An answer without a price fails like a refused one.
                    error(code, getString(R.string.load_error));
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                // Both buttons finish the page, because no order can be priced without a price.
                // onCancel does nothing, so the page stays.
                showDialogs("温馨提示", StringUtil.getString(msg), true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                // Handled the same as error: with no price, either button closes the page.
                showDialogs("温馨提示", StringUtil.getString(msg), true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                    @Override
                    public void onCancelClick(AlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onConfirmClick(AlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Loads the tags for the remark dialog. Its failures only show a toast, so the page stays
     * usable with whatever list it already had.
     */
    private void getOrderRemark() {
        MyRequest.getOrderRemark(this, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                try {
                    // If parsing throws, remarkList keeps its earlier value.
                    remarkList = JSON.parseArray(data, String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });

    }


    @Override
    protected void initListener() {
        // A picked contact fills both fields, puts each cursor at the end and clears focus, so no
        // field keeps the keyboard open.
        addressBookUtil.setOnDataResultListener(new AddressBookUtil.onDataResultListener() {
            @Override
            public void onSelect(String name, String phone) {
                ticketAffirmEtPhone.setText(phone);
                ticketAffirmEtName.setText(name);
                ticketAffirmEtPhone.setSelection(ticketAffirmEtPhone.getText().toString().length());
                ticketAffirmEtName.setSelection(ticketAffirmEtName.getText().toString().length());
                ticketAffirmEtPhone.clearFocus();
                ticketAffirmEtName.clearFocus();
            }
        });
    }

    @OnClick({R.id.ticket_affirm_tv_start_site_select, R.id.ticket_affirm_tv_end_site_select, R.id.ticket_affirm_tv_start_time, R.id.ticket_affirm_tv_pay, R.id.ticket_affirm_tv_address_book, R.id.ticket_affirm_tv_protocol, R.id.ticket_affirm_tv_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticket_affirm_tv_address_book:
                addressBookUtil.openAddressBook();
                break;
            case R.id.ticket_affirm_tv_start_site_select:
                // The current city, coordinates and point name go to the picker. The result comes
                // back under CODE_1100.
                startActivityForResult(new Intent(this, SelectLocationActivity.class).putExtra(MyCode.TITLE, "上车地点")
                        .putExtra(MyCode.CITY, startCityName).putExtra(MyCode.LAT_LNG, startLatLng).putExtra(MyCode.POSITION, startLocation), MyCode.CODE_1100);
                break;
            case R.id.ticket_affirm_tv_end_site_select:
                // Only the drop-off request adds TYPE=false, and its result comes back under
                // CODE_1110.
                startActivityForResult(new Intent(this, SelectLocationActivity.class).putExtra(MyCode.TITLE, "下车地点").putExtra(MyCode.TYPE, false)
                        .putExtra(MyCode.CITY, endCityName).putExtra(MyCode.LAT_LNG, endLatLng).putExtra(MyCode.POSITION, endLocation), MyCode.CODE_1110);
                break;
            case R.id.ticket_affirm_tv_start_time:
                ArrayList<String> newData = PickerTool.getDateList();
                ArrayList<ArrayList<String>> newTime = PickerTool.getTimeList();
                // options1 indexes the date list; options2 picks a time inside that date's
                // sub-list.
                PickerTool.showTimeDate(this, newData, newTime, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The first three options are worked out from today's date with TimeUtil
                        // and DateUtil rather than taken from the label. For example, options1 = 2
                        // gives DateUtil.addDay(today, 2). Any later index uses the label text
                        // itself.
                        switch (options1) {
                            case 0:
                                startDate = TimeUtil.getNewData();
                                break;
                            case 1:
                                startDate = DateUtil.addDay(TimeUtil.getNewData(), 1);
                                break;
                            case 2:
                                startDate = DateUtil.addDay(TimeUtil.getNewData(), 2);
                                break;
                            default:
                                startDate = newData.get(options1);
                                break;
                        }
                        startTime = newTime.get(options1).get(options2);
                        // The label joins the shown date text and time, even when startDate was
                        // computed rather than copied.
                        ticketAffirmTvStartTime.setText(newData.get(options1) + " " + newTime.get(options1).get(options2));
                    }
                });
                break;
            case R.id.ticket_affirm_tv_remark:
                // Confirming writes the message into the remark label, and orderPay sends that
                // label's text as the remark.
                new DialogRemark(this).setTagList(remarkList).setRemarkListener(new DialogRemark.OnRemarkListener() {
                    @Override
                    public void onConfirm(DialogRemark dialogRemark, String msg) {
                        ticketAffirmTvRemark.setText(msg);
                        dialogRemark.dismiss();
                    }

                    @Override
                    public void onTagItemClick(List<String> msg) {

                    }
                });
                break;
            case R.id.ticket_affirm_tv_pay:
                // Checks run in order: pick-up, drop-off, departure time, agreement box, then
                // phone. Only the first failing check shows its toast.
                if (StringUtil.isEmpty(startLocation) || startLatLng == null) {
                    showToast("请选择上车地点");
                } else if (StringUtil.isEmpty(endLocation)) {
                    showToast("请选择下车地点");
                } else if (ticketAffirmTvStartTime.getText().toString().isEmpty()) {
                    showToast("请选择出发时间");
                } else if (ticketAffirmCheckBox.isChecked()) {
                    // An empty phone passes, because orderPay falls back to the stored phone. Any
                    // other value must be exactly 11 characters, so a 10-digit entry is rejected.
                    if (ticketAffirmEtPhone.getText().toString().isEmpty() || ticketAffirmEtPhone.getText().toString().length() == 11) {
                        selectPayType();
                    } else {
                        showToast("请填写正确的手机号");
                    }
                } else {
                    showToast("请阅读并同意购票须知");
                }
                break;
            case R.id.ticket_affirm_tv_protocol:
                // Opens the ticket terms from a page bundled in the app's assets.
                startActivity(new Intent(this, WebViewActivity.class).putExtra(MyCode.TITLE, "购票须知").putExtra(MyCode.URL, "file:///android_asset/protocol_bay_ticket.html"));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so addressBookUtil can carry on with its contact request.
        addressBookUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick keeps the earlier point and coordinates.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MyCode.CODE_1000:
                    addressBookUtil.onActivityResult(data);
                    break;
                // pick-up point selected
                case MyCode.CODE_1100:
                    if (data != null) {
                        ticketAffirmTvStartSiteSelect.setText(StringUtil.getString(data.getStringExtra(MyCode.LOCATION)));
                        startLocation = data.getStringExtra(MyCode.LOCATION);
                        // A missing coordinate extra becomes 0.0 rather than leaving startLatLng
                        // null.
                        startLatLng = new LatLng(data.getDoubleExtra(MyCode.START_LAT, 0.0), data.getDoubleExtra(MyCode.START_LNG, 0.0));
                    }
                    break;
                // drop-off point selected
                case MyCode.CODE_1110:
                    if (data != null) {
                        ticketAffirmTvEndSiteSelect.setText(StringUtil.getString(data.getStringExtra(MyCode.LOCATION)));
                        endLocation = data.getStringExtra(MyCode.LOCATION);
                        // The drop-off result reads the same START_LAT and START_LNG keys as the
                        // pick-up result.
                        endLatLng = new LatLng(data.getDoubleExtra(MyCode.START_LAT, 0.0), data.getDoubleExtra(MyCode.START_LNG, 0.0));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView. The null check covers a destroy before that
        // registration ran.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * 选择支付方式
     */
    private void selectPayType() {
        // The sheet shows the same price × number total as the amount listener.
        BottomSheetDialogUtil bottomSheetDialogUtil = new BottomSheetDialogUtil(this, ArithmeticUtils.mul(price, number) + "");
        bottomSheetDialogUtil.setOnClickListener(new BottomSheetDialogUtil.OnClickListener() {
            @Override
            public void onPayClick(int payType) {
                // Sheet index 0 becomes order type 1 and index 1 becomes type 2. Any other index
                // does nothing and leaves the sheet open.
                switch (payType) {
                    case 0:
                        orderPay(1);
                        bottomSheetDialogUtil.getBottomSheetDialog().dismiss();
                        break;
                    case 1:
                        orderPay(2);
                        bottomSheetDialogUtil.getBottomSheetDialog().dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 确认购票并支付
     */
    private void orderPay(int type) {
        // Each of the three callbacks below closes this loading dialog.
        showLoadDialog();
        String phone;
        // An empty phone field falls back to SpHelper.getPhone().
        if (StringUtil.isEmpty(ticketAffirmEtPhone.getText().toString())) {
            phone = SpHelper.getPhone();
        } else {
            phone = ticketAffirmEtPhone.getText().toString();
        }
        // Sends the route, seat count, chosen date and time, remark text, payment type, contact
        // name and phone.
        MyRequest.getOrderPay(this, startCityCode, endCityCode, startLocation, endLocation, startLatLng, endLatLng,
                number, startDate, startTime, ticketAffirmTvRemark.getText().toString(), type, ticketAffirmEtName.getText().toString(), phone, startCityAreaCode, endCityAreaCode, new RequestCallBack() {
                    @Override
                    public void response(int code, String data) {
                        hideLoading();
                        try {
                            Log.e("下单成功: ", data);
                            // intercityOrderId is stored before payment starts so the broadcast
                            // handler can pass it to the result screen. Type 1 hands only the
                            // "orderInfo" field to payZhiFuBao, while type 2 hands the whole
                            // response to payWeiXin.
                            if (type == 1) {
                                JSONObject jsonObject = new JSONObject(data);
                                intercityOrderId = jsonObject.getString("intercityOrderId");
                                PayUtil.payZhiFuBao(TicketAffirmActivity.this, jsonObject.getString("orderInfo"));
                            } else if (type == 2) {
                                JSONObject jsonObject = new JSONObject(data);
                                Log.e("createdOrderWx: ", data);
                                intercityOrderId = jsonObject.getString("intercityOrderId");
                                PayUtil.payWeiXin(TicketAffirmActivity.this, data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that cannot be parsed, or that lacks the order id, ends
                            // with a toast and no payment started.
                            showToast(getString(R.string.load_error));
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        hideLoading();
                        // Order failures only show a toast. The form keeps its values so the user
                        // can try again.
                        showToast(msg);
                    }

                    @Override
                    public void noNetwork(int code, String msg) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

}
