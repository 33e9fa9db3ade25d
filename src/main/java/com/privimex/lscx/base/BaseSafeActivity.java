/*
 * Gives the older screens default IView answers: a failure message is shown as a toast, a null
 * message is skipped, and success and loading callbacks do nothing unless a screen overrides them.
 * Every hook runs inside onCreate, and the view bindings are released in onDestroy.
 */
package com.privimex.lscx.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privimex.lscx.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the older generation's screens: lays out getLayoutId, binds the views, then runs
 * initView, initData and initListener. Each screen first asks SafetyPresenter for an access token
 * (the "安全验证" step) and answers the IView callbacks it needs.
 */
public abstract class BaseSafeActivity extends AppCompatActivity implements IView {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The views are bound after setContentView, so they exist, and before initView, so bound
        // fields can be used there.
        unbinder = ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        initListener();
    }

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    @Override
    public void loadDataHttpSucess(String s) {
    }

    @Override
    public void loadDataFaile(String s) {
        showToast(s);
    }

    @Override
    public void showToast(String s) {
        // A null message is skipped instead of being passed on to ToastUtil.
        if (s != null) ToastUtil.showShort(s);
    }

    /** Screens show their own progress bar. */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before super.onDestroy; the null check covers an onCreate that
        // failed before binding.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
