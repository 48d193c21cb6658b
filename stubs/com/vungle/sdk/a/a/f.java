package com.vungle.sdk.a.a;

import android.util.Log;

/** Stand-in for the ad SDK's log: a(line) logs a line, a() an empty one. */
public class f {
    public static void a() {
        a("");
    }

    public static void a(String line) {
        Log.d("VungleSDK", line);
    }
}
