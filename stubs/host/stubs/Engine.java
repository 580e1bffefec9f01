package stubs;

import android.os.Looper;

import com.velverel.plugin.PluginUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the game engine's side of PluginUtils (native code in the real game): prints each
 * plugin result and event with the thread it came on, and keeps them as lines, such as
 * {@code result 1 0 {"id":"100001"} [GL]} and {@code event 5 2 SwitchAccount [GL]}.
 */
public class Engine implements PluginUtils.EngineReceiver {
    public final List<String> lines = new CopyOnWriteArrayList<String>();

    @Override
    public void onPluginResult(int requestCode, int resultCode, String data) {
        record("result " + requestCode + " " + resultCode + " " + data);
    }

    @Override
    public void onEvent(int type, int code, String data) {
        record("event " + type + " " + code + " " + data);
    }

    private void record(String line) {
        line += " [" + Thread.currentThread().getName() + "]";
        System.out.println("engine <- " + line);
        lines.add(line);
    }

    /** The first result for requestCode, waiting up to ten seconds; null if none came. */
    public String awaitResult(int requestCode) {
        String prefix = "result " + requestCode + " ";
        await(() -> lines.stream().anyMatch(line -> line.startsWith(prefix)), 10000);
        return lines.stream().filter(line -> line.startsWith(prefix)).findFirst().orElse(null);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return condition.getAsBoolean();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return condition.getAsBoolean();
            }
        }
    }
}
