/*
 * Static resource helpers.
 */
package com.qytx.utils;

import android.content.Context;

import com.qytx.config.AppConfig;

public class Utils {
    /** The channel agent, from the string setting qy_agent. */
    public static String getAgent(Context context) {
        // Throws Resources.NotFoundException when no qy_agent string exists, since the lookup then
        // yields id 0.
        return context.getString(AppConfig.resourceId(context, "qy_agent", "string"));
    }
}
