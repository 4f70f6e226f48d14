// Stand-in for the Union ads SDK's ad errors.
package com.ucweb.union.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    public static final AdError ADAPTER_NOT_FOUND = new AdError(1003, "Adapter not found");

    private final int code;
    private final String message;

    private AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError[" + code + "] " + message;
    }
}
