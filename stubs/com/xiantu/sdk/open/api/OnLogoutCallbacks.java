// Stand-in for the channel SDK's logout callback: 1 when a session ended, -1 when none was signed in.
package com.xiantu.sdk.open.api;

public interface OnLogoutCallbacks {

    void onCallback(int code);
}
