// Stand-in for the aggregator host's plug-in interface: the methods that a channel plug-in implements.
package com.shjuhe.sdk.plugin;

import android.content.Context;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginProtocol {

    void initApplication(Context context);
    void splashAction(Context context);
    void initActivity(Context context);
    void login(Context context);
    void login(Context context, int i);
    void logout();
    boolean isLogined();
    void accountSwitch(Context context);
    void uploadRole(Map info);
    void onDestory(Context context);
    void onExit(ExitListener exitListener);
    HashMap<String, Object> getLoginExt();
    HashMap<String, Object> getPayExt();
    JSONObject getPayData();
    JSONObject getLoginData();
    void pay(JSONObject info) throws JSONException;
    void passPayInfo(Map info);
    HashMap<String, Object> geyPayResult();
    HashMap<String, Object> getLoginResult();
    void verifyRealName(RealNameCallBack callBack);
    void ownLogined(JSONObject jsonObject);
    void loginDataCallback(JSONObject jsonObject);
}
