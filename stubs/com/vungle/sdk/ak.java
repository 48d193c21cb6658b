package com.vungle.sdk;

import android.content.Context;

/** Stand-in for the ad SDK's state: the app's context (e()), whether an ad plays, and its flags. */
public class ak {
    public static boolean k;
    public static boolean i = true;
    public static boolean t = true;
    public static boolean u;
    public static boolean D;
    public static boolean F = true;
    static boolean playing;
    static Context c;

    static void a(boolean adPlaying) {
        playing = adPlaying;
    }

    static Context e() {
        return c;
    }
}
