/*
 * Stand-in for the ad service's rewarded video listener.
 */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdFailed(VivoAdError error);

    void onAdClose();

    void onAdClick();

    void onAdReady();

    void onAdShow();

    void onRewardVerify();
}
