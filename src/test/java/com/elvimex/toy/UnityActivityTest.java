/*
 * Drives UnityActivity under Robolectric against the ad, statistics and Unity stubs, and checks it
 * through what those stubs log, the dialogs it shows and the activities it starts. JUnit makes a
 * new instance for each test, so the field initialisers create, start and resume a fresh activity
 * before each test body runs. Delayed main-looper work, such as the interstitial's load, runs only
 * when idle moves the clock forward, as the show test before and after LOAD_MS relies on. Log
 * checks are substring matches on ShadowLog, and dialog checks go through answer, which clicks a
 * button and then lets the dismissal run.
 */
package com.elvimex.toy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.adsmogo.interstitial.AdsMogoInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {
    /**
     * setup() runs create, start, postCreate, resume and visible, so the launch checks in the
     * first test read what these calls already logged.
     */
    private final ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class).setup();
    private final UnityActivity activity = controller.get();

    private static void idle(long ms) {
        // Moves the main looper's clock ms forward and runs every task due by then; idle(0) runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean logged(String tag, String text) {
        // Matches against the text of the whole list, so a match can span items, and "session #1"
        // would also match "session #12".
        return ShadowLog.getLogsForTag(tag).toString().contains(text);
    }

    /** Checks the dialog on screen, clicks its button which, and checks that it closed. */
    private static void answer(String title, String message, int which) {
        // Gives null when no alert dialog was shown, and the next line then fails inside shadowOf
        // rather than at an assertion.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(which).performClick();
        // The button click posts the dismissal to the main looper; this runs it so that isShowing
        // below sees the closed dialog.
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void launchLogsLanguageStartsSessionAndLoadsInterstitial() {
        assertTrue(logged("DomobSDKDemo", "lan=en"));
        assertTrue(logged("StatService", "session #1"));
        // The stub posts readiness LOAD_MS (5000 ms) after it starts loading, and placeholder is
        // the ad name it reports.
        idle(AdsMogoInterstitial.LOAD_MS);
        assertTrue(logged("AdsMoGo", "onInterstitialReadyed=====:placeholder"));
    }

    @Test
    public void showFullAdShowsInterstitialOnlyWhenReady() {
        activity.showFullAd();
        // Before LOAD_MS the stub reports not ready, so in this fresh test no dialog has been
        // shown at all.
        assertNull(ShadowAlertDialog.getLatestDialog());
        idle(AdsMogoInterstitial.LOAD_MS);
        activity.showFullAd();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adShownRecordsOneEventPerCall() {
        activity.AdShown();
        activity.AdShown();
        // The stub keeps one count per event key in preferences, so two calls log #2.
        assertTrue(logged("StatService", "event showad (广告展示) #2"));
    }

    @Test
    public void rateOkSetsResultAndOpensStoreNopeOnlyDismisses() {
        activity.Rate();
        answer("Like this game?", "Please rate it~", DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.Rate();
        answer("Like this game?", "Please rate it~", DialogInterface.BUTTON_POSITIVE);
        assertEquals(UnityActivity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goRateOpensStorePageInPlayStore() {
        activity.GoRate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elvimex.toy", intent.getDataString());
        assertEquals("com.android.vending.AssetBrowserActivity", intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // Makes startActivity throw when no installed activity matches the intent, so the second
        // GoRate is expected to fall back to the store warning dialog.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app
        activity.GoRate();
        answer("Connect Store Failed", "Check your network or account", DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void showStoreWarnClosesOnOk() {
        activity.ShowStoreWarn();
        answer("Connect Store Failed", "Check your network or account", DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void showVideoWarnClosesOnOk() {
        activity.ShowVideoWarn();
        answer("No video available now", "Try again later", DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void backTellsMainMenuThenFinishes() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The Unity stub logs object.method(arg), so an empty arg appears as MainMenu.OnBack().
        assertTrue(logged("Unity", "MainMenu.OnBack()"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newSessionOnlyAfterPauseLongerThanTimeout() {
        controller.pause();
        // The stub starts a session only when more than timeout*1000 ms passed since the pause:
        // 100000 ms is not more, 100001 is, which fits only if the activity sets the timeout to
        // 100 seconds.
        idle(100_000);
        controller.resume();
        assertFalse(logged("StatService", "session #2"));
        controller.pause();
        idle(100_001);
        controller.resume();
        assertTrue(logged("StatService", "session #2"));
    }
}
