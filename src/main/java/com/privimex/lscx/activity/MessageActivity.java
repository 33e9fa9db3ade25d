/*
 * Lists the user's messages with pull-to-refresh and lets the user mark one message or all of them
 * as read. Every server request first runs SafetyPresenter. Its success callback saves the
 * returned access token and then, depending on read, starts the list load (0), the single-message
 * read (1) or the read-all call (2). Item taps, the read-all button and refresh each set read
 * before starting that token request, so read must be set first. The results come back through
 * loadMesageHttpSucess, loadReadHttpSucess and loadReadAllHttpSucess.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.adapter.MessageAdapter;
import com.privimex.lscx.base.BaseSafeActivity;
import com.privimex.lscx.bean.MessageBean;
import com.privimex.lscx.bean.ReadMessageBean;
import com.privimex.lscx.bean.SafetyBean;
import com.privimex.lscx.callback.MessageOnClick;
import com.privimex.lscx.presenter.MessagePresenter;
import com.privimex.lscx.presenter.ReadAllPresenter;
import com.privimex.lscx.presenter.ReadMesagePresenter;
import com.privimex.lscx.presenter.SafetyPresenter;
import com.privimex.lscx.utils.GsonUtil;
import com.privimex.lscx.utils.NoFastClickUtils;
import com.privimex.lscx.utils.SpUtil;
import com.privimex.lscx.utils.ToastUtil;
import com.privimex.lscx.view.MessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseSafeActivity implements MessageView, OnRefreshListener {


    @BindView(R.id.message_back)
    ImageView mMessageBack;
    @BindView(R.id.bind_name_back)
    RelativeLayout mBindNameBack;
    @BindView(R.id.message_null)
    LinearLayout mNull;
    @BindView(R.id.message_rec)
    RecyclerView mMessageRec;
    @BindView(R.id.message_all_read)
    TextView mMessageAllRead;
    @BindView(R.id.message_pb)
    ProgressBar mMessagePb;
    @BindView(R.id.message_smart)
    SmartRefreshLayout mMessageSmart;
    private SafetyPresenter safetyPresenter;
    private MessagePresenter messagePresenter;
    /**
     * The list shown by the adapter; the read-all button also checks it for emptiness, and refresh
     * clears it.
     */
    private List<MessageBean.DatasBean> datas;
    private MessageAdapter adapter;
    private ReadMesagePresenter readMesagePresenter;
    private ReadAllPresenter readAllPresenter;
    /**
     * Id of the last tapped message, set before a single-read request starts and exposed through
     * getId.
     */
    private String id;
    /**
     * Chooses which request follows a successful token fetch: 0 loads the list, 1 marks id read
     * and 2 marks all read; any other value starts nothing.
     */
    public int read = 0;

    public String getId() {
        return id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_older;
    }


    @Override
    protected void initView() {
        super.initView();
        safetyPresenter = new SafetyPresenter(this);
        messagePresenter = new MessagePresenter(this);
        readMesagePresenter = new ReadMesagePresenter(this);
        readAllPresenter = new ReadAllPresenter(this);
        // read is still 0 here, so opening the screen ends in a list load once the token arrives.
        safetyPresenter.startLoadData();
    }


    @Override
    public void loadDataHttpSucess(String result) {
        // Only a return_code of "1" counts as success; the token is saved under accessToken before
        // the follow-up request starts.
        SafetyBean safetyBean = GsonUtil.str2Entity(result, SafetyBean.class);
        if (safetyBean.getReturn_code().equals("1")) {
            SpUtil.setParam("accessToken", safetyBean.getDatas().getAccessToken());
            // Example: after an item tap, read is 1, so only readMesagePresenter runs in this
            // block.
            if (read == 0){
                messagePresenter.startLoadData();
            }
            if (read == 1){
                readMesagePresenter.startLoadData();
            }
            if (read == 2){
                readAllPresenter.startLoadData();
            }
        }else {
            showToast("请求失败");
        }
    }

    @Override
    public void loadDataFaile(String error) {
        showToast(error);
    }

    @Override
    public void loadMesageHttpSucess(Object response) {
        MessageBean messageBean = (MessageBean) response;
        if (messageBean.getReturn_code().equals("1")){
            datas = messageBean.getDatas();
            // A null or empty list shows the empty-state layout and hides the RecyclerView.
            if (datas != null && datas.size() > 0){
                mNull.setVisibility(View.GONE);
                mMessageRec.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mMessageRec.setLayoutManager(manager);
                // A new layout manager and adapter are built on every successful load, replacing
                // the previous ones.
                adapter = new MessageAdapter(datas,this);
                mMessageRec.setAdapter(adapter);
                // This must come after the adapter exists, because listener registers the item
                // click on it.
                listener();
            }else {
                mNull.setVisibility(View.VISIBLE);
                mMessageRec.setVisibility(View.GONE);
            }
        }else {
            showToast(messageBean.getReturn_msg());
        }

    }

    private void listener() {
        adapter.setOnClick(new MessageOnClick() {
            @Override
            public void onClick(MessageBean.DatasBean datasBean, int position) {
                read = 1;
                // The tapped message's id is kept for the read request, which only starts after a
                // fresh token has been fetched.
                id = datasBean.getId();
                safetyPresenter.startLoadData();
            }
        });

        // Because it is registered here, onRefresh is only hooked up after a non-empty list has
        // loaded.
        mMessageSmart.setOnRefreshListener(this);
    }

    @Override
    public void loadMessageFaile(String error) {
        showToast(error);
    }
    public void loadReadHttpSucess(Object response){
        ReadMessageBean readMessageBean = (ReadMessageBean) response;
        if (readMessageBean.getReturn_code().equals("1")){
            // Only redraws the existing rows; the list data itself is not changed here.
            adapter.notifyDataSetChanged();
        }else {
            showToast(readMessageBean.getReturn_msg());
        }
    }

    public void loadReadAllHttpSucess(Object response){
        // The read-all result arrives as a raw JSON string; a missing return_code or return_msg
        // throws JSONException, which is only printed.
        String json = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String returnCode = jsonObject.getString("return_code");
            String returnMsg = jsonObject.getString("return_msg");
            if (returnCode.equals("1")){
                adapter.notifyDataSetChanged();
            }else {
                showToast(returnMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }


    @OnClick({R.id.message_back, R.id.message_all_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_back:
                finish();
                break;
            case R.id.message_all_read:
                // A tap too soon after the previous one only shows a warning toast and starts no
                // request.
                if (NoFastClickUtils.isFastClick()){
                    showToast("请勿重复点击");
                }else {
                    // Read-all needs a loaded, non-empty list; otherwise a toast reports that
                    // there are no messages.
                    if (datas != null && datas.size() > 0){
                        read = 2;
                        safetyPresenter.startLoadData();
                    }else {
                        ToastUtil.showShort("消息为空");
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (datas != null && datas.size() > 0){
            // Clears the current list and resets read to 0, so the token callback reloads the
            // messages.
            datas.clear();
        }
        read = 0;
        safetyPresenter.startLoadData();
        // The refresh indicator stops right away, without waiting for the requests started above
        // to answer.
        mMessageSmart.finishRefresh();
    }
}
