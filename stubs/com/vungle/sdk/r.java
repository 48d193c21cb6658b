package com.vungle.sdk;

/** Stand-in for the ad SDK's end of a stage: the next stage, its view started if resumed and focused. */
class r implements Runnable {
    private final VungleAdvert advert;

    r(VungleAdvert advert) {
        this.advert = advert;
    }

    @Override
    public void run() {
        advert.b();
        advert.d();
        if (advert.a != null && advert.i && advert.j) {
            advert.a.b();
        }
    }
}
