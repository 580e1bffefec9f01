package stubs;

import android.content.Context;

import com.qytx.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the QY fusion server, on loopback at the app's qy_fusion_url setting. It knows one
 * app by id and key. init opens a session; login gives each UC sid its own account; pay makes an
 * order id for a bill with a positive amount; update compares the app's version code with the
 * newest one published to it (none at first).
 */
public class FusionServer extends LoopbackServer {
    private final String appId;
    private final String appKey;
    private final Map<String, String> uidBySession = new HashMap<String, String>();
    private final Map<String, String> uidBySid = new HashMap<String, String>();
    private JSONObject newest = new JSONObject();
    private int orders;

    public FusionServer(Context context, int appId, String appKey) throws IOException {
        super(URI.create(AppConfig.fusionUrl(context)).getPort());
        this.appId = String.valueOf(appId);
        this.appKey = appKey;
    }

    /** The newest version: {"newest": versionCode, "updatetype", "versionurl", "updatecontent"}. */
    public synchronized void publish(JSONObject version) {
        newest = version;
    }

    @Override
    protected JSONObject answer(String path, Map<String, String> form) throws JSONException {
        JSONObject reply = new JSONObject().put("result", false);
        if (!appId.equals(form.get("appid")) || !appKey.equals(form.get("appkey"))) {
            return reply.put("msg", "unknown app");
        }
        String session = form.get("sessid");
        switch (path) {
            case "/init":
                session = UUID.randomUUID().toString();
                uidBySession.put(session, "");
                return reply.put("result", true).put("sessid", session)
                        .put("token", UUID.randomUUID().toString()).put("iscut", "0")
                        .put("qq", "800012345").put("phone", "400-000-1234")
                        .put("dscret", "rk-" + appId).put("fpwd", "http://localhost/fpwd")
                        .put("termsofservice", "http://localhost/terms");
            case "/update":
                int version = Integer.parseInt(form.get("version"));
                return reply.put("result", true)
                        .put("newversion", newest.optInt("newest") > version)
                        .put("updatetype", newest.optString("updatetype"))
                        .put("versionurl", newest.optString("versionurl"))
                        .put("updatecontent", newest.optString("updatecontent"));
            case "/login":
                if (!uidBySession.containsKey(session)) {
                    return reply.put("msg", "no session");
                }
                String sid = new JSONArray(form.get("data")).getJSONObject(0).getString("sid");
                if (!uidBySid.containsKey(sid)) {
                    uidBySid.put(sid, String.valueOf(100001 + uidBySid.size()));
                }
                String uid = uidBySid.get(sid);
                uidBySession.put(session, uid);
                return reply.put("result", true).put("msg", "login success").put("uid", uid)
                        .put("uname", "qy" + uid).put("pwd", "").put("gametoken", UUID.randomUUID().toString())
                        .put("time", String.valueOf(System.currentTimeMillis() / 1000))
                        .put("userurl", "http://localhost/user").put("orderurl", "http://localhost/order");
            case "/pay":
                if (!uidBySession.containsKey(session)) {
                    return reply.put("msg", "no session");
                }
                double amount;
                try {
                    amount = Double.parseDouble(form.get("amount"));
                } catch (RuntimeException e) {
                    amount = 0;
                }
                if (amount <= 0 || form.get("billno").isEmpty()) {
                    return reply.put("msg", "bill " + form.get("billno") + " can't be paid: amount " + form.get("amount"));
                }
                return reply.put("result", true).put("orderid", "QY" + (++orders) + "-" + form.get("billno"))
                        .put("uid", uidBySession.get(session)).put("payself", "0").put("purl", "");
            default:
                return null;
        }
    }
}
