package com.vungle.sdk;

/** Stand-in for the ad SDK's video point: what it marks (a), the video's length (b) and position (c), in ms. */
class j {
    String a;
    long b;
    long c;
}
