/*
 * Static facade for init, login, payment, account switching, role data, exit and activity
 * lifecycle. Each method fetches the Cyrelia instance for the given activity or context through
 * getInstatnce and passes its arguments on. initInterface writes the app id and key into the
 * shared AppConfig statics before handing off to Cyrelia's init. Outcomes come back through the
 * main-looper handler, which forwards them to Cyrelia's static listeners. The logout listener is
 * only stored here for others to fetch.
 */
package com.qytx.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyrelia.sdk.Cyrelia;
import com.qytx.config.AppConfig;
import com.qytx.model.PaymentInfo;

/**
 * The game's entry to the QY fusion SDK: each call goes to the channel adapter, Cyrelia.
 */
public class QYTXApi {
    /**
     * Set by the game and read back through getUserListener; nothing in this class calls it.
     */
    private static UserApiListenerInfo userListener;

    /** Message 1 hands the LoginMessageinfo to the login listener, message 2 the bill number to the pay listener. */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are dropped silently. Because the handler is
            // bound to the main looper, both branches run on the main thread, so listeners may
            // touch UI.
            if (msg.what == 1) {
                // Cyrelia's static listener is read when the message is handled, not when it is
                // posted, so whichever listener is set at delivery time receives it.
                Cyrelia.mListener.onSuccess(msg.obj);
            } else if (msg.what == 2) {
                Cyrelia.paylistener.onSuccess(msg.obj);
            }
        }
    };

    public static void initInterface(Activity activity, int appId, String appKey, InitListener listener) {
        // Written before FgInit runs, so the values are already in AppConfig when Cyrelia's init
        // begins.
        AppConfig.appId = appId;
        AppConfig.appKey = appKey;
        Cyrelia.getInstatnce(activity).FgInit(activity, listener);
    }

    public static void login(Activity activity, int appId, String appKey, ApiListenerInfo listener) {
        Cyrelia.getInstatnce(activity).FgLogin(activity, listener);
    }

    public static void switchAccount() {
        // Static on Cyrelia, so no instance is fetched and no activity is needed.
        Cyrelia.switchAccount();
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        userListener = listener;
    }

    public static UserApiListenerInfo getUserListener() {
        return userListener;
    }

    public static void payment(Activity activity, PaymentInfo payInfo, ApiListenerInfo listener) {
        // payInfo is handed over as it is; nothing here checks its fields.
        Cyrelia.getInstatnce(activity).FgPay(activity, payInfo, listener);
    }

    public static void setExtData(Context context, String scene_Id, String roleId, String roleName,
            String roleLevel, String zoneId, String zoneName, String balance, String Vip,
            String partyName, String roleCTime, String roleLevelMTime) {
        // All eleven values are strings passed on in the same order, so a swapped argument is not
        // caught by the compiler.
        Cyrelia.getInstatnce(context).setExtData(context, scene_Id, roleId, roleName, roleLevel,
                zoneId, zoneName, balance, Vip, partyName, roleCTime, roleLevelMTime);
    }

    public static void exit(Activity activity, ExitListener listener) {
        Cyrelia.getInstatnce(activity).exit(activity, listener);
    }

    /**
     * The game calls these from its own Activity callbacks of the same names; each forwards to
     * whatever instance getInstatnce returns for that activity.
     */
    public static void onCreate(Activity activity) {
        Cyrelia.getInstatnce(activity).onCreate(activity);
    }

    public static void onResume(Activity activity) {
        Cyrelia.getInstatnce(activity).onResume(activity);
    }

    public static void onPause(Activity activity) {
        Cyrelia.getInstatnce(activity).onPause(activity);
    }

    public static void onstop(Activity activity) {
        Cyrelia.getInstatnce(activity).onstop(activity);
    }

    public static void onDestroy(Activity activity) {
        Cyrelia.getInstatnce(activity).onDestroy(activity);
    }

    public static void onRestart(Activity activity) {
        Cyrelia.getInstatnce(activity).onRestart(activity);
    }

    public static void onNewIntent(Intent intent) {
        // Static like switchAccount, so it reaches Cyrelia without an activity.
        Cyrelia.onNewIntent(intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Cyrelia.getInstatnce(activity).onActivityResult(activity, requestCode, resultCode, data);
    }
}
