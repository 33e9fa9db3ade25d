/*
 * Lets the user change their password by entering the old one and a new one. InputTool ties the
 * two edit fields to the confirm text view and calls editPassword when that view is clicked.
 * editPassword checks that both fields are filled and that the new one passes
 * StringUtil.isPassword. It then sends both with MyRequest.editPassword, and on a response it
 * stores the new password locally and hands the activity to MyApp.finishLogin.
 */
package com.privimex.lscx.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.MyApp;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.InputTool;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.GeneralEditText;

public class ModifyPasswordActivity extends BaseActivity {


    @BindView(R.id.modify_password_et_worn)
    GeneralEditText modifyPasswordEtWorn;
    @BindView(R.id.modify_password_et_new)
    GeneralEditText modifyPasswordEtNew;
    @BindView(R.id.modify_password_tv_affirm)
    TextView modifyPasswordTvAffirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        // The builder registers the confirm view and both fields before build(). The click
        // listener is set on the built tool, so editPassword is reached only through that view's
        // click.
        InputTool.Builder builder = new InputTool.Builder();
        builder.addText(modifyPasswordTvAffirm)
                .editText(modifyPasswordEtWorn, modifyPasswordEtNew).build()
                .setOnTextViewClickListener(new InputTool.onTextViewClickListener() {
                    @Override
                    public void onTextViewClick() {
                        editPassword();
                    }
                });
    }

    private void editPassword() {
        // An empty old field and an empty new field produce the same toast. The format of the new
        // password is checked only after both fields are non-empty.
        if (TextUtils.isEmpty(modifyPasswordEtWorn.getText().toString()) || TextUtils.isEmpty(modifyPasswordEtNew.getText().toString()))
            showToast("请输入密码");
        else {
            // isPassword receives the activity along with the new text. When it returns false, no
            // request is made and a format-error toast is shown instead.
            if (StringUtil.isPassword(this, modifyPasswordEtNew.getText().toString())) {
                showLoadDialog();
                // Any exception thrown while starting the request is caught and printed, so the
                // screen stays open.
                try {
                    MyRequest.editPassword(this, modifyPasswordEtWorn.getText().toString(), modifyPasswordEtNew.getText().toString(),
                            new RequestCallBack() {
                                @Override
                                public void response(int code, String data) {
                                    hideLoading();
                                    showToast("修改密码成功");
                                    // The new password is read from the field when the response
                                    // arrives and is saved locally before finishLogin receives the
                                    // activity.
                                    SpHelper.setPassword(modifyPasswordEtNew.getText().toString());
                                    MyApp.getInstance().finishLogin(ModifyPasswordActivity.this);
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else showToast("密码格式错误，请重新输入");
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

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
