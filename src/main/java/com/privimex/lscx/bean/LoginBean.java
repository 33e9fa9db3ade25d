/*
 * Wraps the sign-in answer: the envelope reports success, and datas carries the passenger's id and
 * a spread value.
 */
package com.privimex.lscx.bean;

/**
 * Answer of signing in.
 */
public class LoginBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        /**
         * Both fields are kept as strings exactly as received, with no parsing or checks.
         */
        private String id;
        private String spread;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpread() {
            return spread;
        }

        public void setSpread(String spread) {
            this.spread = spread;
        }
    }
}
