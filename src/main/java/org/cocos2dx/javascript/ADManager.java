/*
 * The script's entry to the Java side. init creates the start's wiring: it hands each manager the
 * activity, sets the language of the parental check and the app list's value, starts login and
 * preloads a rewarded video. The static methods are what the script calls through reflection;
 * those that touch views run on the UI thread. ShowZfcmJiaZhang, SetZfcmJiSuan and
 * ChangeZfcmJiaZhang tell the script back through cc["SDKManager"] on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADManager {
    private static Activity _activity;
    public static ZfcmJiaZhangManager _zfcmjiazhang = new ZfcmJiaZhangManager();
    public static ADRewardVideoManager _rewardVideo = new ADRewardVideoManager();
    public static APPListManager _appList = new APPListManager();
    public static ViVoLoginManager _login = new ViVoLoginManager();
    public static ZfcmJiSuanView _zfcmjisuan = new ZfcmJiSuanView();

    public static void init(Activity activity){
        _activity = activity;
        _rewardVideo.setActivity(activity);
        _appList.setActivity(activity);
        _login.setActivity(activity);
        _zfcmjisuan.setActivity(activity);
        _zfcmjiazhang.language = Locale.getDefault().getLanguage().equals("zh") ? "cn" : "en";

        List<String> names = new ArrayList<String>();
        for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        APPListManager.app_package_name = String.join(",", names);

        _login.onVivoLogin();
        _rewardVideo.loadRewardVideo();
    }
    public static void showRewardVideo(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _rewardVideo.showRewardVideo();
            }
        });
    }
    public static void getAppList(){
        _appList.getAppList();
    }
    public static void ShowZfcmJiSuan(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmjisuan.show();
            }
        });
    }
    public static void ShowZfcmJiaZhang(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].ShowZfcmJiaZhang()";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }
    public static void SetZfcmJiSuan(final boolean isShow){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].SetZfcmJiSuan(" + isShow + ")";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }
    public static void ChangeZfcmJiaZhang(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc[\"SDKManager\"].ChangeZfcmJiaZhang()";
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }
}
