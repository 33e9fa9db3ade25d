/*
 * Carries the coupon list of one answer: the inherited envelope says whether the call worked, and
 * datas holds one DatasBean per coupon. The outer class and the row class are both Serializable,
 * because Java serialization of the whole object also writes every nested row and would fail on a
 * row type that was not Serializable.
 */
package com.privimex.lscx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons.
 */
public class CardBean extends BaseBean implements Serializable {
    /**
     * Set only through setDatas and null until then; nothing here guards against null, so callers
     * check it before iterating.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One coupon; price and expiredDate stay as the server's strings, so any arithmetic or date
     * parsing happens in the caller.
     */
    public static class DatasBean implements Serializable {
        private String couponId;
        private String type;
        private String price;
        private String rule;
        private String expiredDate;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }
    }
}
