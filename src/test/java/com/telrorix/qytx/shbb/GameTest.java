/*
 * Base for app tests. Before each test it clears the SDK statics, starts a fusion server and an
 * order server, and makes the Engine the plugin receiver. After each test it destroys the activity
 * if it is still alive and closes both servers. Subclasses call launch, then configure, then send
 * or pay: configure reaches only plugins that launch created. launch waits for init's session id,
 * and pay waits for the extra pay answers.
 */
package com.telrorix.qytx.shbb;

import android.app.Application;

import com.cyrelia.sdk.Cyrelia;
import com.qytx.config.AppConfig;
import com.velverel.plugin.PluginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.Engine;

import static org.junit.Assert.assertTrue;
import stubs.FusionServer;
import stubs.OrderServer;

/**
 * Starts the app as the program does, with the fusion and order server stand-ins, and plays the
 * engine. Robolectric keeps the SDK's statics from one test to the next, so they start anew here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected final Engine engine = new Engine();
    protected Application app;
    protected FusionServer fusion;
    protected OrderServer orders;
    protected ActivityController<QiYuCoz3Activity> controller;

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Cyrelia.mRhysdk = null;
        Cyrelia.is = "0";
        Cyrelia.data = null;
        // Cleared so that launch's wait cannot pass on a session id left over from an earlier
        // test.
        AppConfig.Sessid = null;
        // Uses the app's own qy_app_key resource so the server expects the key the app sends;
        // startFusion is protected, so a subclass can start it with another key.
        fusion = startFusion(app.getString(R.string.qy_app_key));
        // configure builds its URLs from orders.getPort(), not from the value passed here.
        orders = new OrderServer(0);
        // Set before launch so plugin results and events have a receiver from the first one on.
        PluginUtils.getInstance().setEngineReceiver(engine);
    }

    protected FusionServer startFusion(String appKey) throws Exception {
        return new FusionServer(app, app.getResources().getInteger(R.integer.qy_app_id), appKey);
    }

    /** Opens QiYuCoz3Activity; true once the fusion init has answered. */
    protected boolean launch() {
        controller = Robolectric.buildActivity(QiYuCoz3Activity.class).setup();
        // Waits up to 3000 ms; false means init never stored a session id.
        return Engine.await(() -> AppConfig.Sessid != null, 3000);
    }

    /** Sends a command as the engine does and waits for its result. */
    protected String send(int requestCode, int func, String json) throws Exception {
        PluginUtils.getInstance().sendCommand(requestCode, func, json);
        return engine.awaitResult(requestCode);
    }

    protected static String payCommand(String product, String billNo) {
        // product and billNo are inserted unescaped, so they must not contain quotes or
        // backslashes. payCommand("gem", "B1") puts "B1" in ext.
        return "{\"product\":\"" + product + "\",\"uid\":\"100001\",\"sid\":\"s1\",\"plat\":\"android\","
                + "\"ext\":\"" + billNo + "\",\"lan\":\"en\",\"userName\":\"Hero\",\"roleLevel\":\"35\"}";
    }

    /**
     * Buys a product as the engine does. An order that reaches the fusion server tells the pay
     * listener "close" twice, once for the order and once when the UC pay page closes, so this
     * waits for both answers; it returns the first.
     */
    protected String pay(int requestCode, String product, String billNo) throws Exception {
        // Counted before sending so that the wait below counts only the lines this payment adds.
        int before = engine.lines.size();
        String result = send(requestCode, 0, payCommand(product, billNo));
        // Only a result ending in " null [GL]" expects a second line. With 4 lines before the
        // send, the wait holds until there are at least 6.
        if (result.endsWith(" null [GL]")) {
            assertTrue(Engine.await(() -> engine.lines.size() >= before + 2, 5000));
        }
        return result;
    }

    protected void configure() throws Exception {
        // Must run after launch, since changeConfigs reaches only plugins that createPlugins has
        // built; both URLs point at the local order server.
        String url = "http://localhost:" + orders.getPort();
        PluginUtils.getInstance().changeConfigs("{\"clientId\":7,\"generateUrl\":\"" + url
                + "/generate\",\"payCheckUrl\":\"" + url + "/check\"}");
    }

    @After
    public void stop() {
        // Skipped when a test never launched or already destroyed the activity, so destroy is not
        // called twice.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Closed even without a launch, since startServers opened both servers before every test.
        fusion.close();
        orders.close();
    }
}
