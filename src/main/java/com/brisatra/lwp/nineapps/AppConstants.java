/*
 * Final class with no members; it declares no constants or methods.
 */
package com.brisatra.lwp.nineapps;

public final class AppConstants {
}
