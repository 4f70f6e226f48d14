// Stand-in for the Union ads SDK's ad image (a top-level class of this name): a url with its size,
// 0x0 when the size is unknown.
package com.ucweb.union.ads;

public final class NativeAdAssets$Image {
    public final String url;
    private final int width;
    private final int height;

    public NativeAdAssets$Image(String url) {
        this(url, 0, 0);
    }

    public NativeAdAssets$Image(String url, int width, int height) {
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
