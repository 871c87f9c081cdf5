/*
 * Stand-in for the sign-in service's exit dialog callback.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
