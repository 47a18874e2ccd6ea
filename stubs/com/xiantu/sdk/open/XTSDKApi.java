// Stand-in for the channel SDK, a sign-in and billing service: it signs in a local player, logs roles and
// orders, takes no payment and shows a real exit dialog.
package com.xiantu.sdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnExitGameCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.Option;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

import java.util.UUID;

public class XTSDKApi {

    public static final String TAG = "XTSDKApi";

    private static final XTSDKApi INSTANCE = new XTSDKApi();

    private Activity activity;
    private Option option;
    private boolean registered;
    private boolean afterSwitchAccountAutoLogin;
    private OnLogoutCallbacks logoutCallbacks;
    private OnExitGameCallbacks exitGameCallbacks;
    private AuthResult player;
    // Unpaid: this stand-in takes no payment.
    private int rechargeResult = -1;

    public static XTSDKApi with() {
        return INSTANCE;
    }

    public void register(Activity activity, Option option, OnInitCallbacks callbacks) {
        this.activity = activity;
        this.option = option;
        registered = !TextUtils.isEmpty(option.getGameId()) && !TextUtils.isEmpty(option.getAccessKey());
        Log.i(TAG, "register registered=" + registered);
        if (registered) {
            callbacks.onInitSuccess();
        } else {
            callbacks.onInitFailure("game id and access key required");
        }
    }

    public void setAfterSwitchAccountAutoLogin(boolean afterSwitchAccountAutoLogin) {
        this.afterSwitchAccountAutoLogin = afterSwitchAccountAutoLogin;
    }

    public void setOnLogoutCallbacks(OnLogoutCallbacks logoutCallbacks) {
        this.logoutCallbacks = logoutCallbacks;
    }

    public void setOnExitGameCallbacks(OnExitGameCallbacks exitGameCallbacks) {
        this.exitGameCallbacks = exitGameCallbacks;
    }

    public void login(OnAuthCallbacks callbacks) {
        if (!registered) {
            callbacks.onAuthFailure("not registered");
            return;
        }
        player = new AuthResult(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        Log.i(TAG, "login uid=" + player.getUid() + " token=" + player.getToken());
        callbacks.onAuthSuccess(player);
    }

    public void logout() {
        int code = player != null ? 1 : -1;
        player = null;
        Log.i(TAG, "logout code=" + code);
        logoutCallbacks.onCallback(code);
    }

    public void setUserPlayerCharacters(RoleBody role, OnUserPlayerCharactersCallbacks callbacks) {
        Log.i(TAG, "role " + role);
        callbacks.onSuccess();
    }

    public void recharge(OrderBody order, OnRechargeResultCallbacks callbacks) {
        Log.i(TAG, "order " + order + " result=" + rechargeResult);
        callbacks.onResult(rechargeResult);
    }

    public void showExitGameAlertDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGameCallbacks.onCallback();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
