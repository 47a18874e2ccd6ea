// Stand-in for the channel SDK's answer to recharge: 1 when paid.
package com.xiantu.sdk.open.api;

public interface OnRechargeResultCallbacks {

    void onResult(int code);
}
