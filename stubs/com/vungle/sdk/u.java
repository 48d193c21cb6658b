package com.vungle.sdk;

import android.view.animation.Animation;

/** Stand-in for the ad SDK's listener to the flipper's in-animation: it has nothing to do here. */
class u implements Animation.AnimationListener {
    u(VungleAdvert advert) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
