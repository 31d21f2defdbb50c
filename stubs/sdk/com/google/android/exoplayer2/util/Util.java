/*
 * Stand-in for ExoPlayer's Util: only the platform API level the code reads.
 */
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
