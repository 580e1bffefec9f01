/*
 * Bridges the activity's lifecycle to the shared PluginUtils. onCreate builds the plugins first,
 * then each callback sends its matching ActivityLifeCycle value. Activity results and engine
 * events go through the same singleton.
 */
package com.velverel.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velverel.plugin.InterfacePlugin.ActivityLifeCycle;
import com.velverel.plugin.PluginUtils;

/**
 * The game's activity: creates the registered plugins and forwards its life to them.
 */
public class VelverelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plugins are built before Create is sent, so each registered plugin sees Create. A class
        // registered after this point gets no instance until createPlugins runs again.
        PluginUtils.getInstance().createPlugins(this);
        PluginUtils.getInstance().onLifeCycle(ActivityLifeCycle.Create, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginUtils.getInstance().onLifeCycle(ActivityLifeCycle.Resume, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginUtils.getInstance().onLifeCycle(ActivityLifeCycle.Pause, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PluginUtils.getInstance().onLifeCycle(ActivityLifeCycle.Stop, null);
    }

    @Override
    protected void onDestroy() {
        // Destroy reaches the plugins before super.onDestroy, while the activity is still intact;
        // every other callback notifies them after super.
        PluginUtils.getInstance().onLifeCycle(ActivityLifeCycle.Destroy, null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PluginUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /** An event for the engine, such as (5, 2, "SwitchAccount"). */
    public static void sendEvent(int type, int code, String data) {
        // Reaches the engine's receiver directly on the calling thread, unlike plugin results,
        // which are posted to the GL thread.
        PluginUtils.getInstance().sendEvent(type, code, data);
    }
}
