/*
 * Runs the plug-in through one whole session under Robolectric and prints what happens instead of
 * asserting it. Settings are loaded and an activity is built first, then init, login, role upload,
 * payment, exit and logout run in the order a host would call them.
 */
package com.privevia.sdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.plugin.PluginProtocol;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The host's part, not a test: it starts the plug-in and calls each job once. */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        // Sends the Android log to standard output, so the lines that the channel SDK and the host
        // log appear among the host's own prints.
        ShadowLog.stream = System.out;
        // Must come before initActivity: the plug-in reads appid and secret_key from these
        // settings, and without secret_key login is refused.
        Configurationer.loadChannelConf("{\"appid\":\"1001\",\"secret_key\":\"k\",\"channel_sdk_version\":\"2.3\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginProtocol plugin = new PriveViaPlugin();

        plugin.initActivity(activity);
        plugin.login(activity);
        // Moves the main looper's clock by 2000 ms so the delayed login result is delivered before
        // the login data are read; at 1999 ms nothing has arrived yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        System.out.println("host: getLoginData " + plugin.getLoginData());
        System.out.println("host: getLoginExt " + plugin.getLoginExt());

        Map<String, Object> role = new HashMap<String, Object>();
        role.put("type", "create");
        role.put("server_id", "7");
        role.put("role_name", "Archer");
        plugin.uploadRole(role);

        plugin.pay(new JSONObject("{\"amount\":\"6\",\"product_name\":\"Gems\",\"order\":\"o1\","
                + "\"server_id\":\"7\",\"server_name\":\"S7\",\"role_id\":\"r1\",\"role_name\":\"Archer\"}"));

        plugin.onExit(new ExitListener() {
            @Override
            public void onConfirm() {
                System.out.println("host: exit confirmed");
            }
        });
        // The dialog button's click goes through the main looper, so the host's onConfirm only
        // runs once idle() is called on the next line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // After the login above this reports code 7; without a session it would report 8.
        plugin.logout();
    }
}
