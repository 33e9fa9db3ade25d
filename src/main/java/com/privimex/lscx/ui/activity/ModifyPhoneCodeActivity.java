/*
 * Collects a verification code from a VerCodeInputView and checks on confirm that a code has been
 * completed. The completion listener stores the code in inputNumber. The confirm click then either
 * shows that code in a toast or asks for one when none has been entered.
 */
package com.privimex.lscx.ui.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.VerCodeInputView;

public class ModifyPhoneCodeActivity extends BaseActivity {


    @BindView(R.id.modify_phone_code_ver_code)
    VerCodeInputView modifyPhoneCodeVerCode;

    /**
     * Stays null until the input view reports a completed code.
     */
    private String inputNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone_code;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        modifyPhoneCodeVerCode.setAutoWidth();
        modifyPhoneCodeVerCode.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String id) {
                // Each completion overwrites the previous code, so confirm always sees the latest
                // one.
                inputNumber = id;
            }
        });


    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.modify_phone_code_tv_affirm)
    public void onViewClicked() {
        if (!StringUtil.isEmpty(inputNumber)) {
            showToast(inputNumber);

        } else showToast("请输入验证码");
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean showTopBar() {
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
}
