/*
 * Adapts the XTSDKApi channel SDK to the host's PluginProtocol. initActivity registers the SDK
 * with options built from the channel config and installs the logout and exit callbacks; login,
 * pay, uploadRole, logout and onExit then pass host requests on to XTSDKApi. Login and pay results
 * return through ChannelSdkManager, with 1 for success and 2 for failure, and logout events return
 * through ChannelListenerContainer. The callbacks share state: isInit is set by the init callback
 * and checked by login, uid and token are captured on auth and read by getLoginData, and
 * exitListener is stored by onExit and fired by the SDK's exit callback.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.RealNameCallBack;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;
import com.xiantu.sdk.open.XTSDKApi;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriveViaPlugin  implements PluginProtocol {

    /**
     * Static, so every instance shares the Activity passed to the latest initActivity call.
     */
    private static Activity activity;
    private ExitListener exitListener;
    private String token;
    private String uid;
    /**
     * Stays false until the SDK reports onInitSuccess, so a login while registration is still
     * pending is reported as failed.
     */
    private boolean isInit;
    private boolean isInitsuccess;
    @Override
    public void initApplication(Context context) {
    }
    @Override
    public void splashAction(Context context) {
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. A JSONException
     * while reading the channel config skips registration, but the logout and exit callbacks below
     * are still installed.
     */
    @Override
    public void initActivity(Context context) {
        activity = (Activity) context;
        try {
            XTSDKApi.with().register(activity,
                    Option.newBuilder()
                            .setPromoteId("3011")                                   //推广id
                            .setPromoteAccount("3011")                              //推广账号
                            .setGameId(Configurationer.getChannelConf().getAppid()) //游戏id
                            .setGameName(getAppName(activity))                                //游戏名
                            .setAccessKey(Configurationer.getChannelConf().getValue("secret_key").toString())    //游戏密钥
                            .setDebug(false)                                        //是否启用调试模式
                            .build(),
                    new OnInitCallbacks() {

                        @Override
                        public void onInitSuccess() {
                            isInit=true;

                            XTSDKApi.with().setAfterSwitchAccountAutoLogin(false);  //是否游戏内切换账号时重新调用登录回调

                        }

                        @Override
                        public void onInitFailure(String message) {
                            isInit=false;
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }


        XTSDKApi.with().setOnLogoutCallbacks(new OnLogoutCallbacks() {

            @Override
            public void onCallback(int code) {
                // Maps SDK logout codes to host result codes: -1 becomes 8 and 1 becomes 7. Any
                // other code is ignored.
                switch (code) {
                    case -1:
                        ChannelListenerContainer.getInstance().onResult(8, null, null);
                        break;
                    case 1:
                        ChannelListenerContainer.getInstance().onResult(7, null, null);
                        break;
                    default:
                        break;
                }
            }
        });


        XTSDKApi.with().setOnExitGameCallbacks(new OnExitGameCallbacks() {

            @Override
            public void onCallback() {
                // Fires the listener stored by the most recent onExit call.
                exitListener.onConfirm();

            }
        });



    }

    /**
     * Returns null when the context is null or the label lookup throws, so the SDK is then given a
     * null game name.
     */
    private String getAppName(Context context) {
        String appName = null;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                appName = String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appName;
    }


    @Override
    public void login(Context context) {
        // Only forwards to the two-argument login after a successful init; otherwise it reports
        // failure (2) at once, without contacting the SDK.
        if(isInit){
            login(context,0);
        }else {
            ChannelSdkManager.getInstance().onChannelLogined(2, "login Failure", null);
        }
    }

    @Override
    public void login(Context context, int i) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. The SDK login is deferred by 2000 ms, and the int argument is not used.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                XTSDKApi.with().login(new OnAuthCallbacks() {

                    @Override
                    public void onAuthSuccess(AuthResult authResult) {
                        // uid and token are kept for getLoginData; the host itself gets null data
                        // in the success notification.
                        uid = authResult.getUid();
                        token = authResult.getToken();
                        authResult.getIdCard();
                        authResult.getRealName();

                        ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);


                    }

                    @Override
                    public void onAuthFailure(String code) {
                        Log.e("sdkiiiii","login failed = "+code);
                        ChannelSdkManager.getInstance().onChannelLogined(2, "login Failure", null);
                    }

                    @Override
                    public void onDeclinePrivacyAgreement() {

                        // Declining the privacy agreement ends the app by killing its own process.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);

                    }
                });
            }
        }, 2000);


    }

    @Override
    public void logout() {

        XTSDKApi.with().logout();
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void accountSwitch(Context context) {

    }

    @Override
    public void uploadRole(Map info) {
        // A missing "type" key throws NullPointerException here. Only "create", "start" and
        // "upgrade" reach the SDK, and any other type is silently ignored.
        String type = info.get("type").toString();
        if (type.equals("create") || type.equals("start") || type.equals("upgrade") ) {
            RoleBody roleInfo = new RoleBody();
            // Absent, empty or "null" values fall back to the given default through safelyGet,
            // e.g. a map without "vip" sends "0".
            roleInfo.setServerId(safelyGet(info, "server_id", "0")); // 设置区服ID
            roleInfo.setServerName(safelyGet(info, "server_name", "0")); // 设置区服名称
            roleInfo.setRoleId(safelyGet(info, "role_id", "0")); // 设置角色ID
            roleInfo.setRoleName(safelyGet(info, "role_name", "0")); //设置角色名称
            roleInfo.setRoleLevel(safelyGet(info, "level", "0")); // 设置角色等级
            roleInfo.setRoleVipLevel(safelyGet(info, "vip", "0")); // 设置角色VIP等级
            roleInfo.setRoleGold("");  //设置绑定元宝
            roleInfo.setRoleDiamond(safelyGet(info, "balancenum", "0")); //设置元宝
            roleInfo.setRoleProfession(safelyGet(info, "profession", "unknown")); //设置角色职业
            roleInfo.setReincarnationLevel(""); //角色转生
            roleInfo.setCombat(safelyGet(info, "power", "0")); //角色战力
            roleInfo.setExtend(""); //扩展参数
            // Both callbacks are empty, so the upload result is never reported to the host.
            XTSDKApi.with().setUserPlayerCharacters(roleInfo, new OnUserPlayerCharactersCallbacks() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });
        }
    }

    @Override
    public void onDestory(Context context) {

    }

    @Override
    public void onExit(ExitListener exitListener) {
        // The listener is stored before the dialog is shown, so the exit callback set up in
        // initActivity can reach it when the player confirms.
        this.exitListener = exitListener;
        XTSDKApi.with().showExitGameAlertDialog();

    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The version comes from the channel config, or "1.0.0" when that read fails.
        params.put("channel_sdk_version", getSdkVersion());
        return params;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("channel_sdk_version", getSdkVersion());
        return params;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public JSONObject getLoginData() {
        // Before the first successful login, uid and token are null, and org.json's put with a
        // null value removes the key, so the result is an empty object.
        JSONObject out = new JSONObject();

        try {
            out.put("token",token);
            out.put("uid",uid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out;

    }

    @Override
    public void pay(JSONObject info) throws JSONException {

        try {
            // The amount is parsed as a double, so "6" becomes 6.0. A missing key or an unparsable
            // amount throws, is caught below and reported as failure (2).
            String amountStr = info.get("amount").toString();
            OrderBody orderInfo = new OrderBody();
            orderInfo.setProductName(info.get("product_name").toString());
            // The product name doubles as the description.
            orderInfo.setProductDesc(info.get("product_name").toString());
            orderInfo.setProductPrice(Double.parseDouble(amountStr));
            orderInfo.setCpNumber(info.get("order").toString());
            orderInfo.setGameServerId(info.get("server_id").toString());
            orderInfo.setGameServerName(info.get("server_name").toString());
            orderInfo.setRoleId(info.get("role_id").toString());
            orderInfo.setRoleName(info.get("role_name").toString());
            XTSDKApi.with().recharge(orderInfo, new OnRechargeResultCallbacks() {
                @Override
                public void onResult(int code) {

                    // Only code 1 counts as paid; every other code is reported to the host as
                    // failure (2).
                    if(code==1){
                        ChannelSdkManager.getInstance().onChannelPay(1, null, null);

                    }else {
                        ChannelSdkManager.getInstance().onChannelPay(2, null, null);
                    }


                }
            });

        } catch (Exception e) {
            // Any exception from reading or parsing the order fields is caught here, so the
            // declared JSONException never escapes this method.
            e.printStackTrace();
            ChannelSdkManager.getInstance().onChannelPay(2, null, null);
        }


    }

    @Override
    public void passPayInfo(Map info) {

    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public void verifyRealName(RealNameCallBack callBack) {
    }

    @Override
    public void ownLogined(JSONObject jsonObject) {

    }

    @Override
    public void loginDataCallback(JSONObject jsonObject) {

    }

    /**
     * String.valueOf turns a missing key's null into the text "null", so absent keys and empty
     * strings both yield the default. For example, {"level": 12} gives "12" for "level" and the
     * default for "vip". An exception thrown by the map also returns the default.
     */
    private String safelyGet(Map info, String key, String defaultValue) {
        String value = null;
        try {
            value = String.valueOf(info.get(key));
            if (value.equals("") || value.equals("null")) {
                value = defaultValue;
            }
        } catch (Exception e) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Reads "channel_sdk_version" from the channel config and falls back to "1.0.0" only when that
     * read throws JSONException.
     */
    private String getSdkVersion() {
        String version = "1.0.0";
        try {
            version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return version;
    }
}
