/*
 * These tests drive the rewarded video through ADManager.showRewardVideo, the same entry the
 * script uses. They run against the stub ad, which fails a load when there is no network, credits
 * the reward 15 s after the video is shown and closes it on a tap. Game supplies the start, the
 * looper clock and the lines sent to the script. The three cases check that only a fully watched
 * video is rewarded, that a show made while a load is pending still works, and the toast and
 * reload when no video is ready.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ADRewardVideoManagerTest {
    /** Shows the video through the script's entry point and returns its view. */
    private static View show(Activity activity) {
        // The test runs on the main thread, where runOnUiThread runs the task at once, so the
        // video view exists as soon as this returns.
        ADManager.showRewardVideo();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The stub adds the video with addContentView, so it is the content frame's last child.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Failed loads so far; a retry left over from an earlier test may add one. */
    private static long failedLoads() {
        return Game.log("reward_ads").stream().filter(line -> line.startsWith("onRewardedVideoAdFailed")).count();
    }

    /** What the script heard of closed videos so far. */
    private static List<String> closes() {
        return Game.script().stream().filter(line -> line.contains("Close")).collect(Collectors.toList());
    }

    @Test
    public void onlyVideoWatchedToTheEndIsRewarded() {
        Activity activity = Game.start();
        View video = show(activity);
        // Advancing 15 s fires the stub's reward callback before the tap; the second video below
        // is tapped at once, so its callback is removed before it fires.
        Game.idle(15000);
        video.performClick();
        Game.idle(0);
        show(activity).performClick();
        Game.idle(0);

        assertEquals(Arrays.asList("cc[\"SDKManager\"].onRewardVideoCloseComplete()",
                "cc[\"SDKManager\"].onRewardVideoClose()"), closes());
    }

    @Test
    public void showWhileLoadPendingPlaysTheVideoThatLoaded() {
        Activity activity = Game.start();
        show(activity).performClick();
        // The stub checks the network when loadAd is called, not when the load reports back, so a
        // load started before this line still reports ready.
        Game.offline();
        ADManager.showRewardVideo();
        Game.idle(0);
        // The count is taken after the pending show; exactly one more close after the tap below
        // means that tap closed a video.
        int closes = closes().size();

        show(activity).performClick();

        assertEquals(closes + 1, closes().size());
    }

    @Test
    public void videoNotReadyGivesToastAndLoadsAgain() {
        Activity activity = Game.start();
        // Game.start's preload checked the network while still online, so this first show plays;
        // the test expects a later load, made offline, to fail.
        Game.offline();
        show(activity).performClick();
        Game.idle(0);
        long failed = failedLoads();
        assertTrue(failed > 0);

        ADManager.showRewardVideo();
        Game.idle(0);

        assertEquals("\u5e7f\u544a\u8fd8\u672a\u51c6\u5907\u597d\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u7a0d\u540e\u518d\u8bd5",
                ShadowToast.getTextOfLatestToast());
        assertTrue(failedLoads() > failed);
    }
}
