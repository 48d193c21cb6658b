package com.vungle.sdk;

/** Stand-in for the ad SDK's end of the post-roll stage: see r. */
class t extends r {
    t(VungleAdvert advert) {
        super(advert);
    }
}
