package com.applovin.impl.sdk.c;

/**
 * The clock that AppOpenLoadCallback stamps a loaded ad with.
 */
public final class f_2 {
    /** Now, in milliseconds. */
    public static long a() {
        return System.currentTimeMillis();
    }
}
