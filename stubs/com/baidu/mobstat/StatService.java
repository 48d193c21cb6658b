package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

/** Stand-in for Baidu's statistics service, with no network: sessions and events kept on the device and logged. */
public class StatService {
    private static int timeOutSeconds = 30;

    public static void setSessionTimeOut(int seconds) {
        timeOutSeconds = seconds;
    }

    public static void onEvent(Context context, String id, String label) {
        count(context, "event " + id + " (" + label + ")");
    }

    public static void onResume(Context context) {
        long paused = prefs(context).getLong("paused", -1);
        if (paused < 0 || SystemClock.elapsedRealtime() - paused > timeOutSeconds * 1000L) {
            count(context, "session");
        }
    }

    public static void onPause(Context context) {
        prefs(context).edit().putLong("paused", SystemClock.elapsedRealtime()).apply();
    }

    private static void count(Context context, String key) {
        int n = prefs(context).getInt(key, 0) + 1;
        prefs(context).edit().putInt(key, n).apply();
        Log.i("StatService", key + " #" + n);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mobstat", Context.MODE_PRIVATE);
    }
}
