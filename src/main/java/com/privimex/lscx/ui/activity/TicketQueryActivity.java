/*
 * Lists the bus lines between two stations for one date and lets the user move that date within
 * the range from today to seven days ahead. initView reads the route from Intent extras and
 * creates the adapter; initData shows the date and runs the first query; initListener then relies
 * on that adapter. Every date change updates the data field and the label and runs ticketQuery
 * again. The query callback either fills the adapter or clears it and shows the empty view.
 * Tapping a line opens login when no user id is stored, and otherwise opens TicketAffirmActivity
 * with the route, line ids, date and price.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.TimePickerView;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.TicketQueryAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.model.LineBean;
import com.privimex.lscx.network.MyRequest;
import com.privimex.lscx.network.RequestCallBack;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PickerTool;
import com.privimex.lscx.util.SpHelper;
import com.privimex.lscx.util.StringUtil;
import com.privimex.lscx.util.TimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 班车查询
 */

public class TicketQueryActivity extends BaseActivity {


    /**
     * Clicking this label opens the date picker; see onViewClicked.
     */
    @BindView(R.id.ticket_query_tv_time)
    TextView ticketQueryTvTime;
    /**
     * Clicking this view moves the date one day later.
     */
    @BindView(R.id.ticket_query_iv_you)
    ImageView ticketQueryIvYou;
    @BindView(R.id.ticket_query_recycler_view)
    RecyclerView ticketQueryRecyclerView;
    @BindView(R.id.ticket_query_null)
    LinearLayout ticketQueryNull;
    /**
     * Created once in initView and reused; each query replaces or clears its contents.
     */
    private TicketQueryAdapter ticketQueryAdapter;

    /**
     * 出发城市
     */
    private String startCity;
    /**
     * 出发城市编号
     */
    private String startCityCode;
    /**
     * 出发座台名称
     */
    private String startCityPio;
    /**
     * 出发座台的纬度
     */
    private String startCityPioLat;
    /**
     * 出发座台的经度
     */
    private String startCityPioLng;
    /**
     * 出发座台编号
     */
    private String startCityPioCode;
    /**
     * 目的城市
     */
    private String endCity;
    /**
     * 目的城市编号
     */
    private String endCityCode;
    /**
     * 目的座台
     */
    private String endCityPio;
    /**
     * 目的座台纬度
     */
    private String endCityPioLat;
    /**
     * 目的座台经度
     */
    private String endCityPioLng;
    /**
     * 目的座台编号
     */
    private String endCityPioCode;
    /**
     * 日期
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_query;
    }


    @Override
    protected void initView() {
        // Every extra passes through StringUtil.getString before it is stored. The two station
        // codes go into the query, and the names, coordinates and codes are passed on to the
        // confirmation screen.
        startCity = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY));
        startCityCode = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY_CODE));
        startCityPio = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY_PIO));
        startCityPioLat = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY_PIO_LAT));
        startCityPioLng = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY_PIO_LNG));
        startCityPioCode = StringUtil.getString(getIntent().getStringExtra(MyCode.START_CITY_PIO_CODE));
        endCity = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY));
        endCityCode = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY_CODE));
        endCityPio = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY_PIO));
        endCityPioLat = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY_PIO_LAT));
        endCityPioLng = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY_PIO_LNG));
        endCityPioCode = StringUtil.getString(getIntent().getStringExtra(MyCode.END_CITY_PIO_CODE));
        data = StringUtil.getString(getIntent().getStringExtra(MyCode.TIME));
        // The adapter must exist before initListener attaches the item click listener to it.
        ticketQueryAdapter = new TicketQueryAdapter(this);
        ticketQueryRecyclerView.setAdapter(ticketQueryAdapter);
    }

    @Override
    protected void initData() {
        // The label shows the date string, a space, and its weekday; every date change below
        // rebuilds it the same way.
        ticketQueryTvTime.setText(data + " " + TimeUtil.getWeekDay(data));
        ticketQuery();
    }

    @Override
    protected void initListener() {
        ticketQueryAdapter.setOnItemClickListener(new TicketQueryAdapter.onItemClickListener() {
            @Override
            public void onItemClick(LineBean bean) {
                // An empty stored user id counts as logged out. Only the login screen opens then,
                // and the user taps the line again after signing in.
                if (StringUtil.isEmpty(SpHelper.getId())) {
                    startActivity(new Intent(TicketQueryActivity.this, LoginActivity.class));
                } else {
                    // Points become LatLng objects through latLng(), or null when the coordinates
                    // can't be parsed. DATA joins the query date and the line's booking time with
                    // two spaces.
                    startActivity(new Intent(TicketQueryActivity.this, TicketAffirmActivity.class)
                            .putExtra(MyCode.LINE_BOOKING_ID, bean.getLineBookingId())
                            .putExtra(MyCode.INTER_CITY_LINE_ID, bean.getIntercityLineId())

                            .putExtra("startCityName", startCity)
                            .putExtra("endCityName", endCity)
                            .putExtra("startPioName", startCityPio)
                            .putExtra("startLatLng", latLng(startCityPioLat, startCityPioLng))
                            .putExtra("startCityCode", startCityCode)
                            .putExtra("endPioName", endCityPio)
                            .putExtra("endLatLng", latLng(endCityPioLat, endCityPioLng))
                            .putExtra("endCityCode", endCityCode)

                            .putExtra(MyCode.START_CITY_PIO_CODE, startCityPioCode)//  出发座台code
                            .putExtra(MyCode.END_CITY_PIO_CODE, endCityPioCode)//  到达座台code

                            .putExtra(MyCode.DATA, data + "  " + bean.getBookingTime())
                            .putExtra(MyCode.PRICE, bean.getLinePrice())
                    );
                }
            }
        });
    }

    /**
     * All three ids share this handler; each branch checks the range and, when the new date is
     * allowed, sets data, rebuilds the label and queries again.
     */
    @OnClick({R.id.ticket_query_tv_time, R.id.ticket_query_iv_you, R.id.ticket_query_iv_zuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticket_query_tv_time:
                PickerTool.showYMD(this, null, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A pick later than getNewDatas() is refused once it is past the date
                        // seven days after getNewData(). An earlier pick is accepted only when its
                        // date string equals getNewData(), so a time earlier today still selects
                        // today.
                        if (date.after(TimeUtil.getNewDatas())) {
                            if (date.after(TimeUtil.getDate(TimeUtil.getDateAdd(TimeUtil.getNewData(), 7)))) {
                                showToast("只能预订7天以内的车次");
                            } else {
                                data = TimeUtil.timeStamp2Date(date.getTime());
                                ticketQueryTvTime.setText(data + " " + TimeUtil.getWeekDay(data));
                                ticketQuery();
                            }
                        } else {
                            if (TimeUtil.getNewData().equals(TimeUtil.timeStamp2Date(date.getTime()))) {
                                data = TimeUtil.timeStamp2Date(date.getTime());
                                ticketQueryTvTime.setText(data + " " + TimeUtil.getWeekDay(data));
                                ticketQuery();
                            } else {
                                showToast("当天之前的班次不可查");
                            }
                        }
                    }
                });
                break;
            case R.id.ticket_query_iv_you:
                // The next day is compared with getNewData() plus seven days. With today D and
                // data at D+6, the next day D+7 is not after the limit and is accepted; with data
                // at D+7, the next day D+8 shows the toast.
                if (TimeUtil.getDate(TimeUtil.getDateAdd(data)).after(TimeUtil.getDate(TimeUtil.getDateAdd(TimeUtil.getNewData(), 7)))) {
                    showToast("只能预订7天以内的车次");
                } else {
                    data = TimeUtil.getDateAdd(data);
                    ticketQueryTvTime.setText(data + " " + TimeUtil.getWeekDay(data));
                    ticketQuery();
                }
                break;
            case R.id.ticket_query_iv_zuo:
                // Moving back is refused only when data equals today exactly; this is enough
                // because the other branches never set a date before today.
                if (TimeUtil.getNewData().equals(data)) {
                    showToast("当天之前的班次不可查");
                } else {
                    // getDatemin is worked out from the old date for both the label and the new
                    // value, so setting the label before data gives the same day.
                    ticketQueryTvTime.setText(TimeUtil.getDatemin(data) + " " + TimeUtil.getWeekDay(TimeUtil.getDatemin(data)));
                    data = TimeUtil.getDatemin(data);
                    ticketQuery();
                }
                break;
        }
    }

    /**
     * A station's point for the ticket screen; null when the station came without one.
     */
    private static LatLng latLng(String lat, String lng) {
        // Text that is not a number makes parseDouble throw NumberFormatException, and no point is
        // sent. Latitude comes first, as LatLng expects.
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 查询
     */
    private void ticketQuery() {
        // Each query shows the loading dialog, and every callback path below hides it again.
        showLoadDialog();
        MyRequest.queryLineOrder(this, startCityPioCode, endCityPioCode, data, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                try {
                    // An empty body means no lines, so the list is cleared and the empty view
                    // shown, as it is when the answer can't be read or the query fails: the
                    // lines of another date must not stay selectable.
                    if (StringUtil.isEmpty(data)) {
                        ticketQueryAdapter.setClearData();
                        ticketQueryNull.setVisibility(View.VISIBLE);
                    } else {
                        // A body that can't be parsed as a list of LineBean throws and lands in
                        // the catch, which clears the list.
                        List<LineBean> list = JSON.parseArray(data, LineBean.class);
                        ticketQueryAdapter.setNewData(list);
                        ticketQueryNull.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ticketQueryAdapter.setClearData();
                    ticketQueryNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(int code, String msg) {
                // A server error shows its message and also clears the list, so lines from the
                // previous date can't be tapped.
                hideLoading();
                showToast(msg);
                ticketQueryAdapter.setClearData();
                ticketQueryNull.setVisibility(View.VISIBLE);
            }

            @Override
            public void noNetwork(int code, String msg) {
                // With no network, the same clearing happens after the message is shown.
                hideLoading();
                showToast(msg);
                ticketQueryAdapter.setClearData();
                ticketQueryNull.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * These four overrides give BaseActivity its screen settings: top bar shown, text colour flag
     * true, colour 0 and slide-back enabled.
     */
    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
