// Stand-in for the aggregator host's listener container: it logs the results that the plug-in passes on.
package com.shjuhe.sdk.wrapper;

import android.util.Log;

import org.json.JSONObject;

public class ChannelListenerContainer {

    public static final String TAG = "ChannelListenerContainer";

    private static final ChannelListenerContainer INSTANCE = new ChannelListenerContainer();

    public static ChannelListenerContainer getInstance() {
        return INSTANCE;
    }

    public void onResult(int code, String message, JSONObject data) {
        Log.i(TAG, "onResult code=" + code + " message=" + message + " data=" + data);
    }
}
