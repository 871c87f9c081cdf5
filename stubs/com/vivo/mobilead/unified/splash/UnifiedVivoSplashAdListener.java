/*
 * Stand-in for the ad service's splash ad listener.
 */
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {
    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdReady(View view);

    void onAdClick();

    void onAdTimeOver();

    void onAdSkip();
}
