/*
 * The outer class has no members and only groups the nested PayZhiFuBao, whose tradeNo string is
 * its only data.
 */
package com.privimex.lscx.model;

/**
 * Pay data: the Alipay order string.
 */
public class PayBean {

    public static class PayZhiFuBao {
        private String tradeNo;

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
