// Stand-in for the Union ads SDK's request error.
package com.ucweb.union.net;

public final class RequestError {
    private final String message;

    public RequestError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
