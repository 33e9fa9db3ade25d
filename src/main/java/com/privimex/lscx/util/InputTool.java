/*
 * Makes a TextView act as a submit button that is clickable only while every registered EditText
 * holds text. The Builder collects the view, the fields and four resource ids, with defaults for
 * the ids. The constructor copies them and wires the listeners at once, so the view starts in the
 * disabled style. Each text change in any field rechecks all fields and restyles the view. Clicks
 * are forwarded to the listener set through setOnTextViewClickListener.
 */
package com.privimex.lscx.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.MyApp;

import java.io.Serializable;

public class InputTool {

    private TextView mButton;//自定义布局样式 TextView,用TextView进行设置
    private EditText [] editTexts;
    private int notBackground;//不可选择背景
    private int canBackground;//可选择背景
    private int notTextColor;//不可选择字体颜色
    private int canTextColor;//可选择字体颜色
    /**
     * One flag is shared by the watchers of all fields and is recomputed from scratch on every
     * change.
     */
    private boolean allFilled;//判断是不是为空
    private onTextViewClickListener onTextViewClickListener;//点击事件

    public interface onTextViewClickListener{
        void onTextViewClick();//设置点击事件
    }

    public void setOnTextViewClickListener(InputTool.onTextViewClickListener onTextViewClickListener) {
        this.onTextViewClickListener = onTextViewClickListener;
    }

    /**
     * addText and editText must be called before build: a null view or field array makes the
     * wiring below throw a NullPointerException.
     */
    public InputTool(Builder builder) {
        this.mButton=builder.button;
        this.editTexts=builder.generalEditTexts;
        this.notBackground=builder.notBackground;
        this.canBackground=builder.canBackground;
        this.notTextColor=builder.notTextColor;
        this.canTextColor=builder.canTextColor;
        addTextChangedListener();

    }

    private void addTextChangedListener(){
        //开始将button设置为不能选择状态
        setButtonEnabled(false);
        // The listener is read at click time, so it may be registered after build. While the view
        // is disabled it is not clickable, so no clicks arrive then.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTextViewClickListener!=null){
                    onTextViewClickListener.onTextViewClick();//调用点击事件
                }
            }
        });

        //设置输入监听，监听是否全部输入
        for (EditText editText:editTexts){
            // Each field gets its own watcher, but every watcher scans all fields. For example,
            // with fields "a" and "", the first sets the flag true, the second sets it false and
            // breaks, so the view stays disabled.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stops at the first empty field. With an empty array the loop never runs and
                    // allFilled keeps its last value, which starts false.
                    for (int i = 0; i < editTexts.length; i++) {
                        if (editTexts[i].getText().toString().length()>0){
                            allFilled=true;
                        }else {
                            allFilled=false;
                            break;
                        }
                    }
                    if (allFilled){
                        setButtonEnabled(true);
                    }else{
                        setButtonEnabled(false);
                    }
                }
            });
        }
    }

    /*
     * 更改button的样式
     * */
    private void setButtonEnabled(boolean enabled) {
        if (enabled) {
            mButton.setClickable(true);
            mButton.setEnabled(true);
            mButton.setSelected(false);//设置可选择状态
            mButton.setBackgroundResource(canBackground);//可选择背景样式
            // The color resource is read as a string and parsed by Color.parseColor, which throws
            // IllegalArgumentException for text it cannot parse.
            mButton.setTextColor(Color.parseColor(MyApp.getAppContext().getString(canTextColor)));
        }else {
            mButton.setClickable(false);
            mButton.setEnabled(false);
            mButton.setSelected(true);//设置不可选择状态
            mButton.setBackgroundResource(notBackground);//不可选择背景样式
            mButton.setTextColor(Color.parseColor(MyApp.getAppContext().getString(notTextColor)));

        }
    }

    /**
     * Only the view and the fields are required. By default the view uses a gray background when
     * disabled and a violet one when enabled, with white text in both states.
     */
    public static class Builder implements Serializable {

        private TextView button;
        private EditText[] generalEditTexts;
        private int notBackground = R.drawable.shape_radius_all_gray_30;//不可选择背景
        private int canBackground = R.drawable.shape_radius_all_violet_30;//可选择背景
        private int notTextColor= R.color.color_FFFFFF;//不可选择字体颜色
        private int canTextColor = R.color.color_FFFFFF;//可选择字体颜色

        public Builder addText(TextView button) {
            this.button = button;
            return this;
        }

        public Builder addTextNotBackground(int notBackground) {
            this.notBackground = notBackground;
            return this;
        }

        public Builder addTextNotTextColor(int notTextColor) {
            this.notTextColor = notTextColor;
            return this;
        }

        public Builder addTextCanBackground(int canBackground) {
            this.canBackground = canBackground;
            return this;
        }
        public Builder addTextCanTextColor(int canTextColor) {
            this.canTextColor = canTextColor;
            return this;
        }


        //输入文本框
        public Builder editText(EditText... generalEditTexts){
            // The array is stored as passed, and a later call replaces the earlier fields rather
            // than adding to them.
            this.generalEditTexts=generalEditTexts;
            return this;
        }

        /**
         * Each build wires a new instance. Building twice over the same views adds a second set of
         * watchers and replaces the earlier click listener.
         */
        public InputTool build() {
            return new InputTool(this);
        }
    }
}
