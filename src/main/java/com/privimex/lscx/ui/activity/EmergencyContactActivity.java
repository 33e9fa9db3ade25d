/*
 * Shows the user's emergency contacts from the server and lets them add, delete or call one.
 * emergencyContactList fetches the list, fills the adapter and hides emergencyContactView when
 * there are no entries. Delete and call clicks from the adapter each open a confirmation dialog.
 * Confirming a delete sends a server request and removes the row only on success. Confirming a
 * call requests CALL_PHONE through PermissionManager before dialing. Adding opens
 * EmergencyContactAddActivity for result CODE_1030; a CODE_1000 result triggers a fresh fetch, and
 * a CODE_1050 result updates one row in place from the returned bean.
 */
package com.privimex.lscx.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.EmergencyContactAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.EmergencyContactBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.privimex.lscx.widget.MyListView;

import java.util.List;

public class EmergencyContactActivity extends BaseActivity {

    @BindView(R.id.emergency_contact_list_view)
    MyListView emergencyContactListView;
    /**
     * Shown only while the list has at least one entry, both after a fetch and when the adapter
     * reports its list through onRefresh.
     */
    @BindView(R.id.emergency_contact_view)
    View emergencyContactView;
    /**
     * Created in initView. initListener and every network callback dereference it, so initView
     * must run before them.
     */
    private EmergencyContactAdapter adapter;

    @Override
    protected void initView() {
        adapter = new EmergencyContactAdapter();
        emergencyContactListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        emergencyContactList();
    }

    @Override
    protected void initListener() {
        // Every row action is routed through this one adapter listener; the adapter supplies name,
        // position and ids, so it decides which row each callback refers to.
        adapter.setOnItemClickListener(new EmergencyContactAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(String name, final int position, final String ids) {
                showDialogs("删除", "您确定要删除紧急联系人" + name + "吗？", true)
                        .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                            @Override
                            public void onCancelClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirmClick(AlertDialog dialog) {
                                dialog.dismiss();
                                // Only sends the request; the row stays in the adapter until the
                                // server answers successfully.
                                deleteEmergencyContact(position, ids);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onCallClick(String name, final String phone) {
                showDialogs("呼叫", "您确定要呼叫紧急联系人" + name + "吗？", true)
                        .setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                            @Override
                            public void onCancelClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirmClick(AlertDialog dialog) {
                                dialog.dismiss();
                                // The outcome comes back through onRequestPermissionsResult, which
                                // forwards to PermissionManager so one of these callbacks runs.
                                PermissionManager.getInstance().get(EmergencyContactActivity.this)
                                        .requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                                new String[]{"允许程序拨打电话，用于紧急报警"})
                                        .requestCodes(MyCode.CODE_1040)
                                        .request(new PermissionManager.RequestPermissionCallBack() {
                                            @Override
                                            public void noM() {
                                                callPhone(phone);
                                            }

                                            @Override
                                            public void granted() {
                                                callPhone(phone);
                                            }

                                            @Override
                                            public void denied() {
                                                // On denial no call is made; only a toast asks the
                                                // user to enable the permission by hand.
                                                showToast("请手动开启相关权限");
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onRefresh(List list) {
                if (list.size() == 0) {
                    emergencyContactView.setVisibility(View.GONE);
                } else {
                    emergencyContactView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.emergency_contact_add_contacts)
    public void onViewClicked() {
        // The result comes back in onActivityResult under CODE_1030, where CODE_1000 means a
        // contact was added.
        startActivityForResult(new Intent(EmergencyContactActivity.this,
                EmergencyContactAddActivity.class), MyCode.CODE_1030);
    }

    /**
     * 紧急联系人列表
     */
    private void emergencyContactList() {
        MyRequest.emergencyContact(this, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    // An empty response hides the header but leaves the adapter's previous rows in
                    // place.
                    if (StringUtil.isEmpty(data)) {
                        emergencyContactView.setVisibility(View.GONE);
                        return;
                    }
                    // Any exception from parsing or from the list calls below is caught, printed
                    // and its message toasted, so a bad payload leaves the screen as it was.
                    List<EmergencyContactBean> list = JSON.parseArray(data,
                            EmergencyContactBean.class);
                    if (list.size() == 0) {
                        emergencyContactView.setVisibility(View.GONE);
                    } else {
                        emergencyContactView.setVisibility(View.VISIBLE);
                    }
                    // Replaces the adapter's data after the header visibility has been set from
                    // the same list.
                    adapter.setData(list);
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

    /**
     * 删除紧急联系人
     * <p>
     * ids 联系人ID
     */
    private void deleteEmergencyContact(final int position, String ids) {
        // Every callback path calls hideLoading, so the loading dialog never stays open after the
        // request ends.
        showLoadDialog();
        MyRequest.emergencyContactDelete(this, ids, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                showToast("删除成功");
                if (adapter != null) {
                    // Removes the row at the position captured at click time without refetching.
                    // This assumes the list has not changed since that click.
                    adapter.removeItemData(position);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyCode.CODE_1030) {
            // EmergencyContactAddActivity sets CODE_1000 only after the server accepts the new
            // contact, so a back press without saving triggers no fetch.
            if (resultCode == MyCode.CODE_1000) {
                emergencyContactList();
            }
        } else if (requestCode == MyCode.CODE_1050) {
            if (resultCode == MyCode.CODE_1000 && data != null) {
                // Replaces the row in place from the returned bean. If the position extra is
                // missing, it defaults to 0.
                EmergencyContactBean bean = (EmergencyContactBean) data.getSerializableExtra(MyCode.DATA);
                int position = data.getIntExtra(MyCode.POSITION, 0);
                adapter.editItemData(bean, position);
            }
        }
    }

    /**
     * 权限拨打电话
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding is required, or the granted, denied and noM callbacks registered for
        // CODE_1040 would never run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限处理
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

}
