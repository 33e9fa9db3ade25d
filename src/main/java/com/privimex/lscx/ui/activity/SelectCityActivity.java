/*
 * Lets the user pick a city from the server's list of open cities and returns the choice to the
 * calling screen. The cities appear either as a full list, scrolled with a side letter bar, or as
 * a filtered list that matches what is typed. Intent extras decide the mode: with isEnd the pick
 * is the destination, the passed start city is kept in the result, and the start city code filters
 * the server request. Views are bound before initView runs, and initView must run before initData,
 * because getCityList reads isEnd and startCityCode. A pick finishes with CODE_1010; back finishes
 * with CODE_1110 or, in one case, with no result.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.SelectCityAdapter;
import com.privimex.lscx.adapter.SelectCityResultListAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.OpenCityBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.widget.city.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.title_bar_close)
    ImageView titleBarClose;//关闭按钮

    @BindView(R.id.select_all_city)
    ListView selectAllCity;//所有城市列表

    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;//城市首字母中间展示

    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;//右侧首字母侧边栏

    @BindView(R.id.loaction_edit)
    EditText loactionEdit;//选择地址编辑框

    @BindView(R.id.select_result_city)
    ListView selectResultCity;//搜索结果城市列表

    @BindView(R.id.select_result_null)
    LinearLayout selectResultNull;//搜索结果为空

    private SelectCityAdapter cityAdapter;//所有城市列表adapter

    private SelectCityResultListAdapter cityResultListAdapter;//搜索结果城市列表adapter

    /**
     * Stays null until the server response is parsed; the search loop skips it while null, so
     * typing before the response arrives shows the empty-result view.
     */
    private List<OpenCityBean> cityBeans;//开通城市数据

    /**
     * One list reused for every keystroke and handed to the result adapter; it is cleared before
     * each refill so matches from earlier input don't pile up.
     */
    private List<OpenCityBean.CityList> matchedCities = new ArrayList<>();//搜索结果数据

    private String startCityName;//起始城市名称

    private String startCityCode;//起始城市编码

    private String endCityName;//目的城市名称

    private String endCityCode;//目的城市编码

    /**
     * Read only in onBackPressed: when true and the start city is being picked, back closes the
     * screen without setting a result code.
     */
    private boolean isOpen;

    /**
     * Decides which pair of extras a pick fills, whether the city request is filtered by
     * startCityCode, and which back result is sent.
     */
    private boolean isEnd;//是否是目的城市

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        // Both flags default to false when the extra is absent, so a plain launch picks a start
        // city.
        isEnd = getIntent().getBooleanExtra("isEnd", false);
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        startCityName = StringUtil.getString(getIntent().getStringExtra("startCityName"));
        startCityCode = StringUtil.getString(getIntent().getStringExtra("startCityCode"));
        endCityName = StringUtil.getString(getIntent().getStringExtra("endCityName"));
        endCityCode = StringUtil.getString(getIntent().getStringExtra("endCityCode"));
        cityAdapter = new SelectCityAdapter(this);
        selectAllCity.setAdapter(cityAdapter);

        cityResultListAdapter = new SelectCityResultListAdapter(this);
        selectResultCity.setAdapter(cityResultListAdapter);
        sideLetterBar.setOverlay(tvLetterOverlay);
    }

    @Override
    protected void initData() {
        // getCityList uses isEnd and startCityCode, so the intent extras must already have been
        // read in initView.
        getCityList();
    }

    @Override
    protected void initListener() {
        titleBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //点击侧边栏城市列表滚动到相应位置
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the touched letter to a row index, and setSelection jumps the
                // full list to that row.
                int letterPosition = cityAdapter.getLetterPosition(letter);
                selectAllCity.setSelection(letterPosition);
            }
        });
        loactionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input brings back the full list and side bar; matchedCities is left as it
                // was, because the result list is hidden.
                if (editable.toString().length() == 0){               //未输入字符
                    showCityUi(1);
                }else {                                                  //输入了字符
                    if(matchedCities.size() != 0){
                        matchedCities.clear();
                    }
                    if(cityBeans !=null){
                        for(int i = 0; i< cityBeans.size(); i++){
                            for (int j = 0; j < cityBeans.get(i).getCityList().size(); j++){
                                // Case-sensitive substring test over every city in every group, so
                                // typing "州" matches both "杭州" and "广州" wherever they sit in the
                                // grouped data.
                                if (cityBeans.get(i).getCityList().get(j).getCityName().contains(editable.toString())){
                                    matchedCities.add(cityBeans.get(i).getCityList().get(j));
                                }
                            }
                        }
                    }
                    // The typed text is passed along with the matches; no match, including the
                    // case where cityBeans is still null, shows the empty view.
                    if (matchedCities.size() != 0) {
                        showCityUi(2);
                        cityResultListAdapter.setData(matchedCities, editable.toString());
                    } else {
                        showCityUi(3);
                    }
                }
            }
        });
        // Taps in the full list and in the search results both lead to the same selectCityNext, so
        // the returned result does not depend on which list was used.
        cityAdapter.setOnCityClickListener(new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName, String cityCode) {
                selectCityNext(cityName, cityCode);
            }
        });

        cityResultListAdapter.setOnCityClickListener(new SelectCityResultListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName, String cityCode) {
                selectCityNext(cityName, cityCode);
            }
        });
    }
    /**
     * When choosing a destination, the start pair passed in is echoed back and the tapped city
     * becomes the end pair. When choosing a start, the tapped city becomes the start pair and the
     * end pair is sent as empty strings, which clears any previous destination. isEnd is returned
     * so the caller can tell the two apart.
     */
    private void selectCityNext(String cityName, String cityCode) {
        Intent intent = new Intent();
        if (isEnd) {
            intent.putExtra("startCityName", startCityName);
            intent.putExtra("startCityCode", startCityCode);
            intent.putExtra("endCityName", cityName);
            intent.putExtra("endCityCode", cityCode);
        } else {
            intent.putExtra("startCityName", cityName);
            intent.putExtra("startCityCode", cityCode);
            intent.putExtra("endCityName", "");
            intent.putExtra("endCityCode", "");
        }
        intent.putExtra("isEnd", isEnd);
        setResult(MyCode.CODE_1010, intent);
        finish();
    }

    /**
     * 展示的视图
     */
    private void showCityUi(int type) {
        // 1 shows the full list and side bar, 2 the search results, 3 the empty-result view; any
        // other value leaves visibility unchanged.
        switch (type) {
            case 1://默认展示所有城市列表
                selectResultNull.setVisibility(View.GONE);
                selectResultCity.setVisibility(View.GONE);
                selectAllCity.setVisibility(View.VISIBLE);
                sideLetterBar.setVisibility(View.VISIBLE);
                break;
            case 2://展示搜索视图
                selectResultNull.setVisibility(View.GONE);
                selectResultCity.setVisibility(View.VISIBLE);
                selectAllCity.setVisibility(View.GONE);
                sideLetterBar.setVisibility(View.GONE);
                break;
            case 3://展示搜索为空视图
                selectResultNull.setVisibility(View.VISIBLE);
                selectResultCity.setVisibility(View.GONE);
                selectAllCity.setVisibility(View.GONE);
                sideLetterBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取开通城市列表
     */
    private void getCityList() {
        // brandId is always sent empty; cityCode stays empty for a start pick and becomes the
        // start city code for a destination pick.
        String brandId = "";
        String cityCode = "";
        if (isEnd) {
            cityCode = startCityCode;
        }
        MyRequest.getCityData(this, brandId, cityCode, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    // A response that fails to parse is only printed: cityBeans keeps its old
                    // value and the adapter is not refreshed. The error and no-network callbacks
                    // do nothing, so the list stays empty in those cases.
                    cityBeans = JSON.parseArray(data, OpenCityBean.class);
                    cityAdapter.setData(cityBeans);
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

    @Override
    public void onBackPressed() {
        // Only one path skips setResult: picking a start city with isOpen true. There the caller
        // gets Android's default RESULT_CANCELED instead of CODE_1110.
        if (isEnd) {
            setResult(MyCode.CODE_1110);
            finish();
        } else {
            if (isOpen){
                finish();
            }else{
                setResult(MyCode.CODE_1110);
                finish();
            }
        }
    }

    @Override
    public int topBarColor() {
        return 0;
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
    public boolean topBarTextColor() {
        return true;
    }
}
