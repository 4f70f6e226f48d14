// Stand-in for the Union ads SDK's ad request: the publisher id that an ad is asked for.
// It holds no anonymous class, as AdRequest$1 is a class of its own in this package.
package com.ucweb.union.ads;

public final class AdRequest {
    final String pub;

    private AdRequest(String pub) {
        this.pub = pub;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String pub;

        public Builder pub(String pub) {
            this.pub = pub;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(pub);
        }
    }
}
