/*
 * Wraps the token answer: the envelope reports success, and datas carries the access token as one
 * string, null until set.
 */
package com.privimex.lscx.bean;

/**
 * Answer of the access-token request.
 */
public class SafetyBean extends BaseBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
