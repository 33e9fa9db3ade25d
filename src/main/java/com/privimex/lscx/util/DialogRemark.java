/*
 * Shows a list of strings as selectable tags and reports the user's choice. The constructor sets
 * up the window and views, wires the close icon and shows the dialog, so the chained setters act
 * on a dialog that is already visible. setTagList adds the strings to tagList, binds them to the
 * flow layout and wires the tag and confirm clicks. On confirm, the selected tags are joined with
 * commas and passed to the listener together with the dialog.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.privimex.lscx.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen tag dialog that shows as soon as it is built. setTagList fills it and
 * setRemarkListener sets the callbacks; both can be chained.
 */
public class DialogRemark extends Dialog {

    TagFlowLayout flowLayout;
    private TextView textViewConfirm;
    private TagAdapter tagAdapter;
    private List<String> tagList = new ArrayList<>();
    /**
     * Holds this dialog so the confirm handler can pass it to onConfirm.
     */
    private DialogRemark dialogRemark;

    public DialogRemark(Activity activity) {
        super(activity, R.style.BottomDialog);
        dialogRemark = this;
        setCancelable(true);
        // initView must run before showDialog: the window type is set before the first show, and
        // the views it finds are used later by setTagList.
        initView();
        showDialog(activity);
    }

    private void initView() {
        // API 26 and later need the overlay type, and older versions use the system alert type.
        // Both need permission to draw over other apps; without it the dialog stays an ordinary
        // window of the activity.
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(getContext())) {
            if (Build.VERSION.SDK_INT >= 26) {
                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_remark);

        // 流式布局
        flowLayout = findViewById(R.id.dialog_flow_layout);
        // 确定
        textViewConfirm = findViewById(R.id.dialog_tv_confirm);
        // x号
        findViewById(R.id.dialog_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The display size is read after show and written as the window's width and height, so the
     * dialog fills the screen; the BOTTOM gravity set here replaces the CENTER gravity from
     * initView.
     */
    public void showDialog(Activity activity) {
        show();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = display.getHeight();
        params.width = display.getWidth();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }


    // 流式布局对象
    public DialogRemark setTagList(List<String> list) {
        // 添加数据
        if (tagList != null) {
            // Appends rather than replaces, so calling setTagList twice shows both lists, repeats
            // included; a null list makes addAll throw.
            tagList.addAll(list);
        }

        // 填充数据
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(DialogRemark.this.getContext()).inflate(R.layout.layout_tag_item,
                        flowLayout, false);
                tv.setText(StringUtil.getString(s));
                return tv;
            }
        };

        // 设置数据
        flowLayout.setAdapter(tagAdapter);

        // 单个点击事件
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (remarkListener != null) {
                    // On every tag click the listener receives the whole tagList, and the clicked
                    // position is not passed on; returning true marks the click as handled.
                    remarkListener.onTagItemClick(tagList);
                }
                return true;
            }
        });


        // 确定
        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remarkListener != null) {
                    StringBuilder tags = new StringBuilder();
                    // Each selected index is looked up in tagList, in the order getSelectedList
                    // iterates them. For example, picking 0 and 2 from [a, b, c] builds "a,c,"
                    // before the last comma is cut.
                    if (!flowLayout.getSelectedList().isEmpty()) {
                        for (int index : flowLayout.getSelectedList()) {
                            tags.append(tagList.get(index));
                            tags.append(",");
                        }
                    }
                    // 去除,
                    if (tags.length() != 0) {
                        // Only the trailing comma is removed; with nothing selected the builder
                        // stays empty.
                        tags.deleteCharAt(tags.length() - 1);
                    }
                    // The dialog is handed to the listener and is not dismissed here, so closing
                    // it after confirm is the listener's job.
                    remarkListener.onConfirm(dialogRemark, StringUtil.getString(tags.toString()));
                }
            }
        });
        return this;
    }


    private OnRemarkListener remarkListener;


    public interface OnRemarkListener {

        /**
         * 每个标签点击事件
         */
        void onTagItemClick(List<String> tags);

        /**
         * 点击事件
         */
        void onConfirm(DialogRemark dialogRemark, String tag);
    }

    /**
     * Can be called before or after setTagList, because the click handlers read remarkListener
     * only when a click happens.
     */
    public DialogRemark setRemarkListener(OnRemarkListener remarkListener) {
        this.remarkListener = remarkListener;
        return this;
    }
}
