// Stand-in for the Union ads SDK's string helpers.
package com.ucweb.union.base.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
