package com.vungle.sdk;

import android.view.View;

/** Stand-in for the ad SDK's stage view: a() is the View for the flipper, b() starts it, c() pauses it. */
abstract class v {
    /** Thrown when a stage's view can't be built. */
    static class a extends Exception {
        a(String message) {
            super(message);
        }
    }

    abstract View a();

    abstract void b();

    abstract void c();
}
