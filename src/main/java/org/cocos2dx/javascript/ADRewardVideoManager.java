/*
 * Loads and shows rewarded video ads through the ad SDK, and reports each stage to the JavaScript
 * side by calling methods on cc["SDKManager"] on the GL thread. loadRewardVideo builds a new ad
 * whose listener updates the shared isReady and isEnd flags. showRewardVideo plays the ad only
 * when isReady is set; otherwise it shows a toast and starts another load. Every close and every
 * failure starts a new load, so one ad is kept queued. setActivity must run first, because the ad
 * and the toast both use the static _activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADRewardVideoManager{
    /**
     * This field is static but is assigned through the instance method setActivity, so all
     * instances share the last activity that was set.
     */
    private static Activity _activity;
    private UnifiedVivoRewardVideoAd _rewardVideo = null;
    private String TAG = "reward_ads";

    /**
     * Set when the listener reports a loaded ad and cleared on close; showRewardVideo reads it to
     * choose between playing and reloading.
     */
    private boolean isReady = false;
    public static void onRewardVideoClose(){
        // Engine calls must run on the GL thread, so the JavaScript call is queued there instead
        // of being evaluated on the calling thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].onRewardVideoClose()";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }
    public static void onRewardVideoCloseComplete(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].onRewardVideoCloseComplete()";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });

    }
    /**
     * Sent from onAdReady, so it tells the script that an ad has loaded, not that a reward was
     * earned.
     */
    public static void onRewardVideoSuccess(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].onRewardVideoSuccess()";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }
    public void loadRewardVideo(){
        final UnifiedVivoRewardVideoAd[] ad = new UnifiedVivoRewardVideoAd[1];
        UnifiedVivoRewardVideoAdListener listener = new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG , "onRewardedVideoAdFailed :" + vivoAdError.getCode() + "--" + vivoAdError.getMsg());
                // retry loading after 8 seconds
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run () {
                        timer.cancel();
                        loadRewardVideo();
                    }
                }, 8 * 1000);
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onRewardedVideoAdClosed");
                isReady = false;
                //\u5f53\u70b9\u51fb\u5173\u95edicon\u6216\u8005\u70b9\u51fb\u9884\u7ea6\u6216\u8005\u8df3\u8f6c\u7684\u8bdd\uff0c\u4f1a\u89e6\u53d1\u8be5\u56de\u8c03
                if(isEnd){
                    onRewardVideoCloseComplete();
                }else{
                    onRewardVideoClose();
                }
                isEnd = false;
                // Reloading right away lets the next showRewardVideo find isReady true again.
                loadRewardVideo();
            }

            @Override
            public void onAdClick() {
                //\u5f53\u70b9\u51fb\u6216\u8005\u70b9\u51fb\u9884\u7ea6\u6216\u8005\u8df3\u8f6c\u7684\u8bdd\uff0c\u4f1a\u89e6\u53d1\u8be5\u56de\u8c03
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
                _rewardVideo = ad[0];
                isReady = true;
                onRewardVideoSuccess();
            }

            @Override
            public void onAdShow() {
                //\u5f53\u89c6\u9891\u6210\u529f\u5f00\u59cb\u64ad\u653e\u7684\u65f6\u5019\u4f1a\u89e6\u53d1\u8be5\u56de\u8c03
            }

            @Override
            public void onRewardVerify() {
                //\u6d41\u7a0b\u5b8c\u6210\u4f1a\u89e6\u53d1\u8be5\u56de\u8c03
                isEnd = true;
            }
        };

        AdParams.Builder builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POS_ID");

        // Each load builds a new ad object, which replaces _rewardVideo only when its listener
        // reports ready, so a show never reaches an ad that is still loading.
        ad[0] = new UnifiedVivoRewardVideoAd(_activity, builder.build(), listener);
        ad[0].loadAd();
    }


    /**
     * \u6fc0\u52b1\u89c6\u9891\u6d41\u7a0b\u5b8c\u6210
     */
    public boolean isEnd = false;
    public void setActivity(Activity activity)
    {
        this._activity = activity;
    }
    public void showRewardVideo(){
        // Both checks are needed: _rewardVideo is null until a load is ready, and isReady can be
        // false while an old ad object is still held.
        if (isReady && _rewardVideo != null) {
            Log.i(TAG,"isAdReady = true" );
            _rewardVideo.showAd(_activity);
        } else {
            Log.i(TAG,"\u5e7f\u544a\u672a\u51c6\u5907\u597d\u6216\u7f51\u7edc\u5f02\u5e38" );
            showToast("\u5e7f\u544a\u8fd8\u672a\u51c6\u5907\u597d\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u7a0d\u540e\u518d\u8bd5");
            // A failed show also starts a load, so a later tap can succeed.
            loadRewardVideo();
        }
    }
    public void showToast(final String message) {
        // With no activity set, the toast is skipped. Otherwise it is posted to the UI thread,
        // since callers such as the load path may run on another thread.
        if(_activity != null){
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(_activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
