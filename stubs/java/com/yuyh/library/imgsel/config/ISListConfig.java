/* Stand-in for ImgSel's list options (see com.yuyh.library.imgsel.ISNav); the system picker shows its own. */
package com.yuyh.library.imgsel.config;

public class ISListConfig {
    public boolean multiSelect;
    public int maxNum = 9;

    /**
     * Only multiSelect and maxNum are stored, and ISNav never reads them; colour, title, crop and
     * camera options are dropped.
     */
    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multi) {
            config.multiSelect = multi;
            return this;
        }

        public Builder rememberSelected(boolean remember) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean crop) {
            return this;
        }

        public Builder needCamera(boolean camera) {
            return this;
        }

        public Builder maxNum(int max) {
            config.maxNum = max;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
