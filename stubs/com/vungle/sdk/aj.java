package com.vungle.sdk;

import android.content.Context;

/** Stand-in for the ad SDK's ad cache, with no download: a(...) hands it an ad placed on the device. */
public class aj {
    private static aj ready;
    public final a_2 a;
    public final a_2 e_3;

    private aj(a_2 ad) {
        a = ad;
        e_3 = ad;
    }

    public static void a(Context context, a_2 ad) {
        ak.c = context.getApplicationContext();
        ready = ad == null ? null : new aj(ad);
    }

    static aj e() {
        return ready;
    }
}
