/*
 * Contract each plugin fulfils: commands are routed by the getPluginFunc mask, while configs,
 * debug mode, activity results and lifecycle go to every plugin. A mask of 5 (bits 0 and 2)
 * receives func 0 and func 2.
 */
package com.velverel.plugin;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A plugin that the game engine drives through PluginUtils. getPluginFunc() is a bit mask: the
 * plugin gets the commands of func n when bit 1 << n is set.
 */
public interface InterfacePlugin {
    enum ActivityLifeCycle { Create, Resume, Pause, Stop, Destroy }

    int getPluginFunc();

    String getPluginInfo();

    void changeConfigs(JSONObject param);

    void setDebugMode(boolean enable);

    void sendCommand(int requestCode, int func, JSONObject param);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onLifeCycle(ActivityLifeCycle lifecycle, Bundle otherParam);
}
