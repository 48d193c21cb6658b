package com.vungle.sdk;

import android.util.Log;

import java.util.ArrayList;

/** Stand-in for the ad SDK's current records: the ad, its report and point, reports to send (b), errors. */
class ay {
    static final ArrayList<String> b = new ArrayList<String>();
    private static i report = new i();
    private static j point = new j();

    static aj a() {
        return aj.e();
    }

    static i c() {
        return report;
    }

    static j d() {
        return point;
    }

    static void a(i current) {
        report = current;
    }

    static void a(j current) {
        point = current;
    }

    static void a(String finished) {
        b.add(finished);
    }

    static void a(Throwable error) {
        Log.e("VungleAdvert", "ad failed", error);
    }
}
