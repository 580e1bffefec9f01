package stubs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game's order server, on loopback. /generate makes an order for a product it
 * knows (gem60, gem300), whose bill number is the game's own order number sent as ext; an unknown
 * product gets 404. /check answers code 0 for a paid invoice and 1 otherwise; only markPaid, which
 * a test calls, makes one paid.
 */
public class OrderServer extends LoopbackServer {
    private final Set<String> paid = new HashSet<String>();

    public OrderServer(int port) throws IOException {
        super(port);
    }

    public synchronized void markPaid(String billNo) {
        paid.add(billNo);
    }

    @Override
    protected JSONObject answer(String path, Map<String, String> form) throws JSONException {
        if (path.equals("/check")) {
            return new JSONObject().put("code", paid.contains(form.get("invoice")) ? 0 : 1);
        }
        String product = form.get("product");
        String[] priceAndName = "gem60".equals(product) ? new String[] {"6", "60 gems"}
                : "gem300".equals(product) ? new String[] {"30", "300 gems"} : null;
        if (!path.equals("/generate") || priceAndName == null) {
            return null;
        }
        return new JSONObject().put("setAmount", priceAndName[0]).put("setSubject", priceAndName[1])
                .put("setBillNo", form.get("ext")).put("setExtraInfo", product).put("setIsTest", "0")
                .put("setRoleid", form.get("uid")).put("SetServerid", form.get("sid")).put("setUid", form.get("uid"));
    }
}
