/*
 * Builds the form for each fusion request and starts it as an ApiAsyncTask. Each public method
 * chooses a path, a reply model and its extra name/value pairs. The private post puts appid,
 * appkey and agent first, then those pairs, and joins the path to the address from resources.
 * Every call returns the task already executing, and the listener gets the reply on the main
 * thread. Login and pay read AppConfig.Sessid when they are called, so init's session id must
 * already be stored there.
 */
package com.qytx.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.qytx.config.AppConfig;
import com.qytx.http.ApiAsyncTask;
import com.qytx.http.ApiRequestListener;
import com.qytx.model.InitMsg;
import com.qytx.model.LoginMessage;
import com.qytx.model.UpdateApp;
import com.cyrelia.model.Sypy;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to the QY fusion server. Each sends the app id, key and channel agent with its own
 * fields, and its reply fills the model named.
 */
public class QySDK {
    /**
     * Eager singleton with no other fields, so every caller shares one stateless object.
     */
    private static final QySDK instance = new QySDK();

    public static QySDK get() {
        return instance;
    }

    public ApiAsyncTask startFusionInit(Context context, int appId, String appKey, String agent,
            ApiRequestListener listener) {
        return post(context, "/init", InitMsg.class, listener, appId, appKey, agent);
    }

    /** data is the login JSON, such as [{"sid":"..."}]; the session is the one init opened. */
    public ApiAsyncTask startFusionLogin(Context context, int appId, String appKey, String agent,
            String data, ApiRequestListener listener) {
        // AppConfig.Sessid is read now, not when the task runs, so a login started before init has
        // answered sends whatever value is there at this moment.
        return post(context, "/login", LoginMessage.class, listener, appId, appKey, agent,
                "sessid", AppConfig.Sessid, "data", data);
    }

    public ApiAsyncTask startFusionPay(Activity activity, int appId, String appKey, String agent,
            String data, String billno, String amount, String extrainfo, String serverid,
            String istest, String rolename, String rolelevel, String roleid,
            ApiRequestListener listener) {
        // Takes an Activity, unlike the other requests, but post uses it only as a Context.
        return post(activity, "/pay", Sypy.class, listener, appId, appKey, agent,
                "sessid", AppConfig.Sessid, "data", data, "billno", billno, "amount", amount,
                "extrainfo", extrainfo, "serverid", serverid, "istest", istest,
                "rolename", rolename, "rolelevel", rolelevel, "roleid", roleid);
    }

    /** Sends the app's version code; the server answers whether it knows a newer one. */
    public ApiAsyncTask startUpdateApp(Context context, int appId, String appKey, String agent,
            ApiRequestListener listener) {
        String version;
        try {
            // versionCode is the manifest's integer, sent as text: a versionCode of 12 goes out as
            // "12".
            version = String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // An app that cannot find its own package sends "0" instead of failing the request.
            version = "0";
        }
        return post(context, "/update", UpdateApp.class, listener, appId, appKey, agent,
                "version", version);
    }

    private ApiAsyncTask post(Context context, String path, Class<?> model,
            ApiRequestListener listener, int appId, String appKey, String agent, String... fields) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("appid", String.valueOf(appId)));
        params.add(new BasicNameValuePair("appkey", appKey));
        params.add(new BasicNameValuePair("agent", agent));
        // fields alternates name, value, name, value; pairs are added in that order. An odd count
        // makes fields[i + 1] throw ArrayIndexOutOfBoundsException on the last name. For example,
        // ("version", "12") adds version=12.
        for (int i = 0; i < fields.length; i += 2) {
            params.add(new BasicNameValuePair(fields[i], fields[i + 1]));
        }
        // Address and path are joined as plain text, so a trailing slash in qy_fusion_url yields a
        // double slash, e.g. base/ + /init gives base//init.
        ApiAsyncTask task = new ApiAsyncTask(AppConfig.fusionUrl(context) + path, params, model, listener);
        // AsyncTask.execute must be called on the main thread, and the returned task cannot be
        // executed a second time.
        task.execute();
        return task;
    }
}
