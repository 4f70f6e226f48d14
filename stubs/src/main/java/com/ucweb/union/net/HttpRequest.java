// Stand-in for the Union ads SDK's HTTP request: the url to fetch.
package com.ucweb.union.net;

public final class HttpRequest {
    public final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(url);
        }
    }
}
