/*
 * Collects invoice title details for a set of orders passed in by intent, checks them, shows a
 * confirmation bottom sheet, then submits the invoice request. The intent supplies the total
 * amount and the order list in initData. The radio group and checkbox listeners keep the type and
 * journey fields in step with the form, and both fields are read again when the sheet is built and
 * when the request is sent. A successful submit returns CODE_1020 to the caller and closes the
 * screen; a failure leaves the form open with a toast.
 */
package com.privimex.lscx.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.InvoiceBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票开票
 */
public class InvoiceIssueActivity extends BaseActivity {

    @BindView(R.id.invoice_issue_radio_group)
    RadioGroup invoiceIssueRadioGroup;

    @BindView(R.id.invoice_issue_et_head)
    EditText invoiceIssueEtHead;//公司名称

    @BindView(R.id.invoice_issue_et_code)
    EditText invoiceIssueEtCode;//纳税人识别号

    @BindView(R.id.invoice_issue_lin)
    LinearLayout invoiceIssueLin;//纳税人识别号父布局

    @BindView(R.id.invoice_issue_tv_money)
    TextView invoiceIssueTvMoney;//开票金额

    @BindView(R.id.invoice_issue_tv_number)
    TextView invoiceIssueTvNumber;

    @BindView(R.id.invoice_issue_et_email)
    EditText invoiceIssueEtEmail;

    @BindView(R.id.invoice_issue_check_box)
    CheckBox invoiceIssueCheckBox;


    //开票的所有订单数据
    private List<InvoiceBean> checkList;

    private String money;//开票总金额
    /**
     * Read both by the checks in onViewClicked and by showInvoice; only the radio group listener
     * changes it.
     */
    private int type = 2;//发票抬头类型 1个人 2公司
    /**
     * Flipped between 1 and 2 by the checkbox listener and sent unchanged as the journey flag.
     */
    private int journey=1;//是否载行程单密码  1不需要  2需要

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_issue;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Kept as the text form of a double, so 12.5 gives "12.5" and a missing extra gives "0.0";
        // this string is sent as-is in the request.
        money = getIntent().getDoubleExtra(MyCode.PRICE, 0) + "";
        checkList = (List<InvoiceBean>) getIntent().getSerializableExtra(MyCode.DATA);
        // A missing extra yields an empty list, so size() below and the request never see null.
        if (checkList == null) {
            checkList = new ArrayList<>();
        }


        // Builds "<amount>元" with only the amount in the accent colour; SpanUtils applies
        // setForegroundColor to the span appended just before it.
        SpanUtils.with(invoiceIssueTvMoney).append(money)
                .setForegroundColor(Color.parseColor(getString(R.color.colorAccent)))
                .append("元")
                .create();

        // Shows "共N张" with only N coloured, where N is the number of orders; 3 orders give 共3张.
        SpanUtils.with(invoiceIssueTvNumber).append("共")
                .append(checkList.size() + "")
                .setForegroundColor(Color.parseColor(getString(R.color.colorAccent)))
                .append("张")
                .create();

    }

    @Override
    protected void initListener() {

        invoiceIssueRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Company shows the taxpayer-ID row and sets type 2. Personal hides that row and
                // sets type 1, which also drops the taxpayer-ID check on submit. Any other id
                // leaves both unchanged.
                switch (checkedId) {
                    case R.id.invoice_issue_radio_button_company:
                        invoiceIssueLin.setVisibility(View.VISIBLE);
                        type = 2;
                        break;
                    case R.id.invoice_issue_radio_button_personage:
                        invoiceIssueLin.setVisibility(View.GONE);
                        type = 1;
                        break;
                }

            }
        });

        invoiceIssueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles the flag instead of reading isChecked, so each change event flips it.
                // Starting from 1 with the box unchecked, checked means 2 and unchecked means 1.
                if (journey==1){
                    journey=2;
                }else {
                    journey=1;
                }
            }
        });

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
    public int topBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }


    @OnClick(R.id.invoice_issue_commit)
    public void onViewClicked() {

        // The checks run in order and stop at the first failure, each with its own toast; the head
        // is required for both title types.
        if (invoiceIssueEtHead.getText().toString().trim().isEmpty()) {
            showToast("请填写公司名称");
            return;
        }

        // The taxpayer ID is required only for a company title (type 2).
        if (type==2&&invoiceIssueEtCode.getText().toString().trim().isEmpty()) {
            showToast("填写纳税人识别号");
            return;
        }
        if (invoiceIssueEtEmail.getText().toString().trim().isEmpty()) {
            showToast("请填写电子邮箱");
            return;
        }
        // The format check runs only after the empty check, so a blank field gets the fill-in
        // message rather than the format one.
        if (!StringUtil.isEmail(invoiceIssueEtEmail.getText().toString().trim())) {
            showToast("请填写正确的电子邮箱");
            return;
        }

        showInvoice();
    }

    private void showInvoice() {

        // Inflated without a parent because the bottom sheet becomes its container.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_invoice_show, null);
        TextView name = view.findViewById(R.id.layout_invoice_name);
        TextView email = view.findViewById(R.id.layout_invoice_email);
        LinearLayout layout=view.findViewById(R.id.layout_invoice_lin);
        TextView number=view.findViewById(R.id.layout_invoice_number);
        name.setText(invoiceIssueEtHead.getText().toString().trim());
        email.setText(invoiceIssueEtEmail.getText().toString().trim());

        // The taxpayer row is shown only for a company. For a personal title, number keeps the
        // layout's own text, and the commit button still sends that text as taxpayerId.
        if (type==2){
            layout.setVisibility(View.VISIBLE);
            number.setText(invoiceIssueEtCode.getText().toString().trim());
        }
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        // Cancel only closes the sheet; the form keeps its values, so the user can edit them and
        // submit again.
        view.findViewById(R.id.layout_invoice_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.layout_invoice_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The values are read back from the sheet's views, which hold the trimmed inputs
                // set above; the sheet is closed before the request starts.
                upInvoice(name.getText().toString(),number.getText().toString(),email.getText().toString());
            }
        });

    }

    /**
     * 确认发票信息
     * @param toname      公司名称
     * @param taxpayerId  纳税人 识别号
     * @param receiver    接收人
     */
    private void upInvoice(String toname,String taxpayerId,String receiver) {

        if (checkList == null) {
            return;
        }

        // The loading dialog is hidden in every callback branch below.
        showLoadDialog();
        // Sends the orders, title type, journey flag and amount string, with two empty trailing
        // arguments.
        MyRequest.openInvoiceOrder(this,checkList,toname,type,taxpayerId,receiver, money,journey,"","", new RequestCallBack() {
            @Override
            public void response(int code, String data) {

                showToast("提交成功");
                hideLoading();
                // CODE_1020 tells the caller that the invoice was submitted.
                setResult(MyCode.CODE_1020);
                finish();
            }

            @Override
            public void error(int code, String msg) {
                // On failure the screen stays open with the entered values, so the user can try
                // again.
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
}
