/*
 * Base class for fragments. onCreateView inflates the subclass layout, binds its views and then
 * calls initView, initData and initListener in that order, keeping the root for getMyView.
 * onDestroyView releases the bindings. The class also offers a loading dialog, toasts, phone calls
 * and prompt dialogs like the activity base.
 */
package com.privimex.lscx.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.privimex.lscx.R;
import com.privimex.lscx.util.UniversalDialogUtil;
import com.privimex.lscx.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void initData();
    protected abstract void initListener();

    private Unbinder bind;
    private LoadingDialog dialog;
    /**
     * Root of the most recently inflated layout. It is null until onCreateView has run.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);
        // Bound before the hooks so that initView can use the annotated fields. savedInstanceState
        // is passed through for restoring state.
        bind = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initData();
        initListener();
        return view;
    }

    public View getMyView() {
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new binding is made on each onCreateView, so this unbind pairs with it whenever the
        // fragment's view is rebuilt.
        if (bind != null) {
            bind.unbind();
        }
    }

    protected void showLoadDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Built on the fragment's context, so the fragment must be attached.
        dialog = new LoadingDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    protected void showLoadDialog(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new LoadingDialog.Builder(getContext())
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String content){
        if (content != null) {
            // Unlike the activity version, this runs on the calling thread.
            ToastUtil.getInstance()._short(getActivity(), content);
        }
    }
    public void callPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    public UniversalDialogUtil showDialogs(String title, String info, boolean titleVisible){
        return new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(info)
                .setTitleVisible(titleVisible).build();
    }
    /**
     * Same as the three-argument form, but also sets whether the dialog can be cancelled.
     */
    public UniversalDialogUtil showDialogs(String title, String info, boolean titleVisible, boolean cancelable){
        return new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(info)
                .setCancelable(cancelable)
                .setTitleVisible(titleVisible).build();
    }
}
