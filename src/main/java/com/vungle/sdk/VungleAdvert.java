/*
 * Shows an ad as a series of stages kept in g, from 0 to 4: viewForStage turns a stage into a view
 * object, and d() puts it into a two-slot ViewFlipper, skipping stages that give no view. onCreate
 * restores or starts the stage and start time, builds the flipper, then calls d(); b() moves g
 * forward, stopping at 4. When no stage is left, or on back or a failure, end() runs once and
 * records the elapsed time and reports. The pause, resume and focus callbacks start and stop the
 * current view through the flags i and j, and during stage 2 key handling consumes every key
 * except the volume keys.
 */
package com.vungle.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import java.util.ArrayList;

public class VungleAdvert extends Activity {

	private boolean ended = false;
    private ViewFlipper flipper = null;

    /**
     * slot is always 0 or 1 and picks one of two flipper slots. slotFilled records whether that slot
     * already holds a view.
     */
    private int slot = 0;
    private Boolean[] slotFilled = {
            false,
            false
    };

    /**
     * Taken at the first creation and saved across recreation, so the elapsed time in end() covers
     * restarts.
     */
    private long startTime = Long.MIN_VALUE;
    /**
     * Current stage; b() never moves it past 4, but onCreate can set it directly to a restored
     * value or to 4.
     */
    int g;
    /**
     * i is true between onResume and onPause, and j holds the last window focus; a.b() runs once
     * both hold, whichever comes last.
     */
    boolean i = false;
    boolean j = false;
    /**
     * a is the view object on show; d() moves the replaced one into b.
     */
    v a = null;
    v b = null;

    /**
     * Copies fields a, b and c of ay.d() into a new j, passes a fresh j to ay.a, and returns the
     * copy.
     */
    static j access$2100() {
        j result = new j();
        result.a = ay.d().a;
        result.b = ay.d().b;
        result.c = ay.d().c;
        ay.a(new j());
        return result;
    }

    /**
     * An empty url falls back to info.d, then to info.c; e.g. url "" with info.d "x" uses "x" and
     * passes info.c to f.a after f.a().
     */
    static void access$2300(VungleAdvert advert, String url) {
        a_2 info = ay.a().e_3;
        if (TextUtils.isEmpty(url)) {
            url = info.d;
            if (TextUtils.isEmpty(url)) {
                url = info.c;
            } else {
                String fallback = info.c;
                com.vungle.sdk.a.a.f.a();
                com.vungle.sdk.a.a.f.a(fallback);
            }
        }
        // The chosen url is handed to a q built for this activity and run on the UI thread.
        advert.runOnUiThread(new q(advert).a(url));
    }

    /**
     * Example: g=3 becomes 4, while g=4 stays 4.
     */
    final void b() {
        if(!isLastStage()){
            g++;
        }
    }

    private static String toFileUrl(final String filename) {
        return filename == null ? null : ("file://" + filename);
    }

    private boolean isLastStage() {
        return g >= 4;
    }

    /**
     * Stages 0 and 4 and any other value give no view, so d() moves past stage 0 and stops at 4.
     * Stages 1 and 3 wrap file paths as file URLs, stage 2 passes its path unchanged, and a v.a
     * thrown in any of them gives null.
     */
    private v viewForStage(int adStage) {
        v view = null;
        switch (adStage) {
            case 0:
                return null;

            case 1:
                aj adImpl = aj.e();
                if (adImpl == null) {
                    return null;
                }
                try {
                    final String fileUrl = toFileUrl(adImpl.a.c());
                    return new x(this, fileUrl, new r(this));
                } catch (v.a e) {
                    return null;
                }
            case 2:
                String videoFile = aj.e().a.b();
                try{
                    view = new y(this, videoFile, ay.a().e_3.l, ay.a().e_3.k, new s(this));
                    ((y) view).a(ak.F);
                }catch (v.a ex){
                    return null;
                }
                return view;

            case 3:
                final String fileUrl = toFileUrl(aj.e().a.d());
                try {
                    return new w(this, fileUrl, new t(this));
                } catch (v.a e) {
                }
                return null;
            case 4:
                return null;

            default:
                return null;
        }

    }

    /**
     * Tries stages from g upward until one yields a view. If none does by stage 4, it records the
     * end and closes. The loop ends because b() raises g each pass until isLastStage() holds.
     */
    final void d() {
        // Trace: g=1 with no view gives b(), so g=2 and stage 2 is tried next.
        v oldView;
        while(true) {
            oldView = a;
            a = viewForStage(g);
            if (a == null) {
                if (isLastStage()) {
                    // No more stages left to try; close the activity.
                    end();
                    finish();
                    return;
                }
                b();
            } else {
                break;
            }
        }
        b = oldView;

        // Slots alternate, so a third call removes the view added by the first and the flipper
        // holds at most two children.
        if (slotFilled[slot]) {
            flipper.removeViewAt(slot);
        }

        slotFilled[slot] = true;
        flipper.addView(a.a() , slot);
        flipper.setDisplayedChild(slot);
        slot = 1 - slot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // To prevent the screen from dimming/locking.
            this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (savedInstanceState != null) {
                g = savedInstanceState.getInt("stage");
                startTime = savedInstanceState.getLong("start");
            } else {
                g = 0;
                startTime = SystemClock.elapsedRealtime();
                // A fresh start moves g from 0 to 1 here, so stage 0 is skipped; a restored stage
                // is kept as saved.
                b();
            }
            // Set true here and false again in end().
            ak.a(true);
            flipper = new m(this);
            flipper.setInAnimation(this, android.R.anim.slide_in_left);
            flipper.setOutAnimation(this, android.R.anim.fade_out);
            flipper.setAnimateFirstView(true);

            Animation anim = flipper.getInAnimation();
            // The listener goes on the animation set by setInAnimation above.
            anim.setAnimationListener(new u(this));

            // Must come before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(flipper);

            // With a non-null ba.f result, d() finds no view at stage 4, so it ends and finishes
            // at once.
            if (ba.f(ak.e()) != null) {
                g = 4; // Last stage.
            }
            d();
        } catch (Throwable tr) {
            ay.a(tr);
            // Jump to the last stage.
            g = 4;
            end();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onCreate.
        outState.putInt("stage", g);
        outState.putLong("start", startTime);
    }

    @Override
    public void onBackPressed() {
        // Runs before super so that reporting happens before the activity finishes.
        end();
        super.onBackPressed();
    }

    /**
     * The ended flag makes this run once, although back, d() and the failure path can all reach it.
     */
    private void end() {
        if (!ended) {
            // Elapsed milliseconds since startTime; ended is set next so any later call does
            // nothing.
            final long elapsed = SystemClock.elapsedRealtime() - startTime;
            ended = true;
            ay.c().b = elapsed;
            ak.a(false);
            ak.k = true;
            al ca = new al(ak.e());
            if (ak.i) {
                double peakAmplitude = 0;
                double peakAmplitudeTime = 0;
                ay.a(ay.c().a());
                ArrayList<j> audioPoints = ay.c().d;
                for(j point : audioPoints){
                    peakAmplitude = point.b;
                    // peakAmplitudeTime keeps the largest c, e.g. 200, 900, 500 give 900, which
                    // becomes 0.9 after division by 1E3.
                    peakAmplitudeTime = (point.c> peakAmplitudeTime) ? point.c : peakAmplitudeTime;
                }
                if(audioPoints.size() > 0){
                    e.a(peakAmplitudeTime/1E3, peakAmplitude/1E3);
                }
                ay.a(new i());
                // If ba.e(ca.b) holds, ca.a() runs; otherwise ca.c is set to 5 and ca.c() runs.
                if(ba.e(ca.b)) {
                    ca.a();
                } else{
                    ca.c = 5;
                    ca.c();
                }
            }
            // Runs whether ak.i held or not.
            new al(ak.e()).b();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers focus arriving while paused; otherwise onWindowFocusChanged starts the view.
        if(a != null && !i && j) a.b();
        i = true;
        VunglePub.onResume();
    }
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if (a != null && i && !j && hasFocus){
            a.b();
        }
        j = hasFocus;
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(a != null)a.c();
        i = false;
        VunglePub.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Keys are only intercepted in stage 2; volume keys pass on and all others are consumed.
        // Back also records "back" and calls d() on the view, cast to y, the type stage 2 builds.
        if (g != 2) {
            ret =  super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            ret = super.onKeyDown(keyCode, event);
        } else {
            if ((ak.t && !ak.D ||
                    ak.u && ak.D) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                y videoView = (y) a;
                ay.c().a("back");
                videoView.d();
            }
            ret = true;
        }
        return ret;
    }

}
