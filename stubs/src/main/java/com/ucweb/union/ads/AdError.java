// Stand-in for the Union ads SDK's ad errors.
package com.ucweb.union.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError();
    public static final AdError ADAPTER_NOT_FOUND = new AdError();

    private AdError() {
    }
}
