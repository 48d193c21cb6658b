package com.adsmogo.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the AdsMogo interstitial, with no network: ready LOAD_MS after loading, shown as a placeholder. */
public class AdsMogoInterstitial {
    public static final long LOAD_MS = 5000;
    private static final String NAME = "placeholder";
    private final Activity activity;
    private AdsMogoInterstitialListener listener;
    private boolean ready;

    public AdsMogoInterstitial(Activity activity, String appKey, boolean load) {
        this.activity = activity;
        if (load) {
            load();
        }
    }

    public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean getInterstitialAdStart() {
        return ready;
    }

    public void showInterstitialAD() {
        ready = false;
        View view = listener.onInterstitialGetView();
        if (view == null) {
            TextView placeholder = new TextView(activity);
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.YELLOW);
            view = placeholder;
        }
        new AlertDialog.Builder(activity).setView(view).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onInterstitialCloseAd();
                load();
            }
        }).show();
        listener.onInterstitialSucceed(NAME);
    }

    private void load() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onInterstitialReadyed(NAME);
                listener.onInterstitialStartReady(NAME);
            }
        }, LOAD_MS);
    }
}
