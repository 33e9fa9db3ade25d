/*
 * Wraps the pay answer of an order: the envelope reports success, and datas.sign holds the sign
 * text that SignBean is read from.
 */
package com.privimex.lscx.bean;

/**
 * WeChat pay data of an order.
 */
public class WeChatPayBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
