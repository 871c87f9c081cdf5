/*
 * Stand-in for the ad service's parameters. The stand-in ads load at once, so they read none of
 * the values: the builder only takes them as the code gives them.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setFetchTimeout(int timeout) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
