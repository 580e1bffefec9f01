/*
 * Checks the pay command against the order server, which makes orders for gem60 and gem300 and
 * answers /check with code 0 only for bill numbers a test marked paid. The UC SDK's pay always
 * closes unpaid, so each result here comes from that check: code 4 for an unpaid bill, 0 for a
 * paid one.
 */
package com.telrorix.qytx.shbb;

import com.cyrelia.sdk.Cyrelia;
import com.velverel.plugin.PluginUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order from the game's server, paid through the fusion order and UC pay, then checked. */
public class PayTest extends GameTest {

    @Test
    public void payAnswersFromTheGameServersCheck() throws Exception {
        assertTrue(launch());
        send(1, 4, "{}");
        configure();
        // order-1 is not yet marked paid, so /check answers code 1 and the pay fails with 4.
        assertEquals("result 3 4 null [GL]", pay(3, "gem60", "order-1"));
        orders.markPaid("order-2");
        assertEquals("result 4 0 null [GL]", pay(4, "gem300", "order-2"));
        // The SDK's pay callback reaches the pay listener, which checks the bill again.
        orders.markPaid("order-1");
        // This later check, made after order-1 was marked paid, is expected to land as a result
        // for request code -1.
        Cyrelia.callBack("order-1");
        assertTrue(Engine.await(() -> engine.lines.contains("result -1 0 null [GL]"), 5000));
    }

    @Test
    public void anOrderThatCannotBeMadeFails() throws Exception {
        assertTrue(launch());
        send(1, 4, "{}");
        configure();
        // gem1 is unknown to the order server, which answers 404, giving Http Request error; the
        // next command, holding only a product, is expected to give JSON format error.
        assertEquals("result 3 4 {\"reason\":\"Http Request error\"} [GL]", pay(3, "gem1", "order-1"));
        assertEquals("result 4 4 {\"reason\":\"JSON format error\"} [GL]", send(4, 0, "{\"product\":\"gem60\"}"));
        // A bill the fusion server can't take is shown as a toast and fails.
        assertEquals("result 5 4 null [GL]", send(5, 0, payCommand("gem60", "")));
        // The empty order number becomes setBillNo, and the fusion server's /pay refuses an empty
        // billno with a msg containing can't be paid.
        assertTrue(Engine.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("can't be paid"), 3000));
        // An order server answer without a bill number fails.
        PluginUtils.getInstance().changeConfigs("{\"generateUrl\":\"http://localhost:" + orders.getPort() + "/check\"}");
        // /check answers only a code, with no setBillNo, so using it as the order URL must fail as
        // JSON format error.
        assertEquals("result 6 4 {\"reason\":\"JSON format error\"} [GL]", send(6, 0, payCommand("gem60", "order-2")));
    }
}
