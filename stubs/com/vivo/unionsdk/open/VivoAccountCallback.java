/*
 * Stand-in for the sign-in service's account callback.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String authcode, String openId, String its);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int status);
}
