// Stand-in for the channel SDK's answer to a role report.
package com.xiantu.sdk.open.api;

public interface OnUserPlayerCharactersCallbacks {

    void onSuccess();

    void onFailure(String errorMessage);
}
