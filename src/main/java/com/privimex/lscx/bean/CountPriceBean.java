/*
 * Wraps the price answer for a trip: the envelope reports success, and datas holds the resulting
 * amount and the discount.
 */
package com.privimex.lscx.bean;

/**
 * The counted price of a trip.
 */
public class CountPriceBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        /**
         * Both amounts are text, so a caller must parse them before any sum or comparison.
         */
        private String resultMoney;
        private String disCount;

        public String getResultMoney() {
            return resultMoney;
        }

        public void setResultMoney(String resultMoney) {
            this.resultMoney = resultMoney;
        }

        public String getDisCount() {
            return disCount;
        }

        public void setDisCount(String disCount) {
            this.disCount = disCount;
        }
    }
}
