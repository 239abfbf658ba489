/*
 * Hook the interstitial code calls after its ad closes, fails to show or was never loaded.
 */
package com.module.max_configs.call_back;

public interface callBack {
    void onChangeScreen();
}
