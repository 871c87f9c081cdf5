/*
 * The short resource names that ZfcmJiSuanView uses, each pointing at the R field that aapt
 * generates: c_2 holds the layouts and b_2 the view ids.
 */
package org.cocos2dx.javascript;

// b_2 has a field named R, which hides the class R inside it, so its ids are imported by name.
import static org.cocos2dx.javascript.R.id.*;

public final class g {
    public static final class c_2 {
        public static final int c = R.layout.zfcm_bg;
        public static final int f = R.layout.zfcm_panel_cn;
        public static final int g = R.layout.zfcm_panel_en;
    }

    public static final class b_2 {
        public static final int Q = zfcm_question;
        public static final int R = zfcm_answer;
        public static final int q = zfcm_cha;
        public static final int b = zfcm_close;
        public static final int c = zfcm_digit_0;
        public static final int d = zfcm_digit_1;
        public static final int g = zfcm_digit_2;
        public static final int h = zfcm_digit_3;
        public static final int i = zfcm_digit_4;
        public static final int j = zfcm_digit_5;
        public static final int k = zfcm_digit_6;
        public static final int l = zfcm_digit_7;
        public static final int m = zfcm_digit_8;
        public static final int n = zfcm_digit_9;
        public static final int e = zfcm_new;
        public static final int f = zfcm_clear;
    }
}
