package com.vungle.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the ad SDK's link opener: a(url) gives a Runnable that opens the URL in a viewer. */
class q {
    private final Activity activity;

    q(Activity activity) {
        this.activity = activity;
    }

    Runnable a(final String url) {
        return new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        };
    }
}
