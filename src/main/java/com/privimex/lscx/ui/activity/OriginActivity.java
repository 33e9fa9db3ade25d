/*
 * Lets the user pick a place as a trip origin or destination: it searches AMap POIs by typed
 * keyword within the chosen city and returns the tapped result to its caller. initView reads the
 * start and end cities and the isEnd/isOpen flags from the intent. When isOpen is set and isEnd is
 * not, it searches at once and raises the keyboard; otherwise it opens SelectCityActivity first.
 * Each edit of the search box starts a new asynchronous search, and its listener drops answers for
 * any keyword but the newest. A current answer replaces mCurrentTipList, which onItemClick reads
 * by position; a pick ends the activity with CODE_1050, carrying the PoiItem and both cities.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.privimex.lscx.R;
import com.privimex.lscx.adapter.InputTipsAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.util.MyCode;
import com.privimex.lscx.util.PermissionManager;
import com.privimex.lscx.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OriginActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private String TAG = "TAG";
    @BindView(R.id.origin_searchView)
    EditText originSearchView;
    @BindView(R.id.origin_city)
    TextView originCity;
    @BindView(R.id.origin_rec)
    ListView originRec;
    /**
     * Results of the newest accepted search; list rows are looked up here by position, so the
     * adapter must be fed this same list.
     */
    private List<PoiItem> mCurrentTipList = new ArrayList<>();
    /** The keyword of the newest search: an older one that answers late is dropped. */
    private String searchKeyWord;
    private InputTipsAdapter inputTipsAdapter;
    /**
     * True when the user is picking the destination: the end city then scopes searches and fills
     * the city label; otherwise the start city does.
     */
    private boolean isEnd;
    private String endCityName, endCityCode;
    private String startCityName;
    private String startCityCode;
    /**
     * Read from the launching intent and passed on to the city picker; when set and isEnd is
     * false, the screen skips the picker and searches at once.
     */
    private boolean isOpen;

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_origin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


        inputTipsAdapter = new InputTipsAdapter(getApplicationContext());
        originRec.setAdapter(inputTipsAdapter);


        // Missing extras default to false, which sends control to the last branch below and opens
        // the city picker.
        isEnd = getIntent().getBooleanExtra("isEnd", false);
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        startCityName = StringUtil.getString(getIntent().getStringExtra("startCityName"));
        startCityCode = StringUtil.getString(getIntent().getStringExtra("startCityCode"));
        endCityName = StringUtil.getString(getIntent().getStringExtra("endCityName"));
        endCityCode = StringUtil.getString(getIntent().getStringExtra("endCityCode"));

        // The city picker is launched for a result with request code CODE_1000; its answer is
        // handled in onActivityResult.
        if (isEnd) {
            Intent intent = new Intent(this, SelectCityActivity.class);
            intent.putExtra("startCityName", startCityName);
            intent.putExtra("startCityCode", startCityCode);
            intent.putExtra("endCityName", startCityName);
            intent.putExtra("endCityCode", startCityCode);
            intent.putExtra("isEnd", isEnd);
            intent.putExtra("isOpen", isOpen);
            startActivityForResult(intent, MyCode.CODE_1000);
            originCity.setText(endCityName);
        } else if (isOpen) {
            originCity.setText(startCityName);
            // The city name serves as both keyword and search scope, so the list starts filled
            // with places matching the city's own name.
            poiSearch(startCityName, startCityName);
            showSoftInput();
        } else {
            Intent intent = new Intent(this, SelectCityActivity.class);
            intent.putExtra("startCityName", startCityName);
            intent.putExtra("startCityCode", startCityCode);
            intent.putExtra("endCityName", startCityName);
            intent.putExtra("endCityCode", startCityCode);
            intent.putExtra("isEnd", isEnd);
            intent.putExtra("isOpen", isOpen);
            startActivityForResult(intent, MyCode.CODE_1000);
            originCity.setText(endCityName);
        }
        originRec.setOnItemClickListener(this);
    }

    /**
     * Focus is taken at once. The keyboard request runs 200 ms later on a Timer thread, which
     * then ends.
     */
    private void showSoftInput() {
        originSearchView.setFocusable(true);
        originSearchView.setFocusableInTouchMode(true);
        originSearchView.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(originSearchView, 0);
                timer.cancel();
            }
        }, 200);
    }

    /**
     * Starts an asynchronous POI search for keyWord within city, with an empty category and 30
     * results per page; the listener runs later with the answer.
     */
    private void poiSearch(final String keyWord, final String city) {
        Log.e("poiSearch: ", keyWord);
        Log.e("poiSearch: ", city);
        // Recorded before the request goes out, so a later call supersedes this one: if "ab" is
        // sent and then "abc", an "ab" answer arriving afterwards is ignored because "ab" no
        // longer equals searchKeyWord.
        searchKeyWord = keyWord;
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(30);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The result replaces the list that both the adapter and onItemClick read. A failed
                // search shows its code.
                if (!keyWord.equals(searchKeyWord)) {
                    return;
                }
                try {
                    // A null poiResult throws here, before the assignment, so mCurrentTipList
                    // keeps its previous contents.
                    mCurrentTipList = poiResult.getPois();
                    inputTipsAdapter.setListTipData(mCurrentTipList, keyWord);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("错误 :" + i);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void initListener() {
        // Reopens the city picker under the same request code, so the new choice is applied
        // through onActivityResult just as at start.
        originCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OriginActivity.this, SelectCityActivity.class);
                intent.putExtra("startCityName", startCityName);
                intent.putExtra("startCityCode", startCityCode);
                intent.putExtra("endCityName", startCityName);
                intent.putExtra("endCityCode", startCityCode);
                intent.putExtra("isEnd", isEnd);
                intent.putExtra("isOpen", isOpen);
                startActivityForResult(intent, MyCode.CODE_1000);
            }
        });
        originSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text searches within the end city when picking the destination, else
                // within the start city; each keystroke issues its own request.
                if (!TextUtils.isEmpty(s.toString())) {
                    String city;
                    if (isEnd) {
                        city = endCityName;
                    } else {
                        city = startCityName;
                    }
                    poiSearch(s.toString(), city);
                } else {
                    // Empty text clears mCurrentTipList in place and asks the adapter to redraw,
                    // leaving onItemClick no entries to return.
                    if (inputTipsAdapter != null && mCurrentTipList != null) {
                        mCurrentTipList.clear();
                        inputTipsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's position indexes mCurrentTipList, so the adapter's rows must be in the
        // same order as this list.
        if (mCurrentTipList != null) {
            PoiItem tip = mCurrentTipList.get(position);
            Intent i = new Intent();
            i.putExtra(MyCode.TIP, tip);
            i.putExtra("startCityName", startCityName);
            i.putExtra("startCityCode", startCityCode);
            i.putExtra("endCityName", endCityName);
            i.putExtra("endCityCode", endCityCode);
            i.putExtra("isEnd", isEnd);
            // CODE_1050 tells the caller a place was chosen; the extras echo the current cities
            // and isEnd so the caller can update both ends.
            setResult(MyCode.CODE_1050, i);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, MyCode.CODE_1000, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from the city picker raises the keyboard, whatever the result code.
        if (requestCode == MyCode.CODE_1000) {
            showSoftInput();
            // CODE_1010 with data carries a new city choice: all four city fields and isEnd are
            // replaced, then the list is refilled for the now-active city, as in initView.
            if (resultCode == MyCode.CODE_1010 && data != null) {
                startCityName = StringUtil.getString(data.getStringExtra("startCityName"));
                startCityCode = StringUtil.getString(data.getStringExtra("startCityCode"));
                endCityName = StringUtil.getString(data.getStringExtra("endCityName"));
                endCityCode = StringUtil.getString(data.getStringExtra("endCityCode"));
                isEnd = data.getBooleanExtra("isEnd", false);
                if (isEnd) {
                    poiSearch(endCityName, endCityName);
                    originCity.setText(StringUtil.getString(endCityName));
                } else {
                    poiSearch(startCityName, startCityName);
                    originCity.setText(StringUtil.getString(startCityName));
                }
            }
            // CODE_1110 from the picker closes this screen too, without setting a result here.
            if (resultCode == MyCode.CODE_1110) {
                finish();
            }
        }
    }

    @Override
    public boolean isActivitySlideBack() {
        return false;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
