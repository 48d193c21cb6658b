package com.vungle.sdk;

import com.vungle.sdk.a.a.f;

/** Stand-in for the ad SDK's app record: its id (t), and a() logs how much of the video was watched. */
public class e {
    public static String t;

    static void a(double watchedSeconds, double lengthSeconds) {
        f.a("watched " + watchedSeconds + " of " + lengthSeconds + " s");
    }
}
