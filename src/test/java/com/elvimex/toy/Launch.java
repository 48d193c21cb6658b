/*
 * Passes unless launching throws, since nothing is asserted; the log stream is set before the
 * build so lines logged during create and resume also print.
 */
package com.elvimex.toy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app in its host, as Android launches it, and prints what it logs. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(UnityActivity.class).setup();
    }
}
