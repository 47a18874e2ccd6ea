// Stand-in for the channel SDK's answer to login.
package com.xiantu.sdk.open.api;

import com.xiantu.sdk.open.data.AuthResult;

public interface OnAuthCallbacks {

    void onAuthSuccess(AuthResult authResult);

    void onAuthFailure(String code);

    void onDeclinePrivacyAgreement();
}
