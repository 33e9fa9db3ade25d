/*
 * Declares the message screen callbacks: it restates the inherited data, toast and loading methods
 * and adds a message result pair, with success taking an Object and failure a String.
 */
package com.privimex.lscx.view;

import com.privimex.lscx.base.IView;

/**
 * 消息 View层
 */

public interface MessageView extends IView {
    @Override
    void loadDataHttpSucess(String data);
    @Override
    void loadDataFaile(String data);

    @Override
    void showToast(String data);

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void loadMesageHttpSucess(Object data);
    void loadMessageFaile(String data);
}
