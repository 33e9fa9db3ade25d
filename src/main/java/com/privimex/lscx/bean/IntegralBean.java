/*
 * Wraps the wallet answer as nested objects: the envelope reports success, datas holds the summary
 * figures, and splIncomes lists each income entry with its amount, remark and creation time. Every
 * figure arrives as a string, so arithmetic and formatting belong to the caller.
 */
package com.privimex.lscx.bean;

import java.util.List;

/**
 * The wallet: balance, the two referral counts and the income list.
 */
public class IntegralBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        /**
         * count and count2 are two separate counters kept side by side; both are strings, not
         * ints.
         */
        private String count;
        private String count2;
        private String amount;
        /**
         * The entries are independent of amount above; nothing here checks that they add up to it.
         */
        private List<SplIncomesBean> splIncomes;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount2() {
            return count2;
        }

        public void setCount2(String count2) {
            this.count2 = count2;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<SplIncomesBean> getSplIncomes() {
            return splIncomes;
        }

        public void setSplIncomes(List<SplIncomesBean> splIncomes) {
            this.splIncomes = splIncomes;
        }

        /**
         * One income entry; createTime is text in whatever form the server sends.
         */
        public static class SplIncomesBean {
            private String amount;
            private String remark;
            private String createTime;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
