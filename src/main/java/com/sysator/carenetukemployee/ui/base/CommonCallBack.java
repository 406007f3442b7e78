/*
 * Two-outcome callback with no payload: success or failure.
 */
package com.sysator.carenetukemployee.ui.base;

/**
 * <h1>CommonCallBack</h1>
 */
public interface CommonCallBack {
    void onSuccess();

    void onFail();
}
