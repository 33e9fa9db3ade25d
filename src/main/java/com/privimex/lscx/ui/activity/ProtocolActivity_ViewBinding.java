/*
 * Binds ProtocolActivity: assigns the web view field by id and type, then attaches debounced click
 * listeners to the decline and accept buttons, both forwarding to onViewClicked, which switches on
 * the view id. unbind clears the field and detaches both listeners; the button views are held only
 * for that purpose, and a second unbind throws.
 */
package com.privimex.lscx.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.ProgressWebView;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    private View viewNotButton;
    private View viewCanButton;

    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails immediately if the id is absent from the layout or the view
        // is not a ProgressWebView, so the layout and the field type must agree.
        target.protocolWebView = Utils.findRequiredViewAsType(source, R.id.protocol_web_view, "field 'protocolWebView'", ProgressWebView.class);
        view = Utils.findRequiredView(source, R.id.protocol_tv_not_button, "method 'onViewClicked'");
        viewNotButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol_tv_can_button, "method 'onViewClicked'");
        viewCanButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.protocolWebView = null;

        viewNotButton.setOnClickListener(null);
        viewNotButton = null;
        viewCanButton.setOnClickListener(null);
        viewCanButton = null;
    }
}
