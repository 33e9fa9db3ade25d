/*
 * Shows the user's contact list, lets the user delete a contact from a dialog, and opens the
 * add-contact screen. Every server call goes through a security check first.
 * SafetyPresenter.startLoadData runs, then its success callback loadDataHttpSucess saves the
 * returned access token. Depending on the delete flag, that callback starts either the delete
 * presenter or the query presenter. The dialog sets the flag to true, and pull-to-refresh sets it
 * back to false. Tapping an item stores its contactId, which the public getter exposes. A query
 * result replaces the list and builds a new adapter, and a successful delete closes the screen.
 */
package com.privimex.lscx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.adapter.FindPeopleAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.DeletePeopleBean;
import com.privimex.lscx.bean.FindPeopleBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.callback.OnItemClick;
import com.privimex.lscx.presenter.DeletePeoplePresenter;
import com.privimex.lscx.presenter.FindPeoplePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 联系人展示页
 */
public class LianXiActivity extends BaseSafeActivity {
    /**
     * This presenter gates both the query and the delete, and its success callback chooses which
     * one follows. It must therefore exist before any startLoadData call.
     */
    private SafetyPresenter safetyPresenter;
    /**
     * 联系人id
     */
    private String contactId;
    /**
     * 安全验证后是否删除联系人
     */
    private boolean delete = false;

    /**
     * Returns the id of the last tapped item. It is null until an item is tapped and is never
     * cleared after a refresh or a delete.
     */
    public String getContactId() {
        return contactId;
    }

    /**
     * 返回
     */
    @BindView(R.id.lian_xi_back)
    ImageView mLianXiBack;
    /**
     * 进度条
     */
    @BindView(R.id.lian_xi_pb)
    ProgressBar mLianXiPb;
    /**
     * 空数据
     */
    @BindView(R.id.lina_xi_null)
    LinearLayout mLinaXiNull;
    /**
     * 展示页
     */
    @BindView(R.id.lian_xi_rec)
    RecyclerView mLianXiRec;
    /**
     * 刷新
     */
    @BindView(R.id.lina_xi_smart)
    SmartRefreshLayout mLinaXiSmart;
    /**
     * 添加按钮
     */
    @BindView(R.id.add_commit)
    Button mAddCommit;
    /**
     * 集合
     */
    private List<FindPeopleBean.DatasBean> datas;
    /**
     * 展示页的adapter
     */
    private FindPeopleAdapter findPeopleAdapter;
    /**
     * Both presenters are built with this activity in initView. They are started only from
     * loadDataHttpSucess, after a security check succeeds.
     */
    private FindPeoplePresenter findPeoplePresenter;
    private DeletePeoplePresenter deletePeoplePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lian_xi;
    }

    @Override
    protected void initView() {
        // All three presenters are built before the first check, because the check's callback may
        // start either of the other two. Since delete is still false at this point, the first pass
        // queries the list.
        super.initView();
        //构造安全验证的presenter
        safetyPresenter = new SafetyPresenter(this);
        //构造查询联系人网络请求数据的presenter
        findPeoplePresenter = new FindPeoplePresenter(this);
        //构造删除联系人网络请求数据的presenter
        deletePeoplePresenter = new DeletePeoplePresenter(this);
        //调用安全验证网络请求数据
        safetyPresenter.startLoadData();


    }

    @OnClick({R.id.add_commit, R.id.lian_xi_back})
    public void onClick(View view) {
        // Both views are bound through the view binding, which wraps this handler in a debouncing
        // click listener.
        switch (view.getId()) {
            //点击返回关闭页面
            case R.id.lian_xi_back:
                finish();
                break;
            //添加联系人
            case R.id.add_commit:
                //点击跳转到添加联系人页面
                startActivity(new Intent(this, AddPeopleActivity.class));
                break;
        }
    }

    /**
     * Wires the item tap and pull-to-refresh. It runs each time a non-empty query result arrives,
     * after the new adapter exists, so the tap handler is attached to the current adapter and the
     * refresh listener is set again.
     */
    private void listener() {
        //给展示页的item点击添加事件
        findPeopleAdapter.setOnItemClick(new OnItemClick() {
            // The position is used as an index into datas, the list the adapter was built from, so
            // the tapped row maps to its DatasBean. Nothing is deleted until the dialog's positive
            // button is pressed.
            @Override
            public void onClick(int position) {
                //根据点击条目的position获取集合中相应的对象
                FindPeopleBean.DatasBean datasBean = datas.get(position);
                //获取对象的联系人Id
                contactId = datasBean.getContactId();
                //点击出现弹窗
                initDialog();

            }
        });
        //刷新
        mLinaXiSmart.setOnRefreshListener(new OnRefreshListener() {
            // Resets delete so the next check queries instead of deleting, then empties the shown
            // list right away. finishRefresh runs just after the request starts, so the spinner
            // stops before the reply arrives.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新时改为查询联系人
                delete = false;
                //判断集合是否有数据
                if (datas != null && datas.size() > 0) {
                    //有数据就清空集合
                    datas.clear();
                    // Tells the adapter the list changed, so the rows on screen follow the cleared
                    // data.
                    findPeopleAdapter.notifyDataSetChanged();
                }
                //重新调用安全验证获取网络数据
                safetyPresenter.startLoadData();
                //结束刷新
                mLinaXiSmart.finishRefresh();
            }
        });
    }

    /**
     * 展示弹窗
     */
    private void initDialog() {
        // Only the positive button acts. It sets delete and re-runs the security check, whose
        // callback then starts the delete presenter. The negative button has a null listener and
        // only dismisses the dialog.
        new AlertDialog.Builder(this).setTitle("是否删除该联系人").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //改变条件
                delete = true;
                //进行安全验证
                safetyPresenter.startLoadData();

            }
        }).setNegativeButton("否", null).create().show();
    }

    /**
     * @param s 安全验证返回的数据
     */
    @Override
    public void loadDataHttpSucess(String s) {
        //解析成对象
        SafetyBean bean = GsonUtil.str2Entity(s, SafetyBean.class);
        //获取状态码
        String returnCode = bean.getReturn_code();
        // Only code "1" continues. The new access token is saved before the follow-up request
        // starts. For example, after pressing the positive button delete is true, so code "1"
        // starts deletePeoplePresenter. Any other code shows a toast and stops.
        if (returnCode.equals("1")) {
            //保存accessToken
            SpUtil.setParam("accessToken", bean.getDatas().getAccessToken());
            //调用删除联系人还是查询联系人
            if (delete) {
                //调用删除联系人
                deletePeoplePresenter.startLoadData();
            } else {
                //调用查询联系人
                findPeoplePresenter.startLoadData();
            }
        } else {
            showToast("请求失败");
        }
    }

    /**
     * @param response 查询成功数据
     */
    public void loadHttpSucess(Object response) {
        // With code "1" but a null or empty list, datas is replaced and the empty view shows.
        FindPeopleBean bean = (FindPeopleBean) response;
        //获取状态码
        String returnCode = bean.getReturn_code();
        // Any code other than "1" shows the empty view and a toast. In that case datas and the
        // attached adapter stay as they were.
        if (returnCode.equals("1")) {
            //返回集合
            datas = bean.getDatas();
            // Each non-empty result creates a new layout manager and adapter instead of updating
            // the old ones, then re-attaches the listeners.
            if (datas != null && datas.size() > 0) {
                //设置空界面隐藏
                mLinaXiNull.setVisibility(View.GONE);
                //设置布局管理器
                LinearLayoutManager llm = new LinearLayoutManager(this);
                //关联布局管理器
                mLianXiRec.setLayoutManager(llm);
                //初始化adapter
                findPeopleAdapter = new FindPeopleAdapter(this, datas);
                //关联adapter
                mLianXiRec.setAdapter(findPeopleAdapter);
                //调用点击事件
                listener();
            } else {
                mLinaXiNull.setVisibility(View.VISIBLE);
            }
        } else {
            //显示空数据
            mLinaXiNull.setVisibility(View.VISIBLE);
            showToast("查询失败");
        }


    }

    /**
     * @param response 删除联系人返回的数据
     */
    public void loadDeleteHttpSucess(Object response) {
        // Code "1" closes the screen instead of reloading the list. Any other code shows the
        // server's return_msg and keeps the screen open.
        DeletePeopleBean bean = (DeletePeopleBean) response;
        //获取状态码
        String returnCode = bean.getReturn_code();
        if (returnCode.equals("1")){
            showToast("删除成功");
            //页面退出刷新
            finish();
        }else {
            showToast(bean.getReturn_msg());
        }

    }

    @Override
    public void loadDataFaile(String s) {
        // Only shows the message. The list, the delete flag and contactId keep their values.
        showToast(s);
    }

    @Override
    public void showToast(String s) {
        ToastUtil.showShort(s);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        //关闭loading动画的
        if (mLianXiPb != null) {
            mLianXiPb.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        //显示loading动画
        if (mLianXiPb != null) {
            mLianXiPb.setVisibility(View.VISIBLE);
        }
    }

}
