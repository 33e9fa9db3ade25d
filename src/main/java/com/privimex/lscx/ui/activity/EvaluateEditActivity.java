/*
 * Lets the user review a trip order. The order passed in the launching intent fills the route,
 * plate and departure labels. A rating bar, three fixed tags, a free-text box and one optional
 * uploaded photo collect the review, and the title bar's right button submits it. The pieces share
 * state through fields: the rating listener writes starCount, tag clicks flip the select flag
 * inside tagList, and a finished upload stores the server's reply in imageUrl. evaluateOrder reads
 * all of these when it sends. The tag click handler indexes tagList, so initData must have built
 * that list before any tag can be tapped.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.HomeUpcomingBean;
import com.privimex.lscx.model.TagBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.MyGlide;
import com.privimex.lscx.util.MyImageUtil;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.MyRatingBar;
import com.privimex.lscx.widget.TitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价编辑
 */
public class EvaluateEditActivity extends BaseActivity {
    /**
     * The bound views below are assigned by EvaluateEditActivity_ViewBinding from the layout ids.
     * They are null before binding and again after unbind.
     */
    @BindView(R.id.evaluate_edit_title_bar)
    TitleBar evaluateEditTitleBar;
    @BindView(R.id.evaluate_edit_tv_site_origin)
    TextView evaluateEditTvSiteOrigin;
    @BindView(R.id.evaluate_edit_tv_site_terminus)
    TextView evaluateEditTvSiteTerminus;
    @BindView(R.id.evaluate_edit_tv_car_number)
    TextView evaluateEditTvCarNumber;
    @BindView(R.id.evaluate_edit_tv_start_time)
    TextView evaluateEditTvStartTime;
    @BindView(R.id.evaluate_edit_rating_bar)
    MyRatingBar evaluateEditRatingBar;
    @BindView(R.id.evaluate_edit_flow_layout)
    TagFlowLayout evaluateEditFlowLayout;
    @BindView(R.id.evaluate_edit_et_context)
    EditText evaluateEditEtContext;
    @BindView(R.id.evaluate_edit_iv_image)
    ImageView evaluateEditIvImage;
    /**
     * 订单内容
     */
    private HomeUpcomingBean homeUpcomingBean;

    /**
     * 星级评分
     */
    private int starCount;

    /**
     * 固定数据
     */
    private String[] strings = {"态度好服务棒", "车内干净整洁", "准时准点"};

    /**
     * 标签内容
     */
    private List<TagBean> tagList;

    /**
     * 图片路径
     */
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_edit;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public int topBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected void initView() {
        // getSerializableExtra gives null when the launcher put no order under MyCode.DATA. In
        // that case the labels keep their layout text, and evaluateOrder later closes the screen
        // instead of submitting.
        homeUpcomingBean = (HomeUpcomingBean) getIntent().getSerializableExtra(MyCode.DATA);
        if (homeUpcomingBean != null) {
            // 起始地
            evaluateEditTvSiteOrigin.setText(StringUtil.getString(homeUpcomingBean.getSource()));
            // 终点
            evaluateEditTvSiteTerminus.setText(StringUtil.getString(homeUpcomingBean.getDestination()));
            // 车牌号
            evaluateEditTvCarNumber.setText(StringUtil.getString(homeUpcomingBean.getPlateNo()));
            // 出发时间
            evaluateEditTvStartTime.setText(StringUtil.getString(homeUpcomingBean.getStartDate()) + " " + StringUtil.getString(homeUpcomingBean.getStartTime()));
        }

    }

    @Override
    protected void initData() {
        // Each fixed string becomes one unselected TagBean, in the order of strings. List position
        // 0 to 2 therefore equals the adapter position that the tag click listener receives.
        tagList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            TagBean tagBean = new TagBean();
            tagBean.setValue(strings[i]);
            tagBean.setSelect(false);

            tagList.add(tagBean);
        }

        // The adapter only inflates and labels a text view per tag. Selection is tracked in the
        // TagBean flags and never read back from the layout.
        evaluateEditFlowLayout.setAdapter(new TagAdapter<TagBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean tagBean) {
                // Inflating with attachToRoot false lets the flow layout add the view itself,
                // while parent layout params still apply.
                TextView textView = (TextView) LayoutInflater.from(EvaluateEditActivity.this)
                        .inflate(R.layout.layout_tag_item, evaluateEditFlowLayout, false);
                textView.setText(StringUtil.getString(tagBean.getValue()));
                return textView;
            }
        });

    }

    @Override
    protected void initListener() {
        evaluateEditTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Submission starts only from the title bar's right button. evaluateOrder runs its
                // own checks before any request is made.
                evaluateOrder();
            }
        });

        // 评价星级
        evaluateEditRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates. A rating of 3.5 becomes 3, and anything below 1 becomes 0,
                // which evaluateOrder treats as no rating chosen.
                starCount = (int) ratingCount;
            }
        });

        // 评价标签
        evaluateEditFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each click toggles the stored flag, so tapping the same tag twice leaves it
                // unselected.
                tagList.get(position).setSelect(!tagList.get(position).isSelect());
                return true;
            }
        });
    }

    @OnClick({R.id.evaluate_edit_iv_image})
    public void onViewClicked() {
        // 上传图片
        MyImageUtil.selectPhotoAlone(this, MyCode.CODE_1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the photo request is handled. A cancelled pick changes
        // nothing, and imageUrl keeps any earlier upload.
        if (data != null && requestCode == MyCode.CODE_1000 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("result");
            // Only the first picked path is uploaded.
            upImageData(result.get(0));
        }
    }

    /**
     * 上传图片
     *
     */
    private void upImageData(String imageUrl) {
        // The loading dialog is hidden in every callback path, whether the upload succeeds, fails
        // or finds no network.
        showLoadDialog();
        MyRequest.upImageData(this, imageUrl, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                try {
                    // The parameter shadows the field, so the explicit outer reference is needed.
                    // The field holds the server's reply, not the local path, and that reply is
                    // what gets submitted and displayed.
                    EvaluateEditActivity.this.imageUrl = data;
                    // The rounded gray background is set before loading, so it sits behind the
                    // image.
                    evaluateEditIvImage.setBackgroundResource(R.drawable.shape_radius_all_gray_10);

                    // 展示图片
                    MyGlide.loadImage(EvaluateEditActivity.this, EvaluateEditActivity.this.imageUrl, evaluateEditIvImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                // A failed upload leaves imageUrl untouched, so a previous successful upload is
                // still the one submitted.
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
     * 评价
     */
    private void evaluateOrder() {

        // The checks run in a fixed order: order present, star rating, then at least one tag. The
        // first one that fails shows its toast and stops. A missing order also closes the screen,
        // since nothing can be evaluated.
        if (homeUpcomingBean == null) {
            showToast("获取订单错误，请稍后重试");
            finish();
            return;
        }

        // starCount stays 0 until the rating listener fires, so an untouched rating bar blocks
        // submission.
        if (starCount == 0) {
            showToast("请选择评价星级");
            return;
        }

        if (!isSelect()) {
            showToast("请至少选择一项评价标签");
            return;
        }

        showLoadDialog();
        // The full tagList is passed with every bean's flag, not only the selected ones. The
        // comment text is sent as typed and may be empty. imageUrl is still null when no photo was
        // uploaded.
        MyRequest.evaluateOrder(this, StringUtil.getString(homeUpcomingBean.getId()),
                evaluateEditEtContext.getText().toString(), tagList, starCount, imageUrl, new RequestCallBack() {
                    @Override
                    public void response(int code, String data) {
                        hideLoading();
                        // CODE_1010 is returned as the result code to the activity that started
                        // this one, before the screen finishes.
                        setResult(MyCode.CODE_1010);
                        showToast("评价成功");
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

    /**
     * 判断标签有没有被选中
     */
    private boolean isSelect() {
        // The scan stops at the first selected tag. An empty list, or one with no flag set, yields
        // false.
        boolean isSelect = false;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).isSelect()) {
                isSelect = true;
                break;
            }
        }

        return isSelect;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
