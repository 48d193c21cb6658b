package com.vungle.sdk;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;

/** Stand-in for the ad SDK's pre-roll stage: the ad's page, and a button that ends the stage. */
class x extends v {
    final WebView page;
    final Button button;
    private final LinearLayout view;

    x(Activity activity, String fileUrl, final r end) throws a {
        if (fileUrl == null || !new File(Uri.parse(fileUrl).getPath()).isFile()) {
            throw new a("no page " + fileUrl);
        }
        page = new WebView(activity);
        page.loadUrl(fileUrl);
        button = new Button(activity);
        button.setText("Play");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                end.run();
            }
        });
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(page, new LinearLayout.LayoutParams(-1, 0, 1));
        view.addView(button);
    }

    View a() {
        return view;
    }

    void b() {
        page.onResume();
    }

    void c() {
        page.onPause();
    }
}
