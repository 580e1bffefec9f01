package stubs;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.qytx.config.AppConfig;
import com.telrorix.qytx.shbb.QiYuCoz3Activity;
import com.telrorix.qytx.shbb.R;
import com.velverel.plugin.PluginUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: starts the server stand-ins (the QY fusion server at the qy_fusion_url setting, the
 * game's order server on port 18766), runs QiYuCoz3Activity under Robolectric and plays the
 * engine's part: prints what init gave, then sends the commands of the file named, one a line:
 * {@code <requestCode> <func> <json>}, {@code config <json>}, or {@code update <json>} (the newest
 * version the fusion server knows). It waits for each command's result (none for requestCode -1)
 * and prints each update dialog that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    public static void main(String[] args) {
        System.setProperty("qy.commands", args.length > 0 ? args[0] : "");
        for (Failure failure : new JUnitCore().run(Request.method(GameStart.class, "run")).getFailures()) {
            System.out.println(failure.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Engine engine = new Engine();
        PluginUtils.getInstance().setEngineReceiver(engine);
        try (FusionServer fusion = new FusionServer(app, app.getResources().getInteger(R.integer.qy_app_id),
                app.getString(R.string.qy_app_key)); OrderServer orders = new OrderServer(18766)) {
            Robolectric.buildActivity(QiYuCoz3Activity.class).setup();
            if (Engine.await(() -> AppConfig.Sessid != null, 10000)) {
                System.out.println("init: success, session " + AppConfig.Sessid + ", token " + AppConfig.Token
                        + ", service " + AppConfig.initMap);
            } else {
                System.out.println("init: no answer from the fusion server at " + AppConfig.fusionUrl(app));
            }
            String file = System.getProperty("qy.commands");
            Dialog shown = null;
            for (String line : file.isEmpty() ? new String[0] : Files.readAllLines(Paths.get(file)).toArray(new String[0])) {
                String[] parts = line.trim().split(" ", 3);
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("engine -> " + line);
                String json = line.trim().substring(parts[0].length()).trim();
                if (parts[0].equals("config")) {
                    PluginUtils.getInstance().changeConfigs(json);
                } else if (parts[0].equals("update")) {
                    fusion.publish(new JSONObject(json));
                } else {
                    int requestCode = Integer.parseInt(parts[0]);
                    PluginUtils.getInstance().sendCommand(requestCode, Integer.parseInt(parts[1]), parts[2]);
                    if (requestCode < 0 || engine.awaitResult(requestCode) == null) {
                        Engine.await(() -> false, 1000);
                    }
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != shown && dialog.isShowing()) {
                    shown = dialog;
                    System.out.println("dialog shows: " + ((TextView) dialog.findViewById(
                            AppConfig.resourceId(app, "update_text", "id"))).getText());
                }
            }
        }
    }
}
