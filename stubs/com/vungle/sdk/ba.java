package com.vungle.sdk;

import android.content.Context;

/** Stand-in for the ad SDK's checks: f() why no ad can play now (null: one can), e() whether a report may go out. */
class ba {
    static String f(Context context) {
        return context == null || aj.e() == null ? "no ad ready" : null;
    }

    static boolean e(int network) {
        return network >= 0;
    }
}
