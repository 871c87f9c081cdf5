/*
 * Stand-in for the Cocos2d-x script bridge: there is no script engine here, so evalString logs the
 * line that the script would run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
