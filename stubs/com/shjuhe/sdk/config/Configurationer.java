// Stand-in for the aggregator host's configuration: the channel's settings that the host holds, as JSON.
package com.shjuhe.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {

    private static Configurationer channelConf = new Configurationer(new JSONObject());

    private final JSONObject settings;

    private Configurationer(JSONObject settings) {
        this.settings = settings;
    }

    public static void loadChannelConf(String json) throws JSONException {
        channelConf = new Configurationer(new JSONObject(json));
    }

    public static Configurationer getChannelConf() {
        return channelConf;
    }

    public String getAppid() {
        return settings.optString("appid");
    }

    public Object getValue(String key) throws JSONException {
        return settings.get(key);
    }
}
