/*
 * Collects a contact name and phone number, typed in or picked from the address book, and submits
 * them as a new emergency contact. AddressBookUtil handles the picker. This activity forwards
 * permission results and CODE_1030 activity results to it, and it fills both fields through
 * onSelect. A tap on the confirm text runs commit. commit checks the input locally, posts it, and
 * on success sets result CODE_1000 and finishes. EmergencyContactActivity reacts to that result by
 * reloading its list.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.AddressBookUtil;
import com.privimex.lscx.util.InputTool;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.TitleBar;

public class EmergencyContactAddActivity extends BaseActivity {

    @BindView(R.id.emergency_contact_add_et_contacts)
    EditText emergencyContactAddEtContacts;
    @BindView(R.id.emergency_contact_add_et_phone)
    EditText emergencyContactAddEtPhone;
    @BindView(R.id.emergency_contact_add_tv_affirm)
    TextView emergencyContactAddTvAffirm;
    @BindView(R.id.emergency_contact_add_title_bar)
    TitleBar emergencyContactAddTitleBar;
    private AddressBookUtil addressBookUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_contact_add;
    }

    @Override
    protected void initView() {
        //通讯录
        addressBookUtil = new AddressBookUtil(this, MyCode.CODE_1020, MyCode.CODE_1030);
        //按钮控制
        new InputTool.Builder()
                .addText(emergencyContactAddTvAffirm)
                .editText(emergencyContactAddEtContacts, emergencyContactAddEtPhone)
                .build()
                .setOnTextViewClickListener(new InputTool.onTextViewClickListener() {
                    @Override
                    public void onTextViewClick() {
                        commit();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //通讯录监听
        addressBookUtil.setOnDataResultListener(new AddressBookUtil.onDataResultListener() {
            @Override
            public void onSelect(String name, String phone) {
                // Both fields are overwritten with the picked contact, replacing anything typed.
                // Focus is then cleared from each.
                emergencyContactAddEtPhone.setText(phone);
                emergencyContactAddEtContacts.setText(name);
                emergencyContactAddEtPhone.clearFocus();
                emergencyContactAddEtContacts.clearFocus();
            }
        });
    }


    @OnClick(R.id.emergency_contact_add_tv_address_book)
    public void onViewClicked(View view) {
        // Only the address-book view is bound to this handler; other ids fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.emergency_contact_add_tv_address_book:
                addressBookUtil.openAddressBook();
                break;
        }
    }

    /**
     * 通讯录权限
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限处理
        addressBookUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under CODE_1030 is handled; a cancelled pick leaves the fields
        // unchanged.
        if (requestCode == MyCode.CODE_1030 && resultCode == RESULT_OK) {
            //通讯录选择结果处理
            addressBookUtil.onActivityResult(data);
        }
    }

    /**
     * 点击提交
     */
    private void commit() {
        // Checks run in order and stop at the first failure. For example, a name with a blank
        // phone gets the incomplete-info toast, and a filled phone that fails StringUtil.isPhoneNo
        // gets the format toast. No request is sent in either case.
        if (TextUtils.isEmpty(emergencyContactAddEtContacts.getText().toString())
                || TextUtils.isEmpty(emergencyContactAddEtPhone.getText().toString())) {
            showToast("请完善联系人信息");
            return;
        }
        if (!StringUtil.isPhoneNo(emergencyContactAddEtPhone.getText().toString())) {
            showToast("手机号格式错误，请重新输入");
            return;
        }
        showLoadDialog();
        // The phone is passed before the name, the reverse of the on-screen field order.
        MyRequest.emergencyContactAdd(this,
                emergencyContactAddEtPhone.getText().toString(),
                emergencyContactAddEtContacts.getText().toString(), new RequestCallBack() {
                    @Override
                    public void response(int code, String data) {
                        hideLoading();
                        showToast("添加成功");
                        // CODE_1000 is the result EmergencyContactActivity checks for CODE_1030
                        // before refetching its list.
                        setResult(MyCode.CODE_1000);
                        finish();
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
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

}
