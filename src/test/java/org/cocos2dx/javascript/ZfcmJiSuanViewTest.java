package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZfcmJiSuanViewTest {
    private static final int[] DIGITS = {g.b_2.c, g.b_2.d, g.b_2.g, g.b_2.h, g.b_2.i,
            g.b_2.j, g.b_2.k, g.b_2.l, g.b_2.m, g.b_2.n};
    private Activity activity;

    private void show() {
        activity = Game.start();
        ADManager.ShowZfcmJiSuan();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int sum() {
        String[] terms = text(g.b_2.Q).replace("=", "").split("\\+");
        return Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
    }

    private void type(int number) {
        for (char digit : String.valueOf(number).toCharArray()) {
            activity.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    /** Waits out the 350 ms pause, whose Timer posts to the main looper. */
    private void pause() throws InterruptedException {
        Thread.sleep(1000);
        Game.idle(0);
    }

    @Test
    public void rightSumHidesAndTellsScript() throws InterruptedException {
        show();
        type(sum());
        pause();

        assertNull(activity.findViewById(g.b_2.Q));
        assertTrue(Game.script().contains("cc[\"SDKManager\"].ShowZfcmJiaZhang()"));
    }

    @Test
    public void wrongAnswersShowRedXThenAskAgain() throws InterruptedException {
        show();
        type(0);
        assertEquals(1.0f, activity.findViewById(g.b_2.q).getAlpha(), 0);
        type(1);
        assertEquals("", text(g.b_2.R));
        pause();
        assertEquals(0.0f, activity.findViewById(g.b_2.q).getAlpha(), 0);

        type(sum() + 1);
        assertEquals(1.0f, activity.findViewById(g.b_2.q).getAlpha(), 0);
        assertEquals("", text(g.b_2.R));
        pause();
        assertEquals(0.0f, activity.findViewById(g.b_2.q).getAlpha(), 0);

        type(4);
        activity.findViewById(g.b_2.f).performClick();
        assertEquals("", text(g.b_2.R));
        activity.findViewById(g.b_2.e).performClick();
        type(sum());
        pause();
        assertNull(activity.findViewById(g.b_2.Q));
    }

    @Test
    public void closeInChineseTellsScript() {
        Locale.setDefault(Locale.CHINA);
        show();
        ViewGroup close = (ViewGroup) activity.findViewById(g.b_2.b).getParent();
        assertEquals("关闭", ((TextView) close.getChildAt(1)).getText().toString());

        close.getChildAt(0).performClick();

        assertNull(activity.findViewById(g.b_2.Q));
        assertEquals(Arrays.asList("cc[\"SDKManager\"].SetZfcmJiSuan(false)", "cc[\"SDKManager\"].ChangeZfcmJiaZhang()"),
                Game.script().subList(Game.script().size() - 2, Game.script().size()));
    }
}
