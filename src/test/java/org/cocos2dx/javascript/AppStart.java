package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program under Robolectric with its log on the console: `mvn -q test -Dtest=AppStart`.
 * The launcher starts the splash ad, which times out after 5 s; the login dialog stays up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        AppActivity app = Game.start();
        Robolectric.buildActivity(ADSplashActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Game.idle(5000);
    }
}
