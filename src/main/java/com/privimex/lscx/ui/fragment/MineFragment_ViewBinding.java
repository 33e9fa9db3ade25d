package com.privimex.lscx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View viewHeadImage;
    private View viewMessage;
    private View viewMore;
    private View viewFare;
    private View viewSafety;
    private View viewProtocol;
    private View viewPrivacy;
    private View viewAbout;
    private View viewSetting;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mine_iv_head_image, "field 'mineIvHeadImage' and method 'onViewClicked'");
        target.mineIvHeadImage = Utils.castView(view, R.id.mine_iv_head_image, "field 'mineIvHeadImage'", ImageView.class);
        viewHeadImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mineTvName = Utils.findRequiredViewAsType(source, R.id.mine_tv_name, "field 'mineTvName'", TextView.class);
        target.mineTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_tv_phone, "field 'mineTvPhone'", TextView.class);
        target.mineIvMessageHint = Utils.findRequiredViewAsType(source, R.id.mine_iv_message_hint, "field 'mineIvMessageHint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_iv_message, "method 'onViewClicked'");
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_iv_more, "method 'onViewClicked'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tv_fare, "method 'onViewClicked'");
        viewFare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tv_safety, "method 'onViewClicked'");
        viewSafety = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tv_protocol, "method 'onViewClicked'");
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tv_privacy, "method 'onViewClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tv_about, "method 'onViewClicked'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tv_setting, "method 'onViewClicked'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineIvHeadImage = null;
        target.mineTvName = null;
        target.mineTvPhone = null;
        target.mineIvMessageHint = null;

        viewHeadImage.setOnClickListener(null);
        viewHeadImage = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewFare.setOnClickListener(null);
        viewFare = null;
        viewSafety.setOnClickListener(null);
        viewSafety = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
    }
}
