/*
 * Global mutable state: static fields written at init and login and read by later requests, plus
 * helpers that look resources up by name.
 */
package com.qytx.config;

import android.content.Context;

import java.util.HashMap;

/** What the fusion server gave at init and login, and the app's own settings. */
public class AppConfig {
    public static int appId;
    public static String appKey;
    /**
     * Session id from init; QySDK sends it with login and pay, and stays null until init stores
     * it.
     */
    public static String Sessid;
    public static String Token;
    public static HashMap<String, String> initMap = new HashMap<String, String>();
    public static String reyunkey;
    public static String FPWD;
    public static String TERMSOFSERVICEURL;
    public static String gametoken;
    public static String time;
    public static String uid;
    public static String USERURL;
    public static String ORDERURL;
    public static String userName;

    public static int resourceId(Context context, String name, String type) {
        // Looks a resource up by name in the app's own package; getIdentifier returns 0 when none
        // exists, and getString then throws Resources.NotFoundException.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The fusion server's address, from the string setting qy_fusion_url. */
    public static String fusionUrl(Context context) {
        return context.getString(resourceId(context, "qy_fusion_url", "string"));
    }
}
