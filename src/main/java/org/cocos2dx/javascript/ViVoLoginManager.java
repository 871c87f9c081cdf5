/*
 * Wraps the union SDK's login, real-name query and exit dialog. All of them use the static
 * activity given by setActivity, which must be called first. onVivoLogin registers the account
 * callback before it starts login, so the result can be received. A successful login then runs the
 * real-name query. Cancelling login or confirming exit ends the process with System.exit(0).
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ViVoLoginManager {
    private static Activity _activity;
    public static void onVivoLoginEnd(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].onVivoLoginEnd()";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }
    public void getRealMsg(){
        Log.i("VivoUnionSDK", "getRealMsg");
        // The real-name result is only logged; nothing is passed back to the caller.
        VivoUnionSDK.getRealNameInfo(_activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoFailed() {
                // 未实名制
                Log.i("VivoUnionSDK", "未实名制");
            }
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Log.i("VivoUnionSDK", "isRealName:"+isRealName+"-age:"+age);
            }
        });
    }
    public void onBackPressed() {
        // The exit dialog is shown from the UI thread, and cancelling it leaves the app running.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.exit(_activity, new VivoExitCallback() {
                    @Override
                    public void onExitCancel() {
                    }

                    @Override
                    public void onExitConfirm() {
                        System.exit(0);
                    }
                });
            }
        });
    }
    public void onVivoLogin(){
        Log.i("VivoUnionSDK", "onVivoLogin");
        // Privacy consent is reported before the callback is registered and login starts.
        VivoUnionSDK.onPrivacyAgreed(_activity);
        VivoUnionSDK.registerAccountCallback(_activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(final String authcode, final String openId, final String its) {
                getRealMsg();
                ViVoLoginManager.onVivoLoginEnd();
            }
            @Override
            public void onVivoAccountLoginCancel() {
                // Closing the login without signing in quits the whole app.
                System.exit(0);
            }
            @Override
            public void onVivoAccountLogout(int status) {

            }
        });
        VivoUnionSDK.login(_activity);
    }

    public void setActivity(Activity activity)
    {
        this._activity = activity;
    }
}
