// Stand-in for the channel SDK's exit callback: called when the player confirms the exit dialog.
package com.xiantu.sdk.open.api;

public interface OnExitGameCallbacks {

    void onCallback();
}
