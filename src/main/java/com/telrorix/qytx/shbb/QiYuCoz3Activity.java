/*
 * Game activity built on VelverelActivity: it registers four plugin lifecycle classes by
 * slash-separated path, then forwards restart and new-intent events to QYTXApi once the base class
 * has handled each one.
 */
package com.telrorix.qytx.shbb;

import android.content.Intent;
import android.os.Bundle;

import com.velverel.lib.VelverelActivity;
import com.velverel.plugin.PluginUtils;
import com.qytx.common.QYTXApi;

public class QiYuCoz3Activity extends VelverelActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Plugins are registered before super.onCreate, so they are already in place when
		// VelverelActivity's onCreate runs.
		PluginUtils.getInstance().registerLifeCycle("com/velverel/plugin/PluginTalkingData");
		PluginUtils.getInstance().registerLifeCycle("com/velverel/plugin/PluginWallet");
		PluginUtils.getInstance().registerLifeCycle("com/velverel/plugin/PluginShare");
		PluginUtils.getInstance().registerLifeCycle("com/velverel/plugin/PluginQiYu");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		QYTXApi.onRestart(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the new intent is passed on here, while onRestart passes the activity itself.
		QYTXApi.onNewIntent(intent);
	}
}
