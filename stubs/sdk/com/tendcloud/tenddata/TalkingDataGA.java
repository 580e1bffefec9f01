package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the TalkingData game analytics SDK: nothing is sent, each call is logged with its values. */
public class TalkingDataGA {
    static final String TAG = "TalkingData";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onEvent(String eventId, Map<String, Object> params) {
        Log.i(TAG, "event " + eventId + " " + params);
    }
}
