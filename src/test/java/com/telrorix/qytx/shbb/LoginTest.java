/*
 * Drives the login command, function 4, through PluginUtils and checks the lines the Engine
 * records: request code, result code, data and thread. The fusion server gives each new UC sid the
 * next account number from 100001, so a test's first login gets 100001. Publishing a newer version
 * to that server makes the check after login show an update dialog. A logout from the UC SDK,
 * whose events run on the main looper, must reach the engine as a switch-account event.
 */
package com.telrorix.qytx.shbb;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cyrelia.util.SyHashmapToJson;
import com.qytx.config.AppConfig;
import com.velverel.plugin.PluginUtils;

import cn.uc.gamesdk.UCGameSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.Engine;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, the update check after it, and switch account. */
public class LoginTest extends GameTest {

    @Test
    public void loginExchangesTheUcSidAndSavesTheAccount() throws Exception {
        assertTrue(launch());
        // Request 1 goes out without waiting, so request 2 arrives while that login is still
        // running; request 2 is expected to be refused with result code 2, while request 1 still
        // completes.
        PluginUtils.getInstance().sendCommand(1, 4, "{}");
        assertEquals("result 2 2 null [GL]", send(2, 4, "{}"));
        assertEquals("result 1 0 {\"id\":\"100001\"} [GL]", engine.awaitResult(1));
        assertEquals("100001", app.getSharedPreferences("qytx_account", Context.MODE_PRIVATE).getString("uid", null));
        // The fusion server starts with no published version, so optInt gives newest 0 and /update
        // answers newversion false; no dialog may appear within half a second.
        assertFalse(Engine.await(() -> ShadowDialog.getLatestDialog() != null, 500));
    }

    @Test
    public void aLoginTheFusionServerRefusesOrCannotTakeFails() throws Exception {
        assertTrue(launch());
        // The fusion server's /login knows only sessions its own /init made, so this session id
        // gets result false and the login is expected to fail with code 4.
        AppConfig.Sessid = "expired";
        assertEquals("result 1 4 null [GL]", send(1, 4, "{}"));
        // With the server stopped, the HTTP request itself fails, which is expected to give the
        // same code 4.
        fusion.close();
        assertEquals("result 2 4 null [GL]", send(2, 4, "{}"));
        // The sid goes to the server as JSON, whatever characters it holds.
        HashMap<String, Object> sid = new HashMap<String, Object>();
        sid.put("sid", "a\"b\\c");
        // The fusion server parses form field data as a JSON array and reads sid from its first
        // object, so the quote and backslash must come back unchanged from that shape.
        assertEquals("a\"b\\c", new JSONArray(new SyHashmapToJson().toJson(sid)).getJSONObject(0).getString("sid"));
    }

    @Test
    public void aNewerVersionShowsTheOptionalOrTheForcedDialog() throws Exception {
        assertTrue(launch());
        // Newest 2 makes /update answer newversion true for any version code below 2; updatetype 2
        // is the case whose dialog offers this download link.
        fusion.publish(new JSONObject("{\"newest\":2,\"updatetype\":\"2\",\"versionurl\":\"http://localhost/v2.apk\","
                + "\"updatecontent\":\"Version 2\"}"));
        send(1, 4, "{}");
        Dialog optional = awaitDialog(null);
        assertEquals("Version 2", ((TextView) optional.findViewById(R.id.update_text)).getText().toString());
        // Clicking the update button must start an ACTION_VIEW intent for versionurl and close the
        // dialog.
        optional.findViewById(R.id.button_updata).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/v2.apk", view.getDataString());
        assertFalse(optional.isShowing());

        fusion.publish(new JSONObject("{\"newest\":2,\"updatetype\":\"1\",\"updatecontent\":\"Must update\"}"));
        send(2, 4, "{}");
        Dialog forced = awaitDialog(optional);
        // Updatetype 1 must give a dialog the user cannot cancel; its next_button_updata closes it
        // without starting any activity.
        assertFalse(shadowOf(forced).isCancelable());
        forced.findViewById(R.id.next_button_updata).performClick();
        assertFalse(forced.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Dialog awaitDialog(Dialog before) {
        // ShadowDialog.getLatestDialog() is null until a dialog is made; with before null the !=
        // test fails first, so isShowing is never called on null. With an earlier dialog, the wait
        // holds out up to 2 s for a newer one.
        assertTrue(Engine.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 2000));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void switchAccountAnswersTheRequestAndAnSdkLogoutTellsTheEngine() throws Exception {
        assertTrue(launch());
        assertEquals("result 1 0 {\"id\":\"100001\"} [GL]", send(1, 4, "{}"));
        // With logout true, the command is expected to answer code 0 with no data; only the later
        // SDK logout reaches the engine as event 5 2.
        assertEquals("result 2 0 null [GL]", send(2, 4, "{\"logout\":true}"));
        // The UC SDK logout posts event 13 to its receivers on the main looper, which Engine.await
        // runs until the event line shows.
        UCGameSdk.defaultSdk().logout(controller.get(), null);
        assertTrue(Engine.await(() -> engine.lines.contains("event 5 2 SwitchAccount [GL]"), 2000));
    }
}
