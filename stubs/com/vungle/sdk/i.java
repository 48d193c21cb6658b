package com.vungle.sdk;

import java.util.ArrayList;

/** Stand-in for the ad SDK's play report: time watched (b, ms), the video's points (d), the user's actions. */
class i {
    long b;
    final ArrayList<j> d = new ArrayList<j>();
    private final ArrayList<String> actions = new ArrayList<String>();

    void a(String action) {
        actions.add(action);
    }

    /** The report as text, to be sent. */
    String a() {
        return "watched " + b + " ms, " + d.size() + " points, actions " + actions;
    }
}
