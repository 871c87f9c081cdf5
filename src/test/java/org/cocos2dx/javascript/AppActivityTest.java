/*
 * These tests check what the launcher's start sets up through ADManager.init, with the sign-in and
 * ad stubs standing in for the services. The first checks that start opens the splash activity,
 * shows the login dialog and sends the video preload result to the script. The others cover
 * logging in, sending the installed app list, and the exit dialog on back.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startOpensSplashAndLoginAndPreloadsVideo() {
        AppActivity app = Game.start();

        assertEquals(ADSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // This is the stub's login dialog, opened by the login that init starts.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(Game.script().contains("cc[\"SDKManager\"].onRewardVideoSuccess()"));
    }

    @Test
    public void loginRunsRealNameQueryAndTellsScript() {
        Game.start();

        // Confirming gives the stub an account, so its real-name query then succeeds with true and
        // 18, and the test expects these values to appear in the log line below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Game.idle(0);

        assertTrue(Game.log("VivoUnionSDK").contains("isRealName:true-age:18"));
        assertTrue(Game.script().contains("cc[\"SDKManager\"].onVivoLoginEnd()"));
    }

    @Test
    public void appListSendsInstalledPackagesEscaped() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.puzzle";
        // The package must be installed before start, because init reads the installed list only
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Game.start();

        ADManager.getAppList();
        String sent = Game.script().get(Game.script().size() - 1);
        assertTrue(sent, sent.startsWith("cc[\"SDKManager\"].setAppList(\""));
        assertTrue(sent, sent.contains("com.example.puzzle"));

        // Each quote, backslash and newline must reach the script escaped: a"b\c, newline, d
        // becomes a\"b\\c\nd inside the quoted argument.
        APPListManager.setAppList("a\"b\\c\nd");
        assertEquals("cc[\"SDKManager\"].setAppList(\"a\\\"b\\\\c\\nd\")",
                Game.script().get(Game.script().size() - 1));
    }

    @Test
    public void backOpensExitDialogAndCancelStays() {
        AppActivity app = Game.start();

        app.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // Cancel answers the stub's onExitCancel; the test expects the dialog to close and the app
        // to stay open.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Game.idle(0);
        assertFalse(exit.isShowing());
        assertFalse(app.isFinishing());
    }
}
