/*
 * Presents a two-option gender choice in a radio group, with an action on the right of the title
 * bar. That action shows the loading dialog and waits one second on a new thread. It then hides
 * the dialog, shows a success toast and closes the screen.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.privimex.lscx.R;
import com.privimex.lscx.base.BaseActivity;
import com.privimex.lscx.widget.TitleBar;

public class ModifySexActivity extends BaseActivity {


    @BindView(R.id.modify_sex_title_bar)
    TitleBar modifySexTitleBar;
    @BindView(R.id.modify_sex_button_man)
    RadioButton modifySexButtonMan;
    @BindView(R.id.modify_sex_button_woman)
    RadioButton modifySexButtonWoman;
    @BindView(R.id.modify_sex_radio_group)
    RadioGroup modifySexRadioGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_sex;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        modifySexTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                showLoadDialog();
                // The sleep runs on a new thread so that the one-second wait does not block the
                // thread that delivered the click.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the sleep is interrupted, the remaining calls are skipped, which
                            // leaves the loading dialog up and the screen open.
                            Thread.sleep(1000);
                            hideLoading();
                            showToast("修改成功");
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });
        modifySexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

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
}
