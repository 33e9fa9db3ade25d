/* Stand-in for ImgSel's camera options (see com.yuyh.library.imgsel.ISNav). */
package com.yuyh.library.imgsel.config;

public class ISCameraConfig {
    public static class Builder {
        public Builder needCrop(boolean crop) {
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
