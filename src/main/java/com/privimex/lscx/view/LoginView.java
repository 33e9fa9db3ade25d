/*
 * Declares the login and registration screen callbacks: it restates the inherited data and toast
 * methods and adds, for each of three requests, a success callback taking an Object and a failure
 * callback taking a String.
 */
package com.privimex.lscx.view;

import com.privimex.lscx.base.IView;

/**
 * 登录、注册 View层
 */

public interface LoginView extends IView {
    @Override
    void loadDataHttpSucess(String data);
    @Override
    void loadDataFaile(String data);
    @Override
    void showToast(String data);

    void loadLoginPwdHttpSucess(Object data);
    void loadLoginPwdHttpFaile(String data);

    void loadLoginCodeHttpSucess(Object data);
    void loadLoginCodeHttpFaile(String data);

    void loadSMSHttpSucess(Object data);
    void loadSMSHttpFaile(String data);


}
