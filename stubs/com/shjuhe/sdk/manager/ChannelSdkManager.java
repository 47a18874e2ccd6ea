// Stand-in for the aggregator host's channel manager: it logs what the plug-in tells it of login and pay.
package com.shjuhe.sdk.manager;

import android.util.Log;

import org.json.JSONObject;

public class ChannelSdkManager {

    public static final String TAG = "ChannelSdkManager";

    private static final ChannelSdkManager INSTANCE = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return INSTANCE;
    }

    public void onChannelLogined(int code, String message, JSONObject data) {
        Log.i(TAG, "onChannelLogined code=" + code + " message=" + message + " data=" + data);
    }

    public void onChannelPay(int code, String message, JSONObject data) {
        Log.i(TAG, "onChannelPay code=" + code + " message=" + message + " data=" + data);
    }
}
