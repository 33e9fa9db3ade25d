/*
 * Shows the start and end cities passed in by the caller, fetches the boarding and drop-off points
 * between them, and lets the user pick one tag in each of two flow layouts. initView reads the
 * four city extras, and queryViaPoint later sends the two codes from them. The response replaces
 * both place lists and binds each list to its flow layout. The confirm click then indexes those
 * same lists with the selected tag positions and returns the chosen places as result extras under
 * CODE_1010.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.SelectSiteBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 上车点选择
 */
public class SelectSiteActivity extends BaseActivity {

    @BindView(R.id.select_site_tv_start_city)
    TextView selectSiteTvStartCity;
    @BindView(R.id.select_site_start_flow)
    TagFlowLayout selectSiteStartFlow;
    @BindView(R.id.select_site_tv_end_city)
    TextView selectSiteTvEndCity;
    @BindView(R.id.select_site_end_flow)
    TagFlowLayout selectSiteEndFlow;

    private String startCity;
    private String startCityCode;
    private String endCity;
    private String endCityCode;

    //始站的站点list
    private List<SelectSiteBean.PlacesBean> startPlacesBeans = new ArrayList<>();
    //终站的站点list
    private List<SelectSiteBean.PlacesBean> endPlacesBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_site;
    }

    @Override
    protected void initView() {
        // This has to run before initData, since queryViaPoint reads the startCityCode and
        // endCityCode fields set here.
        startCity = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY));//起始城市名称
        startCityCode = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY_CODE));//起始城市code
        endCity = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY));//终到城市名称
        endCityCode = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY_CODE));//终到城市code
        selectSiteTvStartCity.setText(startCity);//起始城市名称
        selectSiteTvEndCity.setText(endCity);//终到城市名称
    }

    @Override
    protected void initData() {
        queryViaPoint();
    }

    /**
     *请求上下车点位
     */
    private void queryViaPoint() {
        // Every callback branch hides this dialog first, so success, error and no network all
        // close it.
        showLoadDialog();
        MyRequest.queryViaPoint(this, startCityCode, endCityCode, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                try {
                    // Any failure from here on lands in the catch below and shows the generic load
                    // error, whether the data does not parse or a getter meets a missing value.
                    SelectSiteBean bean = JSON.parseObject(data, SelectSiteBean.class);
                    // These assignments replace the initial empty lists and may leave them null.
                    // onViewClicked only indexes a list after a selection exists, a selection
                    // needs an adapter, and an adapter is only set for a non-empty list.
                    startPlacesBeans = bean.getStartPlaces();//始站的站点list
                    endPlacesBeans = bean.getEndPlaces();//终站的站点list
                    //开始显示始站流布局
                    if (startPlacesBeans != null && startPlacesBeans.size() != 0) {
                        // The adapter gets the same list object stored in the field, so a tag's
                        // position equals its index in startPlacesBeans. onViewClicked depends on
                        // that match.
                        selectSiteStartFlow.setAdapter(new TagAdapter<SelectSiteBean.PlacesBean>(startPlacesBeans) {

                            @Override
                            public View getView(FlowLayout parent, int position, SelectSiteBean.PlacesBean place) {
                                TextView tv = (TextView) LayoutInflater.from(SelectSiteActivity.this).inflate(R.layout.layout_tag_site_item, selectSiteStartFlow, false);
                                tv.setText(StringUtil.getString(place.getPlaceName()));
                                return tv;
                            }
                        });
                    }
                    //开始显示终点流布局
                    if (endPlacesBeans != null && endPlacesBeans.size() != 0) {
                        // Same pattern as the start layout: positions in selectSiteEndFlow match
                        // indices in endPlacesBeans.
                        selectSiteEndFlow.setAdapter(new TagAdapter<SelectSiteBean.PlacesBean>(endPlacesBeans) {

                            @Override
                            public View getView(FlowLayout parent, int position, SelectSiteBean.PlacesBean place) {
                                TextView tv = (TextView) LayoutInflater.from(SelectSiteActivity.this).inflate(R.layout.layout_tag_site_item, selectSiteEndFlow, false);
                                tv.setText(StringUtil.getString(place.getPlaceName()));
                                return tv;
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getString(R.string.load_error));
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
    protected void initListener() {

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
    public boolean isActivitySlideBack() {
        return true;
    }

    /**
     * Both layouts must have a selection, and the start side is checked first. If neither side has
     * a selection, only the boarding prompt shows.
     */
    @OnClick(R.id.select_site_tv_quit)
    public void onViewClicked() {
        if (selectSiteStartFlow.getSelectedList().size()==0){
            showToast("请选择上车位置");
            return;
        }
        if (selectSiteEndFlow.getSelectedList().size()==0){
            showToast("请选择下车位置");
            return;
        }
        Intent intent = new Intent();
        // getSelectedList holds tag positions, and the first position the iterator yields is used
        // as a list index. For example, tapping the third start tag gives position 2, so the name,
        // latitude, longitude and id all come from startPlacesBeans.get(2).
        intent.putExtra(MyCode.START_CITY_PIO, startPlacesBeans.get(selectSiteStartFlow.getSelectedList().iterator().next()).getPlaceName());
        intent.putExtra(MyCode.START_CITY_PIO_LAT,startPlacesBeans.get(selectSiteStartFlow.getSelectedList().iterator().next()).getPlaceLat());
        intent.putExtra(MyCode.START_CITY_PIO_LNG,startPlacesBeans.get(selectSiteStartFlow.getSelectedList().iterator().next()).getPlaceLon());
        intent.putExtra(MyCode.START_CITY_PIO_CODE,startPlacesBeans.get(selectSiteStartFlow.getSelectedList().iterator().next()).getId());
        intent.putExtra(MyCode.END_CITY_PIO, endPlacesBeans.get(selectSiteEndFlow.getSelectedList().iterator().next()).getPlaceName());
        intent.putExtra(MyCode.END_CITY_PIO_LAT,endPlacesBeans.get(selectSiteEndFlow.getSelectedList().iterator().next()).getPlaceLat());
        intent.putExtra(MyCode.END_CITY_PIO_LNG,endPlacesBeans.get(selectSiteEndFlow.getSelectedList().iterator().next()).getPlaceLon());
        intent.putExtra(MyCode.END_CITY_PIO_CODE,endPlacesBeans.get(selectSiteEndFlow.getSelectedList().iterator().next()).getId());
        // The caller reads the eight extras back under the same MyCode keys.
        setResult(MyCode.CODE_1010, intent);
        finish();
    }


}
