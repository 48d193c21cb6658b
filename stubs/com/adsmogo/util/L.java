package com.adsmogo.util;

import android.util.Log;

/** Stand-in for the AdsMogo SDK's log. */
public class L {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
