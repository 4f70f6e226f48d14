// Stand-in for the Union ads SDK's build facts.
package com.ucweb.union.base.info;

public final class SdkInfo {
    private SdkInfo() {
    }

    public static String getIdentifier() {
        return "1.0";
    }
}
