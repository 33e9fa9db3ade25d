/*
 * Shows one message passed in the intent under MyCode.DATA, with its title, time and content each
 * passed through StringUtil.getString. For a message that is still unread, it sends a
 * messageDetail request with the message id; all three callbacks of that request are empty.
 * Without the extra, the text views keep their layout values and no request is made.
 */
package com.privimex.lscx.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.MessageBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.message_detail_title)
    TextView messageDetailTitle;
    @BindView(R.id.message_detail_time)
    TextView messageDetailTime;
    @BindView(R.id.message_detail_detail)
    TextView messageDetailDetail;

    private MessageBean messageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initView() {
        // getSerializableExtra returns null when the extra is missing, and the null check below
        // handles that case.
        messageBean = (MessageBean) getIntent().getSerializableExtra(MyCode.DATA);
        if (messageBean != null) {
            messageDetailTitle.setText(StringUtil.getString(messageBean.getTitile()));
            messageDetailTime.setText(StringUtil.getString(messageBean.getCreatedAt()));
            messageDetailDetail.setText(StringUtil.getString(messageBean.getContent()));
            if (!messageBean.getReadState()) {
                messageDetail();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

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

    private void messageDetail() {
        // Any exception thrown while building or sending the request is caught and printed, so it
        // cannot stop the screen from opening.
        try {
            MyRequest.messageDetail(this, StringUtil.getString(messageBean.getId()), new RequestCallBack() {
                @Override
                public void response(int code, String data) {

                }

                @Override
                public void error(int code, String msg) {

                }

                @Override
                public void noNetwork(int code, String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
