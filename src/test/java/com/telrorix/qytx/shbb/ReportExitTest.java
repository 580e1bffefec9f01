/*
 * Sends function 3 commands (role reports and analytics) and the function 5 exit. It checks what
 * reaches the UC SDK's role data, the TalkingData log and the process. A role report reaches
 * submitRoleData only for scene enterServer with a roleLevel, and getRoleData returns the last
 * params submitted. The exit test installs a SecurityManager so that System.exit becomes an
 * exception it can catch, and restores the old manager in finally.
 */
package com.telrorix.qytx.shbb;

import com.velverel.plugin.PluginUtils;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubs.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The role report, analytics and exit. */
public class ReportExitTest extends GameTest {
    /**
     * The role fields every report shares; each report puts its own scene_Id and level ahead of
     * them.
     */
    private static final String ROLE = "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"zoneId\":\"s1\",\"zoneName\":\"Server 1\",\"Vip\":\"0\"";

    @Test
    public void onlyAFullEnterServerReportReachesUc() throws Exception {
        assertTrue(launch());
        long now = System.currentTimeMillis();
        // A roleLevel that is no number is expected as level 1, and without roleCtiem the creation
        // time must be taken at the call, so it is at least now.
        assertEquals("result 1 0 null [GL]", send(1, 3, "{\"scene_Id\":\"enterServer\",\"roleLevel\":\"abc\"," + ROLE + "}"));
        SDKParams role = UCGameSdk.defaultSdk().getRoleData();
        assertEquals("r1", role.get("roleId"));
        assertEquals(1L, role.get("roleLevel"));
        assertTrue((Long) role.get("roleCTime") >= now);
        // Given as text, roleCtiem 1700000000 must reach the SDK as the long 1700000000 under
        // roleCTime.
        PluginUtils.getInstance().sendCommand(-1, 3, "{\"scene_Id\":\"enterServer\",\"roleLevel\":\"35\","
                + "\"roleCtiem\":\"1700000000\"," + ROLE + "}");
        role = UCGameSdk.defaultSdk().getRoleData();
        assertEquals(35L, role.get("roleLevel"));
        assertEquals(1700000000L, role.get("roleCTime"));
        PluginUtils.getInstance().sendCommand(-1, 3, "{\"scene_Id\":\"createRole\",\"roleLevel\":\"1\"," + ROLE + "}");
        assertEquals("result 2 4 {\"reason\":\"JSON format error\"} [GL]", send(2, 3, "{\"scene_Id\":\"enterServer\"," + ROLE + "}"));
        // assertSame shows that neither the createRole report nor the enterServer report without
        // roleLevel replaced the params submitted last.
        assertSame(role, UCGameSdk.defaultSdk().getRoleData());
    }

    @Test
    public void analyticsReachTalkingData() throws Exception {
        assertTrue(launch());
        // Logs from the launch come first, so only those after this count are compared.
        int before = ShadowLog.getLogsForTag("TalkingData").size();
        for (String command : new String[] {
                "{\"callKey\":0,\"uid\":\"100001\",\"sid\":\"s1\",\"aType\":\"Anonymous\",\"level\":35}",
                "{\"callKey\":0,\"uid\":\"other\",\"level\":36}",
                "{\"callKey\":1,\"number\":50,\"reason\":\"quest\"}",
                "{\"callKey\":2,\"item\":\"sword\",\"itemNumber\":2,\"itemPrice\":9.5}",
                "{\"callKey\":3,\"item\":\"potion\",\"itemNumber\":1}",
                "{\"callKey\":4,\"taskType\":\"Begin\",\"missionId\":\"m1\"}",
                "{\"callKey\":4,\"taskType\":\"Completed\",\"missionId\":\"m1\"}",
                "{\"callKey\":4,\"taskType\":\"Failed\",\"missionId\":\"m2\",\"cause\":\"boss\"}",
                "{\"callKey\":5,\"eventId\":\"open\",\"params\":{\"tab\":\"shop\"}}"}) {
            // The logs are read straight after this loop without running the looper, so each
            // command must log before sendCommand returns, in the order sent.
            PluginUtils.getInstance().sendCommand(-1, 3, command);
        }
        List<String> logged = ShadowLog.getLogsForTag("TalkingData").stream().skip(before)
                .map(log -> log.msg).collect(Collectors.toList());
        // The first account call logs four lines: uid, server, type and level. The second, with no
        // sid, logs an empty server. Number 50 logs as the double 50.0, and a use logs no price.
        assertEquals(Arrays.asList("account 100001", "account 100001 server s1", "account 100001 type TYPE3",
                "account 100001 level 35", "account other", "account other server ", "account other level 36",
                "reward 50.0 quest", "purchase sword x2 at 9.5", "use potion x1", "mission begin m1", "mission completed m1", "mission failed m2 boss",
                "event open {tab=shop}"), logged);
    }

    @Test
    public void exitFinishesTellsTheEngineAndEndsTheProcess() throws Exception {
        assertTrue(launch());
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so setting and later restoring the manager still
        // work, while checkExit turns System.exit into a SecurityException carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            PluginUtils.getInstance().sendCommand(4, 5, "{}");
            // The condition never holds, so await runs the main looper for a full second; the exit
            // happens on that looper, its exception leaves await, and assertThrows takes it.
            assertEquals("exit 0", assertThrows(SecurityException.class, () -> Engine.await(() -> false, 1000)).getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Because the exit was blocked, the process keeps running and the test can still see the
        // activity finishing and the answer to request 4.
        assertTrue(controller.get().isFinishing());
        assertEquals("result 4 0 null [GL]", engine.awaitResult(4));
    }
}
