package com.vungle.sdk;

import android.content.Context;
import android.widget.ViewFlipper;

/** Stand-in for the ad SDK's ViewFlipper: a plain one. */
class m extends ViewFlipper {
    m(Context context) {
        super(context);
    }
}
