package com.vungle.sdk;

import com.vungle.sdk.a.a.f;

/** Stand-in for the ad SDK's app record: a() logs how much of the video was watched. */
public class e {
    static void a(double watchedSeconds, double lengthSeconds) {
        f.a("watched " + watchedSeconds + " of " + lengthSeconds + " s");
    }
}
