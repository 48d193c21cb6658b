package com.vungle.sdk;

/** Stand-in for the ad SDK's ad record: its files, click-through URLs and video size (-1 fills). */
public class a_2 {
    public String c;
    public String d;
    public int k = -1;
    public int l = -1;
    private final String video;
    private final String preRoll;
    private final String postRoll;

    public a_2(String video, String preRoll, String postRoll) {
        this.video = video;
        this.preRoll = preRoll;
        this.postRoll = postRoll;
    }

    String b() {
        return video;
    }

    String c() {
        return preRoll;
    }

    String d() {
        return postRoll;
    }
}
