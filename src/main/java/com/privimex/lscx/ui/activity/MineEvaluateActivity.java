/*
 * Lists evaluation items through MineEvaluateAdapter. Tapping an item opens EvaluateEditActivity
 * for result, with the item under MyCode.DATA, and stores the tapped position in myPosition. When
 * that screen returns CODE_1010 for request CODE_1100, the row at myPosition is removed from the
 * adapter. The refresh and load-more handlers start their indicators through PublicVariate, and
 * refresh also resets page to 1.
 */
package com.privimex.lscx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.adapter.MineEvaluateAdapter;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.base.PublicVariate;
import com.privimex.lscx.model.HomeUpcomingBean;
import com.privimex.lscx.util.MyCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineEvaluateActivity extends BaseActivity {
    @BindView(R.id.mine_evaluate_recycler_view)
    RecyclerView mineEvaluateRecyclerView;
    @BindView(R.id.mine_evaluate_smart)
    SmartRefreshLayout mineEvaluateSmart;
    @BindView(R.id.mine_evaluate_null)
    LinearLayout mineEvaluateNull;

    /**
     * Position of the last tapped row, read back in onActivityResult; it holds only the most
     * recent tap.
     */
    private int myPosition;
    private int page = 1;
    private MineEvaluateAdapter mineEvaluateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_evaluate;
    }

    @Override
    protected void initView() {
        mineEvaluateAdapter = new MineEvaluateAdapter(this);
        mineEvaluateRecyclerView.setAdapter(mineEvaluateAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
    }

    @Override
    protected void initListener() {
        mineEvaluateAdapter.setOnItemClickListener(new MineEvaluateAdapter.onItemClickListener() {
            @Override
            public void onItemEvaluateClick(int position, HomeUpcomingBean upcomingBean) {
                myPosition = position;
                // CODE_1100 is the request code that onActivityResult checks before it removes a
                // row.
                startActivityForResult(new Intent(MineEvaluateActivity.this, EvaluateEditActivity.class).
                        putExtra(MyCode.DATA,upcomingBean), MyCode.CODE_1100);
            }

            @Override
            public void onItemNull() {
                // The adapter reports when it has no items, and the empty view appears.
                mineEvaluateNull.setVisibility(View.VISIBLE);
            }
        });
        mineEvaluateSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onRefresh(mineEvaluateSmart);
                page = 1;
            }
        });
        mineEvaluateSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PublicVariate.onLoading(mineEvaluateSmart);
            }
        });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. For example, an edit screen that returns any result code other
        // than CODE_1010 leaves the row in place.
        if (requestCode == MyCode.CODE_1100 && resultCode == MyCode.CODE_1010){
            mineEvaluateAdapter.deleteData(myPosition);
        }
    }
}
