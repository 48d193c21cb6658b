package com.vungle.sdk;

import com.vungle.sdk.a.a.f;

/** Stand-in for the ad SDK's public entry: the ad activity's resume and pause are logged. */
public class VunglePub {
    public static void onResume() {
        f.a("onResume");
    }

    public static void onPause() {
        f.a("onPause");
    }
}
