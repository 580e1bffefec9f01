/*
 * Thin wrapper over one private SharedPreferences file, opened once per instance.
 */
package com.qytx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The last account that logged in, kept in the app's preferences. */
public class Seference {
    private final SharedPreferences preferences;

    public Seference(Context context) {
        preferences = context.getSharedPreferences("qytx_account", Context.MODE_PRIVATE);
    }

    public void saveAccount(String name, String pwd, String uid) {
        // All three keys go in one edit, so they are stored together; apply returns at once and
        // writes in the background.
        preferences.edit().putString("name", name).putString("pwd", pwd).putString("uid", uid).apply();
    }
}
