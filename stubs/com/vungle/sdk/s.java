package com.vungle.sdk;

/** Stand-in for the ad SDK's end of the video stage: see r. */
class s extends r {
    s(VungleAdvert advert) {
        super(advert);
    }
}
