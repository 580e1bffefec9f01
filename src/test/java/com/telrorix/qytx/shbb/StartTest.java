/*
 * Builds the activity directly instead of through launch(), to check the start itself. It covers
 * the application class, the TalkingData init and the fusion init that fills AppConfig. It also
 * checks that init is tried again after a failure, that the life cycle reaches the plugins, and
 * how changeConfigs is read. The fusion server checks app id and key, so one started with another
 * key makes /init answer unknown app.
 */
package com.telrorix.qytx.shbb;

import android.content.Intent;

import com.cyrelia.sdk.Cyrelia;
import com.qytx.config.AppConfig;
import com.velverel.plugin.PluginUtils;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

import stubs.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start, the life cycle, and the engine's config. */
public class StartTest extends GameTest {

    @Test
    public void startInitialisesBothPluginsAndAnswersALoginSentBeforeInit() throws Exception {
        controller = Robolectric.buildActivity(QiYuCoz3Activity.class).setup();
        assertTrue(app instanceof QiYuMultiApplication);
        assertTrue(ShadowLog.getLogsForTag("TalkingData").get(0).msg.startsWith("init"));
        // Sent while the fusion init is on its way: PluginQiYu.Success runs it.
        assertEquals("result 1 0 {\"id\":\"100001\"} [GL]", send(1, 4, "{}"));
        assertEquals("0", Cyrelia.is);
        // The fusion /init reply carries qq 800012345, so finding it in AppConfig.initMap shows
        // the init reply was kept.
        assertEquals("800012345", AppConfig.initMap.get("qq"));
    }

    @Test
    public void aFailedInitFailsTheLoginAndTheNextLoginTriesInitAgain() throws Exception {
        fusion.close();
        // With this key every fusion request answers result false, so init fails and the login
        // sent after it fails with 4.
        fusion = startFusion("not-this-app");
        controller = Robolectric.buildActivity(QiYuCoz3Activity.class).setup();
        assertEquals("result 1 4 null [GL]", send(1, 4, "{}"));
        fusion.close();
        // A server with the app's own key lets the next login succeed, which shows init is tried
        // again at that login.
        fusion = startFusion(app.getString(R.string.qy_app_key));
        assertEquals("result 2 0 {\"id\":\"100001\"} [GL]", send(2, 4, "{}"));
    }

    @Test
    public void lifeCycleReachesThePlugins() throws Exception {
        assertTrue(launch());
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        assertTrue(ShadowLog.getLogsForTag("TalkingData").stream().map(log -> log.msg).collect(Collectors.toList())
                .containsAll(Arrays.asList("onResume", "onPause")));
        // After destroy the activity is still non-null and the SDK is inited, so logout posts
        // event 13; no receiver may be left to pass it to the engine.
        controller.pause().stop().destroy();
        // The UC receiver is gone: a logout from the SDK no longer reaches the engine.
        UCGameSdk.defaultSdk().logout(controller.get(), null);
        // The condition never holds, so this only runs the main looper for 300 ms to deliver that
        // posted event.
        Engine.await(() -> false, 300);
        assertTrue(engine.lines.isEmpty());
    }

    @Test
    public void changeConfigsReachesPluginQiYuUpToABadValue() throws Exception {
        assertTrue(launch());
        configure();
        // b1 is never marked paid, so /check answers code 1 and the pay fails with 4 and no data.
        assertEquals("result 5 4 null [GL]", pay(5, "gem60", "b1"));
        // A clientId that is no int stops the reading: the order server stays where it was.
        String elsewhere = "\"generateUrl\":\"http://localhost:" + orders.getPort() + "/nowhere\"}";
        PluginUtils.getInstance().changeConfigs("{\"clientId\":\"seven\"," + elsewhere);
        assertEquals("result 6 4 null [GL]", pay(6, "gem60", "b2"));
        PluginUtils.getInstance().changeConfigs("{" + elsewhere);
        // The order server serves only /generate and /check, so /nowhere gets 404, reported as
        // Http Request error.
        assertEquals("result 7 4 {\"reason\":\"Http Request error\"} [GL]", pay(7, "gem60", "b3"));
    }
}
