package com.privimex.lscx.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseFragment;
import com.privimex.lscx.model.UserInfoBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.receiver.LocalJPushReceiver;
import com.privimex.lscx.ui.activity.MessageActivity;
import com.privimex.lscx.ui.activity.MineTicketActivity;
import com.privimex.lscx.ui.activity.PersonalCenterActivity;
import com.privimex.lscx.ui.activity.SafetyCenterActivity;
import com.privimex.lscx.ui.activity.SettingActivity;
import com.privimex.lscx.ui.activity.WebViewActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.MyGlide;
import com.privimex.lscx.util.MyImageUtil;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_iv_head_image)
    ImageView mineIvHeadImage;
    @BindView(R.id.mine_tv_name)
    TextView mineTvName;
    @BindView(R.id.mine_tv_phone)
    TextView mineTvPhone;
    @BindView(R.id.mine_iv_message_hint)
    ImageView mineIvMessageHint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter(LocalJPushReceiver.action);
        getActivity().registerReceiver(messageNumberReceiver, filter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageNumberReceiver != null) {
            getActivity().unregisterReceiver(messageNumberReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo();
        messageNumber();
    }

    @OnClick({R.id.mine_iv_head_image, R.id.mine_iv_message, R.id.mine_iv_more, R.id.mine_tv_fare
            , R.id.mine_tv_safety, R.id.mine_tv_protocol, R.id.mine_tv_privacy, R.id.mine_tv_about, R.id.mine_tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_iv_head_image:
                String photo = SpHelper.getUserInfo().getPhoto();
                if (StringUtil.isEmpty(photo)) {
                    showToast("您还未上传头像");
                } else {
                    MyImageUtil.lookBigPhoto(getActivity(), StringUtil.getString(SpHelper.getUserInfo().getPhoto()));
                }
                break;
            case R.id.mine_iv_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.mine_iv_more:
                startActivityForResult(new Intent(getActivity(), PersonalCenterActivity.class), MyCode.CODE_1100);
                break;
            case R.id.mine_tv_fare:
                startActivity(new Intent(getActivity(), MineTicketActivity.class));
                break;
            case R.id.mine_tv_safety:
                startActivity(new Intent(getActivity(), SafetyCenterActivity.class));
                break;
            case R.id.mine_tv_protocol:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra(MyCode.TITLE, "服务协议").putExtra(MyCode.URL, "file:///android_asset/protocol_service.html"));
                break;
            case R.id.mine_tv_privacy:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra(MyCode.TITLE, "个人信息保护及隐私政策").putExtra(MyCode.URL, "file:///android_asset/protocol_privacy.html"));
                break;
            case R.id.mine_tv_about:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra(MyCode.TITLE, "关于我们").putExtra(MyCode.URL, System.getProperty("lscx.server", "http://www.travel-app.example") + "/page/aboutUs.html"));
                break;
            case R.id.mine_tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                break;
        }
    }

    private void getPermissions() {
        PermissionManager.getInstance().get(getActivity())
                .requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        new String[]{
                                "允许程序拨打电话，用于联系客服"
                        }
                )
                .requestCodes(MyCode.CODE_1030)
                .request(new PermissionManager.RequestPermissionCallBack() {
                    @Override
                    public void noM() {
                        initDialog();
                    }

                    @Override
                    public void granted() {
                        initDialog();
                    }

                    @Override
                    public void denied() {
                        showToast("请手动开启相关权限");
                    }
                });
    }

    private void initDialog() {
        showDialogs("示例科技客服热线", "400 000 0000", true).
                setOnTextViewClickListener(new UniversalDialogUtil.onListener() {

                    @Override
                    public void onCancelClick(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        callPhone("400 000 0000");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void userInfo() {
        if (StringUtil.isEmpty(SpHelper.getId())) {
            return;
        }
        MyRequest.userInfo(getActivity(), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    UserInfoBean userInfoBean = JSON.parseObject(data, UserInfoBean.class);
                    settingUserInfo(userInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
            }

            @Override
            public void error(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private BroadcastReceiver messageNumberReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                messageNumber();
            }
        }
    };

    private void messageNumber() {
        if (StringUtil.isEmpty(SpHelper.getId())) {
            return;
        }
        MyRequest.messageNumber(getActivity(), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject.getInteger("count") > 0) {
                        mineIvMessageHint.setVisibility(View.VISIBLE);
                    } else {
                        mineIvMessageHint.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {

            }

            @Override
            public void noNetwork(int code, String msg) {

            }
        });
    }

    private void settingUserInfo(UserInfoBean userInfoBean) {
        if (StringUtil.isEmpty(userInfoBean.getNickName())) {
            mineTvName.setText("暂无昵称");
        } else {
            mineTvName.setText(StringUtil.getString(userInfoBean.getNickName()));
        }
        if (!StringUtil.isEmpty(userInfoBean.getTelephone())) {
            mineTvPhone.setText(StringUtil.getString(userInfoBean.getTelephone()));
        }
        MyGlide.loadCircleImage(getActivity(), StringUtil.getString(userInfoBean.getPhoto()), mineIvHeadImage);
        SpHelper.setUserInfo(userInfoBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyCode.CODE_1100 && resultCode == MyCode.CODE_1000) {
            settingUserInfo(SpHelper.getUserInfo());
        }
    }
}
