/*
 * Sends the stored package name string to the JavaScript side through cc["SDKManager"].setAppList
 * on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class APPListManager {
    private static Activity _activity;
    public static String app_package_name = "";
    public static void setAppList(final String appList){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // escape the value so it stays inside the JS string literal
                String escaped = appList == null ? null : appList
                        .replace("\\", "\\\\")
                        .replace("\"", "\\\"")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r");
                // Backslashes are escaped first, so the later replacements are not doubled; for
                // example, a"b becomes a\"b. A null value is formatted by %s as the text null.
                String callback = String.format("cc[\"SDKManager\"].setAppList(\"%s\")", escaped);
                Cocos2dxJavascriptJavaBridge.evalString(callback);
            }
        });

    }

    public void getAppList(){
        Log.i("AppList" , "AppList app_package_name = " + app_package_name);
        // Sends whatever app_package_name holds at call time, which is the empty string unless
        // other code has set it.
        setAppList(app_package_name);
    }
    public void setActivity(Activity activity)
    {
        this._activity = activity;
    }
}
