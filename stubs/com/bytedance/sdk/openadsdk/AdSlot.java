// Stand-in for the ad SDK, which no package registry serves: only what this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for. The stand-in serves one kind of placeholder for every placement,
 * sized by the image size; it takes the code id and the express size and does not use them.
 */
public class AdSlot {
    final int imageWidthPx;
    final int imageHeightPx;

    private AdSlot(Builder builder) {
        imageWidthPx = builder.imageWidthPx;
        imageHeightPx = builder.imageHeightPx;
    }

    public static class Builder {
        private int imageWidthPx;
        private int imageHeightPx;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            imageWidthPx = widthPx;
            imageHeightPx = heightPx;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
