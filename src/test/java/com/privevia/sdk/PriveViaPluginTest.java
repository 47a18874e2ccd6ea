/*
 * Checks the plug-in by what it tells others, reading Robolectric's captured log for the tags of
 * the host's channel manager, its listener container and the channel SDK. Each test first loads
 * channel settings and builds a fresh activity, because the plug-in reads appid, secret_key and
 * channel_sdk_version from the static configuration. The main looper's clock is moved by hand to
 * release delayed login results, and the exit dialog is clicked and the looper idled to deliver a
 * confirmation.
 */
package com.privevia.sdk;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;
import com.xiantu.sdk.open.XTSDKApi;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PriveViaPluginTest {

    private static final String ORDER = "{\"amount\":\"6\",\"product_name\":\"Gems\",\"order\":\"o1\","
            + "\"server_id\":\"7\",\"server_name\":\"S7\",\"role_id\":\"r1\",\"role_name\":\"Ann\"}";
    /**
     * Code 2 marks a refused login; a successful one logs code 1.
     */
    private static final String LOGIN_FAILED = "onChannelLogined code=2 message=login Failure data=null";

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Configurationer.loadChannelConf("{\"appid\":\"1001\",\"secret_key\":\"k\",\"channel_sdk_version\":\"2.3\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the messages logged under one tag in logging order, so a test can compare the whole
     * sequence, or check that the list is empty.
     */
    private static List<String> told(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * initActivity registers with the channel SDK, so "register ..." is always the first XTSDKApi
     * entry, and later checks read index 1.
     */
    private PluginProtocol started() {
        PluginProtocol plugin = new PriveViaPlugin();
        plugin.initActivity(activity);
        return plugin;
    }

    private static void runFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loginReportsSuccessAfterTheDelayAndKeepsUidAndToken() throws Exception {
        PluginProtocol plugin = started();
        assertEquals(0, plugin.getLoginData().length());
        plugin.login(activity);
        // The result is delayed: nothing reaches the channel manager at 1999 ms, and success
        // arrives after one more millisecond, exactly at 2000 ms.
        runFor(1999);
        assertEquals(asList(), told(ChannelSdkManager.TAG));
        runFor(1);
        assertEquals(asList("onChannelLogined code=1 message=login success data=null"), told(ChannelSdkManager.TAG));
        JSONObject data = plugin.getLoginData();
        // Entry 1 is the SDK's own login line, and its random uid and token must match what
        // getLoginData returns.
        assertEquals("login uid=" + data.getString("uid") + " token=" + data.getString("token"), told(XTSDKApi.TAG).get(1));
    }

    @Test
    public void loginIsRefusedAtOnceBeforeInitAndWithoutTheSecretKey() throws Exception {
        // A plug-in that was never given initActivity refuses login at once, without the looper
        // running.
        new PriveViaPlugin().login(activity);
        // With no secret_key, login also fails at once. The empty XTSDKApi log below shows that
        // register is not even called.
        Configurationer.loadChannelConf("{\"appid\":\"1001\"}");
        started().login(activity);
        assertEquals(asList(LOGIN_FAILED, LOGIN_FAILED), told(ChannelSdkManager.TAG));
        runFor(2000);
        assertEquals(asList(), told(XTSDKApi.TAG));
    }

    @Test
    public void roleIsSentForCreateStartAndUpgradeOnlyWithDefaultsForMissingValues() {
        PluginProtocol plugin = started();
        // "exit" is included to show it sends nothing: four types go in, but only three role lines
        // follow the register line.
        for (String type : asList("create", "start", "upgrade", "exit")) {
            Map<String, Object> role = new HashMap<String, Object>();
            role.put("type", type);
            // An Integer server_id comes out as "7" and an empty server_name as "0", so values are
            // converted to strings and blanks replaced.
            role.put("server_id", 7);
            role.put("server_name", "");
            plugin.uploadRole(role);
        }
        // Missing keys get defaults: most become "0", roleProfession becomes "unknown", and
        // roleGold, reincarnationLevel and extend stay empty.
        String sent = "role {serverId=7, serverName=0, roleId=0, roleName=0, roleLevel=0, roleVipLevel=0, roleGold=, "
                + "roleDiamond=0, roleProfession=unknown, reincarnationLevel=, combat=0, extend=}";
        assertEquals(asList("register registered=true", sent, sent, sent), told(XTSDKApi.TAG));
    }

    @Test
    public void payReportsTheChannelsAnswerAndFailureForABadOrder() throws Exception {
        PluginProtocol plugin = started();
        plugin.pay(new JSONObject(ORDER));
        // Amount "6" becomes productPrice 6.0, product_name is reused as productDesc, and
        // result=-1 is the SDK's unpaid answer.
        assertEquals("order {productName=Gems, productDesc=Gems, productPrice=6.0, cpNumber=o1, gameServerId=7, "
                + "gameServerName=S7, roleId=r1, roleName=Ann} result=-1", told(XTSDKApi.TAG).get(1));

        // rechargeResult is private, so reflection sets it to 1 to make the SDK answer "paid". It
        // is reset in finally because with() returns one shared instance that other tests expect
        // at -1.
        Field rechargeResult = XTSDKApi.class.getDeclaredField("rechargeResult");
        rechargeResult.setAccessible(true);
        rechargeResult.setInt(XTSDKApi.with(), 1);
        try {
            plugin.pay(new JSONObject(ORDER));
        } finally {
            rechargeResult.setInt(XTSDKApi.with(), -1);
        }

        // A missing amount and a non-numeric one are both reported as code 2 to the channel
        // manager rather than escaping as exceptions.
        JSONObject noAmount = new JSONObject(ORDER);
        noAmount.remove("amount");
        plugin.pay(noAmount);
        plugin.pay(new JSONObject(ORDER).put("amount", "six"));
        String failed = "onChannelPay code=2 message=null data=null";
        assertEquals(asList(failed, "onChannelPay code=1 message=null data=null", failed, failed),
                told(ChannelSdkManager.TAG));
    }

    @Test
    public void logoutReportsSevenAfterLoginAndEightWithoutOne() {
        PluginProtocol plugin = started();
        plugin.login(activity);
        runFor(2000);
        // The first logout ends the session and reports 7; the second finds no session and reports
        // 8.
        plugin.logout();
        plugin.logout();
        assertEquals(asList("onResult code=7 message=null data=null", "onResult code=8 message=null data=null"),
                told(ChannelListenerContainer.TAG));
    }

    @Test
    public void confirmingTheExitDialogCallsTheHostsListenerOnce() {
        // An array, because the anonymous listener may only use effectively final locals.
        final int[] confirmed = {0};
        started().onExit(new ExitListener() {
            @Override
            public void onConfirm() {
                confirmed[0]++;
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Delivers the queued click; a count of 1 shows the confirmation is passed on exactly
        // once.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void extrasCarryTheSdkVersionFromSettingsOrTheDefault() throws Exception {
        PluginProtocol plugin = started();
        assertEquals("2.3", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("2.3", plugin.getPayExt().get("channel_sdk_version"));
        // Reloading settings after init changes both extras, so the version is read on each call
        // rather than kept. With the key absent it falls back to "1.0.0".
        Configurationer.loadChannelConf("{}");
        assertEquals("1.0.0", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("1.0.0", plugin.getPayExt().get("channel_sdk_version"));
    }
}
