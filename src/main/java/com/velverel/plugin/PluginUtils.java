/*
 * Process-wide singleton that links the engine to its plugins. Class names are registered first,
 * createPlugins instantiates them and records the main activity, and the broadcast methods then
 * reach that list in registration order. Commands and configs arrive as JSON text and are parsed
 * once, and every receiving plugin shares the same JSONObject. Results go back through the
 * EngineReceiver, either queued onto the GL thread or, for events, called directly, so
 * setEngineReceiver must run before either.
 */
package com.velverel.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the plugins and carries the engine's commands to them and their results back. Plugins are
 * registered by JNI-style class name and created once the main activity is set.
 */
public class PluginUtils {
    private static final String TAG = "PluginUtils";
    private static final PluginUtils instance = new PluginUtils();

    /** What the engine hands in to receive plugin results and events. */
    public interface EngineReceiver {
        void onPluginResult(int requestCode, int resultCode, String data);

        void onEvent(int type, int code, String data);
    }

    /**
     * LinkedHashSet keeps registration order and drops a name registered twice, so each class gets
     * one instance.
     */
    private final Set<String> registered = new LinkedHashSet<String>();
    /**
     * Empty until createPlugins runs, so a broadcast made earlier reaches no plugin.
     */
    private final List<InterfacePlugin> plugins = new ArrayList<InterfacePlugin>();
    private Activity mainActivity;
    private EngineReceiver receiver;

    public static PluginUtils getInstance() {
        return instance;
    }

    public void registerLifeCycle(String className) {
        registered.add(className);
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setEngineReceiver(EngineReceiver receiver) {
        this.receiver = receiver;
    }

    /** Sets the main activity, then creates a new instance of each registered plugin. */
    public void createPlugins(Activity activity) {
        mainActivity = activity;
        // Cleared first so that a recreated activity does not keep the old plugins beside the new
        // ones.
        plugins.clear();
        for (String name : registered) {
            try {
                // Names use slashes, so a/b/C is loaded as a.b.C. The class needs an accessible
                // no-argument constructor and must implement InterfacePlugin; otherwise the cast
                // throws ClassCastException, which is not caught here.
                plugins.add((InterfacePlugin) Class.forName(name.replace('/', '.')).newInstance());
            } catch (ClassNotFoundException e) {
                // A class absent from the build only logs a warning, and the remaining plugins are
                // still created.
                Log.w(TAG, "no plugin " + name + " in this build, skipped");
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure, such as a missing or inaccessible constructor,
                // stops plugin creation by throwing.
                throw new IllegalStateException("cannot create plugin " + name, e);
            }
        }
    }

    public void onLifeCycle(InterfacePlugin.ActivityLifeCycle lifecycle, Bundle otherParam) {
        for (InterfacePlugin plugin : plugins) {
            plugin.onLifeCycle(lifecycle, otherParam);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (InterfacePlugin plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** From the engine: func n goes to each plugin whose getPluginFunc() has bit 1 << n. */
    public void sendCommand(int requestCode, int func, String jsonString) throws JSONException {
        // Parsed before any plugin is reached, so malformed JSON throws JSONException and no
        // plugin gets the command.
        JSONObject param = new JSONObject(jsonString);
        for (InterfacePlugin plugin : plugins) {
            // func 3 tests bit 8: a plugin with mask 9 gets it, and one with mask 6 does not. Java
            // masks the shift distance to five bits, so func 32 tests bit 1, the same as func 0.
            if ((plugin.getPluginFunc() & (1 << func)) != 0) {
                plugin.sendCommand(requestCode, func, param);
            }
        }
    }

    public void changeConfigs(String jsonString) throws JSONException {
        // Parsed once up front, so malformed JSON throws before any plugin changes its config.
        JSONObject param = new JSONObject(jsonString);
        for (InterfacePlugin plugin : plugins) {
            plugin.changeConfigs(param);
        }
    }

    public void setDebugMode(boolean enable) {
        for (InterfacePlugin plugin : plugins) {
            plugin.setDebugMode(enable);
        }
    }

    /** Hands a plugin's result to the engine on its GL thread. */
    public static void onPluginResultAsync(final int requestCode, final int resultCode, final String data) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // receiver is read when the runnable runs on the GL thread, so setEngineReceiver
                // must have been called by then.
                instance.receiver.onPluginResult(requestCode, resultCode, data);
            }
        });
    }

    public void sendEvent(int type, int code, String data) {
        // Runs on whatever thread calls it, unlike onPluginResultAsync.
        receiver.onEvent(type, code, data);
    }
}
