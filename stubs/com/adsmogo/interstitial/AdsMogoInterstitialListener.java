package com.adsmogo.interstitial;

import android.view.View;

/** Stand-in for the AdsMogo SDK's interstitial listener. */
public interface AdsMogoInterstitialListener {
    void onInterstitialStartReady(String adName);
    void onInterstitialReadyed(String adName);
    int onInterstitialSucceed(String adName);
    int onInterstitialFailed();
    void onInterstitialClickAd(String adName);
    void onInterstitialRealClickAd(String adName);
    boolean onInterstitialCloseAd();
    View onInterstitialGetView();
    void OnVideoEnd();
    void OnVideoStart();
    void onVideoError();
    void onVideoFinishedLoading();
}
