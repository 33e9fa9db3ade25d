/*
 * Plain getter and setter holder for the two envelope fields that every answer subclass inherits;
 * both are strings, so a success check compares text, not numbers.
 */
package com.privimex.lscx.bean;

/**
 * The older server's envelope: return_code ("1" is success) and return_msg; datas is each answer's own.
 */
public class BaseBean {
    private String return_code;
    private String return_msg;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }
}
