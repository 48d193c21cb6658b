package com.vungle.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vungle.sdk.a.a.f;

/** Stand-in for the ad SDK's report sender, with no server: sending logs ay's reports; b: network type. */
class al {
    int b = -1;
    int c;

    al(Context context) {
        NetworkInfo network = context == null ? null
                : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            b = network.getType();
        }
    }

    void a() {
        for (String report : ay.b) {
            f.a("sent: " + report);
        }
        ay.b.clear();
    }

    void c() {
        f.a("kept for " + c + " tries: " + ay.b);
    }

    void b() {
        if (ba.e(b)) {
            a();
        }
    }
}
