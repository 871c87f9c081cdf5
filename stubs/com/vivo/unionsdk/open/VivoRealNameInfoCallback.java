/*
 * Stand-in for the sign-in service's real-name query callback.
 */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoFailed();

    void onGetRealNameInfoSucc(boolean isRealName, int age);
}
