/*
 * These tests start the splash activity from the intent the launcher sent and run it against the
 * stub splash ad. That ad times out 5 s after it is attached and skips on a tap. The cases check
 * that the ad covers the window and a tap closes it and tells the script, that a timeout during a
 * pause closes only on resume, that back is ignored, and that having no network closes at once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ADSplashActivityTest {
    private static ActivityController<ADSplashActivity> splash() {
        AppActivity app = Game.start();
        // Using the launcher's intent starts the splash exactly as AppActivity asked for it.
        return Robolectric.buildActivity(ADSplashActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void adCoversWindowAndSkipCloses() {
        ADSplashActivity activity = splash().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.adView, content.getChildAt(content.getChildCount() - 1));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.adView.getLayoutParams().height);

        activity.adView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals("cc[\"SDKManager\"].onSplashClose()", Game.script().get(Game.script().size() - 1));
    }

    @Test
    public void timeOverWhilePausedClosesOnResume() {
        ActivityController<ADSplashActivity> controller = splash();
        controller.pause();
        // Five seconds fire the stub's time-over callback while paused; the test expects the close
        // to wait for the resume.
        Game.idle(5000);
        assertFalse(controller.get().isFinishing());

        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backIsSwallowed() {
        ADSplashActivity activity = splash().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noNetworkCloses() {
        // Going offline before the splash is built makes the stub's load report onAdFailed.
        Game.offline();
        assertTrue(splash().get().isFinishing());
    }
}
