/*
 * Shows a full-screen splash ad at start and finishes itself once the ad fails, is skipped or
 * times out. onCreate calls initSplash, and the listener adds the ad view over the activity when
 * the ad is ready. canJump is shared by jumpToMainActivity, onPause and onResume, so the activity
 * finishes only while it is in the foreground.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADSplashActivity extends Activity {

    private UnifiedVivoSplashAd vivoSplashAd;
    public boolean canJump = false;

    private String TAG = "splash_ads";
    //广告view
    public View adView = null;

    private void initSplash() {
        //参数说明，posID广告位id, 如果使用全屏广告则需要为全屏广告位id
        AdParams.Builder builder = new AdParams.Builder("YOUR_SPLASH_POS_ID");

        // Waits up to 3000 ms for an ad before the load is reported as failed.
        builder.setFetchTimeout(3000);

        //根据屏幕宽高选择开屏广告方向
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // Only a screen wider than it is tall counts as landscape, so a square screen gets
        // portrait.
        if (point.x > point.y) {
            builder.setSplashOrientation(2); // landscape
        } else {
            builder.setSplashOrientation(1); // portrait
        }
        UnifiedVivoSplashAdListener listener = new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdFailed(VivoAdError error) {
                //加载开屏广告失败
                Log.d(TAG,"onNoAD:"+ error.getMsg());
                jumpToMainActivity();
            }

            @Override
            public void onAdShow() {
                //开屏广告成功展示
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdReady(View view) {
                //得到广告view
                adView = view;
                showAd();
                Log.d(TAG, "onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdTimeOver() {
                //广告倒计时结束回调
                Log.d(TAG, "onAdTimeOver");
                jumpToMainActivity();
            }

            @Override
            public void onAdSkip() {
                //广告跳过回调
                Log.d(TAG, "onAdSkip");
                jumpToMainActivity();
            }
        };
        vivoSplashAd = new UnifiedVivoSplashAd(this, listener, builder.build());
        vivoSplashAd.loadAd();
    }
    public static void onSplashClose(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].onSplashClose()";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }
    /**
     * This is a two-step gate: a call that finds canJump false only sets it, and a call that finds
     * it true finishes. Trace: the ad opens another page, onPause clears canJump, and the ad then
     * times out, so this call only sets canJump to true. Back in onResume the flag is true, so
     * this runs again and finishes.
     */
    public void jumpToMainActivity() {
        if (canJump) {
            onSplashClose();
            this.finish();
        } else {
            canJump = true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSplash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vivoSplashAd != null) {
            vivoSplashAd = null;
        }
    }

    //开屏页禁止返回键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the splash cannot be left before the ad ends.
        if ((keyCode == KeyEvent.KEYCODE_BACK)|| keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes here if an ad event set canJump while the activity was paused. Otherwise it
        // sets canJump, so the next ad event finishes at once.
        if (canJump) {
            jumpToMainActivity();
        }
        canJump = true;
    }

    public void showAd(){
        // The ad view covers the whole window on top of the existing content.
        addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
