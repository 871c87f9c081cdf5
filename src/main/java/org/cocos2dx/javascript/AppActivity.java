/*
 * The launcher. onCreate starts the managers through ADManager.init and then the splash ad; the
 * back key opens the exit dialog of the login manager.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ADManager.init(this);
        startActivity(new Intent(this, ADSplashActivity.class));
    }

    @Override
    public void onBackPressed() {
        ADManager._login.onBackPressed();
    }
}
