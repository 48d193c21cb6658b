package com.vungle.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for the ad SDK's post-roll stage: the ad's end page, whose links are the click-through. */
class w extends x {
    w(final VungleAdvert advert, String fileUrl, t end) throws a {
        super(advert, fileUrl, end);
        button.setText("Close");
        page.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                VungleAdvert.access$2300(advert, url);
                return true;
            }
        });
    }
}
