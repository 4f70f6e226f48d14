// Stand-in for the Union ads SDK's HTTP response: a status code and a body.
package com.ucweb.union.net;

public final class HttpResponse {
    private final int code;
    public final Body body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = new Body(body);
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public static final class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String string() {
            return text;
        }
    }
}
