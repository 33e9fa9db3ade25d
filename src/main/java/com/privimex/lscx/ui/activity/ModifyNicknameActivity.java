/*
 * Lets the user edit their nickname. The field is prefilled from the locally stored user info, and
 * the title bar's right action checks the text and sends it with MyRequest.userInfoAmend. On a
 * response the same text is saved locally, a result is set and the screen closes. The error and
 * no-network callbacks only hide the loading indicator and show the message, so the screen stays
 * open for another try.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.GeneralEditText;
import com.privimex.lscx.widget.TitleBar;

public class ModifyNicknameActivity extends BaseActivity {


    @BindView(R.id.modify_nickname_title_bar)
    TitleBar modifyNicknameTitleBar;
    @BindView(R.id.modify_nickname_et_name)
    GeneralEditText modifyNicknameEtName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initView() {
        // The field is prefilled only when a nickname is stored; otherwise it keeps its layout
        // default. Setting the selection to the text length puts the cursor after the last
        // character, for example at index 5 for a 5-character name.
        if (!StringUtil.isEmpty(SpHelper.getUserInfo().getNickName())) {
            modifyNicknameEtName.setText(StringUtil.getString(SpHelper.getUserInfo().getNickName()));
            modifyNicknameEtName.setSelection(modifyNicknameEtName.getText().toString().length());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        modifyNicknameTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Because the text is trimmed here, a field holding only spaces counts as empty
                // and blocks the request, yet userInfoAmend sends the untrimmed text.
                if (modifyNicknameEtName.getText().toString().trim().isEmpty()) {
                    showToast("请输入后进行修改");
                    return;
                }
                userInfoAmend();
            }
        });
    }

    /**
     * MyCode.CODE_1010 is used three times: as the request code, as the key for the local save and
     * as the result code handed back to the calling screen.
     */
    private void userInfoAmend() {
        showLoadDialog();
        MyRequest.userInfoAmend(this, MyCode.CODE_1010, modifyNicknameEtName.getText().toString(), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                // The field is read again here rather than captured before the call, so the saved
                // value is whatever the field holds when the response arrives.
                SpHelper.saveUserInfo(MyCode.CODE_1010, modifyNicknameEtName.getText().toString());
                showToast("修改成功");
                setResult(MyCode.CODE_1010);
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
