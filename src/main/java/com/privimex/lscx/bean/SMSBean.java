/*
 * Wraps the SMS-code answer: the envelope reports success, and datas carries the code string.
 */
package com.privimex.lscx.bean;

/**
 * Answer of sending an SMS code.
 */
public class SMSBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
