/*
 * Stand-in for the ad service's rewarded video. A load reports ready on the main thread, or fails
 * when it starts with no active network. showAd does nothing until the load is ready; then it
 * covers the window with a view that has a word on it, verifies the reward after 15 s on screen,
 * and closes on a tap.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded = false;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params,
                                    UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        final VivoAdError error = VivoAdError.ofNetwork(activity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onAdFailed(error);
                } else {
                    loaded = true;
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd(Activity activity) {
        if (!loaded) return;
        final TextView view = new TextView(activity);
        view.setText("Rewarded video (tap to close)");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 90, 40));
        final Runnable verify = new Runnable() {
            @Override
            public void run() {
                listener.onRewardVerify();
            }
        };
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(verify);
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onAdClose();
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        handler.postDelayed(verify, 15 * 1000);
    }
}
