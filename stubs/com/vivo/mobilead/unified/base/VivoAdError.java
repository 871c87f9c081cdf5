/*
 * Stand-in for the ad service's error: a code and a message. The stand-in ads fail a load with
 * one when the device has no active network.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VivoAdError {
    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The error of a load made now: null while a network is up. */
    public static VivoAdError ofNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? null : new VivoAdError(-1, "no network");
    }
}
