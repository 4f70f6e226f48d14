// Stand-in for the Union ads SDK's native ad assets; only its ad image is used here: a url with its
// size, 0x0 when the size is unknown.
package com.ucweb.union.ads;

public final class NativeAdAssets {
    private NativeAdAssets() {
    }

    public static final class Image {
        public final String url;
        private final int width;
        private final int height;

        public Image(String url) {
            this(url, 0, 0);
        }

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
