/*
 * These tests drive the sum panel that ADManager.ShowZfcmJiSuan opens. They read the question,
 * work out its sum and tap the digit buttons the way a user would. The cases check that a right
 * answer removes the panel and tells the script ShowZfcmJiaZhang. They check that a wrong answer
 * shows the red X at full alpha and empties the entry, and that the X is hidden again after the
 * pause. They also cover the clear and new-question buttons and the close button under a Chinese
 * locale.
 */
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
    /**
     * The buttons are in order of their digit, so DIGITS[3] is the button for 3.
     */
    private static final int[] DIGITS = {R.id.zfcm_digit_0, R.id.zfcm_digit_1, R.id.zfcm_digit_2,
            R.id.zfcm_digit_3, R.id.zfcm_digit_4, R.id.zfcm_digit_5, R.id.zfcm_digit_6, R.id.zfcm_digit_7, R.id.zfcm_digit_8, R.id.zfcm_digit_9};
    private Activity activity;

    private void show() {
        activity = Game.start();
        // This is called on the main thread, so runOnUiThread shows the panel at once.
        ADManager.ShowZfcmJiSuan();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int sum() {
        // A question of "7+5=" loses its "=", splits on the escaped plus into 7 and 5, and gives
        // 12.
        String[] terms = text(R.id.zfcm_question).replace("=", "").split("\\+");
        return Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
    }

    private void type(int number) {
        // Each decimal digit is tapped in order, so 12 taps 1 and then 2; subtracting '0' turns
        // the digit character into its index.
        for (char digit : String.valueOf(number).toCharArray()) {
            activity.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    /** Waits out the 350 ms pause, whose Timer posts to the main looper. */
    private void pause() throws InterruptedException {
        // A Timer keeps real time on its own thread, which Game.idle cannot advance, so the test
        // sleeps for real and then runs what the Timer posted.
        Thread.sleep(1000);
        Game.idle(0);
    }

    @Test
    public void rightSumHidesAndTellsScript() throws InterruptedException {
        show();
        type(sum());
        pause();

        assertNull(activity.findViewById(R.id.zfcm_question));
        assertTrue(Game.script().contains("cc[\"SDKManager\"].ShowZfcmJiaZhang()"));
    }

    @Test
    public void wrongAnswersShowRedXThenAskAgain() throws InterruptedException {
        show();
        type(0);
        assertEquals(1.0f, activity.findViewById(R.id.zfcm_cha).getAlpha(), 0);
        // A digit typed while the X is showing is expected to leave the entry empty.
        type(1);
        assertEquals("", text(R.id.zfcm_answer));
        pause();
        assertEquals(0.0f, activity.findViewById(R.id.zfcm_cha).getAlpha(), 0);

        type(sum() + 1);
        assertEquals(1.0f, activity.findViewById(R.id.zfcm_cha).getAlpha(), 0);
        assertEquals("", text(R.id.zfcm_answer));
        pause();
        assertEquals(0.0f, activity.findViewById(R.id.zfcm_cha).getAlpha(), 0);

        type(4);
        activity.findViewById(R.id.zfcm_clear).performClick();
        assertEquals("", text(R.id.zfcm_answer));
        // After a new question the sum must be read again, so sum() is called after this tap.
        activity.findViewById(R.id.zfcm_new).performClick();
        type(sum());
        pause();
        assertNull(activity.findViewById(R.id.zfcm_question));
    }

    @Test
    public void closeInChineseTellsScript() {
        // The locale must be set before show, because init reads it into the panel's language only
        // at start.
        Locale.setDefault(Locale.CHINA);
        show();
        // The close control's parent holds the tappable part at index 0 and the label at index 1.
        ViewGroup close = (ViewGroup) activity.findViewById(R.id.zfcm_close).getParent();
        assertEquals("关闭", ((TextView) close.getChildAt(1)).getText().toString());

        close.getChildAt(0).performClick();

        assertNull(activity.findViewById(R.id.zfcm_question));
        // The last two lines the script heard must be exactly these, in this order.
        assertEquals(Arrays.asList("cc[\"SDKManager\"].SetZfcmJiSuan(false)", "cc[\"SDKManager\"].ChangeZfcmJiaZhang()"),
                Game.script().subList(Game.script().size() - 2, Game.script().size()));
    }
}
