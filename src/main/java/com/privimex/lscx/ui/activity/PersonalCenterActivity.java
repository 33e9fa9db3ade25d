/*
 * Shows the signed-in user's avatar and nickname from the cached user info and lets the user
 * change either one. Both the photo picker and ModifyNicknameActivity are started with request
 * code MyCode.CODE_1000, so onActivityResult tells them apart by whether an Intent came back. A
 * picked photo goes through two chained requests: upImageData uploads it, and its response string
 * is handed to userInfoAmend, which writes it to the profile, redraws the avatar and caches it in
 * SpHelper. Either successful change calls modification, so this screen's own caller receives
 * result CODE_1000.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.MyGlide;
import com.privimex.lscx.util.MyImageUtil;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;

public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.persona_center_iv_head)
    ImageView personaCenterIvHead;
    @BindView(R.id.persona_center_tv_name)
    TextView personaCenterTvName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persona_center;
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

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Both views are filled from SpHelper.getUserInfo(), so this screen shows whatever was last
     * saved locally, not fresh server data, and each value passes through a StringUtil helper
     * before display.
     */
    @Override
    protected void initView() {
        MyGlide.loadCircleImage(this,
                StringUtil.getString(SpHelper.getUserInfo().getPhoto()), personaCenterIvHead);
        personaCenterTvName.setText(StringUtil.getStringUserInfo(SpHelper.getUserInfo().getNickName()));
    }

    /**
     * Both rows use the same request code CODE_1000, so onActivityResult cannot separate them by
     * code alone and relies on the presence of the returned Intent instead.
     */
    @OnClick({R.id.persona_center_lin_head, R.id.persona_center_lin_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.persona_center_lin_head:
                MyImageUtil.selectPhotoAlone(this, MyCode.CODE_1000);
                break;
            case R.id.persona_center_lin_name:
                startActivityForResult(new Intent(this, ModifyNicknameActivity.class), MyCode.CODE_1000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-null Intent is treated as a photo-picker result and a null one as the nickname
        // screen returning, so this branch order decides which flow handles a CODE_1000 result.
        if (data != null) {
            if (requestCode == MyCode.CODE_1000 && resultCode == RESULT_OK) {
                // Only the first entry of the picker's "result" list is uploaded.
                List<String> resultList = data.getStringArrayListExtra("result");
                upImageData(resultList.get(0));
            }
        } else {
            // 昵称修改页返回 1010 表示昵称已修改
            if (requestCode == MyCode.CODE_1000 && resultCode == MyCode.CODE_1010) {
                // The new nickname is re-read from SpHelper rather than from the Intent, which is
                // null on this path, so the nickname screen must save it before finishing for this
                // line to show it.
                personaCenterTvName.setText(StringUtil.getStringUserInfo(SpHelper.getUserInfo().getNickName()));
                modification();
            }
        }
    }

    /**
     * The loading dialog opened here stays up across the follow-up userInfoAmend request; the
     * error and no-network paths, and an exception thrown while starting that request, are the
     * only places this step hides it.
     */
    private void upImageData(String imageData) {
        showLoadDialog();
        MyRequest.upImageData(this, imageData, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    userInfoAmend(data);
                } catch (Exception e) {
                    hideLoading();
                    showToast(e.getMessage());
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

    /**
     * Sets CODE_1000 as this activity's result; calling it again just overwrites the same value,
     * so a photo change and a nickname change together still report once.
     */
    private void modification() {
        setResult(MyCode.CODE_1000);
    }

    /**
     * data is the upload response string; on success that same string is used as the Glide image
     * source and saved to SpHelper under CODE_1000, so the next initView shows the new avatar.
     */
    private void userInfoAmend(final String data) {
        MyRequest.userInfoAmend(this, MyCode.CODE_1000, data, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                hideLoading();
                modification();
                MyGlide.loadCircleImage(PersonalCenterActivity.this, data, personaCenterIvHead);
                SpHelper.saveUserInfo(MyCode.CODE_1000, data);
                showToast("修改成功");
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
}
