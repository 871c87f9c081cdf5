/*
 * Stand-in for the ad service's splash ad. A load fails when the device has no active network;
 * else it hands onAdReady a view with a word on it, reports it shown once it is on screen, skips
 * on a tap and times out 5 s after it was shown.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This stub ignores params, so the position id set on the builder has no effect; the vivo ad
     * SDK uses it to pick the ad it fetches.
     */
    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener,
                               AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VivoAdError error = VivoAdError.ofNetwork(activity);
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                final Runnable timeOver = new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                };
                TextView view = new TextView(activity);
                view.setText("Splash ad (tap to skip)");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(30, 60, 120));
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        listener.onAdShow();
                        handler.postDelayed(timeOver, 5 * 1000);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        handler.removeCallbacks(timeOver);
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.removeCallbacks(timeOver);
                        listener.onAdSkip();
                    }
                });
                listener.onAdReady(view);
            }
        });
    }
}
