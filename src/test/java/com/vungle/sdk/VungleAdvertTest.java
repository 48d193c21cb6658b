/*
 * Drives VungleAdvert under Robolectric through its stages, keys, lifecycle and report, against
 * the SDK stub classes beside it. Results are read from the VungleSDK log, the flipper's views,
 * the intents started and the static report state in ay. Before each test, reset restores the ak
 * flags and ay's report, point and pending list, because static fields outlive a single test, and
 * it hands over an ad with a pre-roll. handAd(false) leaves the pre-roll page null, which makes
 * building that stage throw. launch also gives the window focus, because the stage view test shows
 * the view does not start without it.
 */
package com.vungle.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VungleAdvertTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<VungleAdvert> controller;

    @Before
    public void reset() throws Exception {
        // Tests such as the key test change these flags, so they are put back here.
        ak.i = ak.t = true;
        ak.u = ak.D = false;
        // Empties the pending reports and installs a fresh report and point, so each test's counts
        // and lists start empty.
        ay.b.clear();
        ay.a(new i());
        ay.a(new j());
        handAd(true);
    }

    private void handAd(boolean preRoll) throws Exception {
        String dir = app.getCacheDir() + "/";
        for (String name : new String[] {"video.mp4", "pre.html", "post.html"}) {
            // Empty files are enough, because the x and y stubs only check that the path is an
            // existing file.
            new File(dir + name).createNewFile();
        }
        // aj.a also stores the application context in ak.c; a null pre-roll path makes the x stub
        // throw.
        aj.a(app, new a_2(dir + "video.mp4", preRoll ? dir + "pre.html" : null, dir + "post.html"));
    }

    private VungleAdvert launch() {
        // controller is kept so that tests can pause, resume or recreate this same activity.
        controller = Robolectric.buildActivity(VungleAdvert.class).setup().windowFocusChanged(true);
        return controller.get();
    }

    private static String log() {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VungleSDK")) {
            // One message per line, so checks such as onResume\nonPause\nonResume also prove order
            // and adjacency.
            lines.append(item.msg).append('\n');
        }
        return lines.toString();
    }

    private static ShadowVideoView video(VungleAdvert advert) {
        // Throws ClassCastException unless the current stage's view is a VideoView, which among
        // the stubs only y gives.
        return shadowOf((VideoView) advert.a.a());
    }

    private static void point(long b, long c) {
        // Does what y's private point does: it fills ay's shared point and appends whatever
        // access$2100 returns to the report's point list.
        ay.d().b = b;
        ay.d().c = c;
        ay.c().d.add(VungleAdvert.access$2100());
    }

    @Test
    public void playsStagesInTurnInAlternateSlotsThenFinishes() {
        VungleAdvert advert = launch();
        assertTrue((advert.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(advert.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // With a pre-roll in hand the test expects g to start at 1; without one it expects 2.
        assertEquals(1, advert.g);
        View first = advert.a.a();
        ViewFlipper flipper = (ViewFlipper) first.getParent();
        ((x) advert.a).button.performClick();
        assertEquals(ShadowVideoView.START, video(advert).getCurrentVideoState());
        // y's completion listener ignores the player, so null is enough; it records an end point,
        // stops playback and runs its s end.
        video(advert).getOnCompletionListener().onCompletion(null);
        assertEquals(3, advert.g);
        // Two children and the pre-roll layout gone: the post-roll is expected to take the first
        // slot and be the view shown.
        assertEquals(2, flipper.getChildCount());
        assertNotSame(first, flipper.getChildAt(0));
        assertSame(advert.a.a(), flipper.getCurrentView());
        ((x) advert.a).button.performClick();
        // The w stub's Close button runs its end step; after the last stage the activity is
        // expected to finish and set ak.k.
        assertTrue(advert.isFinishing());
        assertTrue(ak.k);
    }

    @Test
    public void finishesWithoutAdAndSkipsStageThatCannotBeBuilt() throws Exception {
        // A null ad leaves aj.e() null, so the ba stub reports no ad ready and the launch is
        // expected to finish.
        aj.a(app, null);
        assertTrue(launch().isFinishing());
        handAd(false);
        // Without a pre-roll page the x stub throws, and the activity is expected to go straight
        // to g 2.
        assertEquals(2, launch().g);
    }

    @Test
    public void backOutsideVideoRecordsEndOnceReducesPointsSendsReportAndCloses() {
        VungleAdvert advert = launch();
        // Lengths 30000 and 20000 ms, positions 12000 and 9000 ms; the expected "watched 12.0 of
        // 20.0" matches the larger position and the second length.
        point(30000, 12000);
        point(20000, 9000);
        // Back is pressed twice, yet the single " s\n" checked below, which only the e stub's line
        // holds, means the end is recorded once.
        for (int pass = 0; pass < 2; pass++) {
            advert.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            advert.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(advert.isFinishing());
        // Robolectric reports a connected network by default, so al sends at once: "sent: "
        // precedes the i report text, which starts with watched, and ay.b is emptied.
        assertTrue(log().contains("watched 12.0 of 20.0 s\nsent: watched"));
        assertEquals(log().indexOf(" s\n"), log().lastIndexOf(" s\n"));
        assertTrue(ay.b.isEmpty());
    }

    @Test
    public void endKeepsReportForLaterWhenOfflineAndSkipsEmptyPoints() {
        // With no active network al keeps b at -1 and ba.e(-1) is false, so the report stays in
        // ay.b and al.c() logs it instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch().onBackPressed();
        // The stub's try count starts at 0, so the 5 here has to come from the activity.
        assertTrue(log().contains("kept for 5 tries"));
        assertEquals(1, ay.b.size());
        // No points were added, so no watched line from the e stub is expected.
        assertFalse(log().contains(" s\n"));
    }

    @Test
    public void videoPassesVolumeConsumesOtherKeysAndBackEndsItWhenAllowed() throws Exception {
        handAd(false);
        VungleAdvert advert = launch();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, 0);
        // A volume key returns false, so the system can still change volume, while other keys such
        // as A are consumed.
        assertFalse(advert.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, event));
        assertTrue(advert.onKeyDown(KeyEvent.KEYCODE_A, event));
        ak.t = false;
        // With t false and u and D still false, back is consumed but g is expected to stay 2; once
        // u and D are true it moves to 3.
        assertTrue(advert.onKeyDown(KeyEvent.KEYCODE_BACK, event));
        assertEquals(2, advert.g);
        ak.u = ak.D = true;
        advert.onKeyDown(KeyEvent.KEYCODE_BACK, event);
        assertEquals(3, advert.g);
        // The i stub prints its actions with ArrayList.toString, so one back action reads [back].
        assertTrue(ay.c().a().contains("[back]"));
    }

    @Test
    public void recreationKeepsStageAndStart() {
        // The clock moves before launch, so the 1 s idle after the click is the only time that
        // passes between the video's start and the recreation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ((x) launch().a).button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.recreate();
        assertEquals(2, controller.get().g);
        controller.get().onBackPressed();
        // (?s) lets . span lines, and 1\d{3} means 1000 to 1999 ms, which holds only if the
        // recreated activity keeps the start from before recreation instead of timing from 0.
        assertTrue(log().matches("(?s).*sent: watched 1\\d{3} ms.*"));
    }

    @Test
    public void stageViewStartsWhenResumedAndFocusedAndPausesOnPause() throws Exception {
        handAd(false);
        controller = Robolectric.buildActivity(VungleAdvert.class).setup();
        VungleAdvert advert = controller.get();
        // Resumed but not focused, so the video is expected not to have started yet.
        assertNotEquals(ShadowVideoView.START, video(advert).getCurrentVideoState());
        controller.windowFocusChanged(true);
        assertEquals(ShadowVideoView.START, video(advert).getCurrentVideoState());
        controller.pause();
        // The y stub pauses the video and also adds a pause point to the report.
        assertEquals(ShadowVideoView.PAUSE, video(advert).getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video(advert).getCurrentVideoState());
        // The VunglePub stub logs these calls, so this checks the activity called them in
        // lifecycle order.
        assertTrue(log().contains("onResume\nonPause\nonResume"));
    }

    @Test
    public void clickThroughOpensGivenUrlElsePostRollTargetElseAdPage() {
        VungleAdvert advert = launch();
        a_2 ad = ay.a().e_3;
        // In the aj stub ay.a().a and e_3 are the same record, so these URLs are the ones the
        // activity reads.
        ad.c = "http://c";
        ad.d = "http://d";
        String[] given = {"http://given", null, ""};
        String[] opened = {"http://given", "http://d", "http://c"};
        for (int n = 0; n < 3; n++) {
            // d is removed only in the last pass: null falls back to d, and an empty string, with
            // d gone, falls back to c.
            ad.d = n < 2 ? "http://d" : null;
            VungleAdvert.access$2300(advert, given[n]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only its
            // own.
            assertEquals(opened[n], shadowOf(advert).getNextStartedActivity().getDataString());
        }
        // The fallback to c is also expected as a log line of its own.
        assertTrue(log().contains("\nhttp://c\n"));
    }

    @Test
    public void pointIsHandedBackAsCopyAndReset() {
        ay.d().a = "end";
        point(3000, 2000);
        // The report starts empty after reset, so index 0 is the point just added.
        j copy = ay.c().d.get(0);
        assertEquals("end 3000 2000", copy.a + " " + copy.b + " " + copy.c);
        // The shared point's mark is cleared after copying, while the copy keeps "end".
        assertNull(ay.d().a);
    }
}
