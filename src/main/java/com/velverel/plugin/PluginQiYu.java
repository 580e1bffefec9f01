/*
 * Connects a game engine's plugin commands to a login and payment SDK. sendCommand routes login,
 * logout, payment, role reporting and exit by func code, and the results go back through
 * PluginUtils.onPluginResultAsync as 0 for success, 4 for failure and 2 for busy. Only one request
 * runs at a time: curRequestCode holds its code until the UI-thread, SDK or worker-thread callback
 * answers it, and then resets it to -1. Init starts on the Create lifecycle and reports to Success
 * and fail, which gate login through initSuccessFlag and unFinishedLogin. A payment fetches a bill
 * from an order server, hands it to the SDK, and then asks a check server for the result.
 */
package com.velverel.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velverel.lib.VelverelActivity;
import com.telrorix.qytx.shbb.R;
import com.qytx.common.ApiListenerInfo;
import com.qytx.common.ExitListener;
import com.qytx.common.InitListener;
import com.qytx.common.QYTXApi;
import com.qytx.common.UserApiListenerInfo;
import com.qytx.model.LoginMessageinfo;
import com.qytx.model.PaymentInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginQiYu implements InterfacePlugin, InitListener {
    private static final String TAG_QIYU = "PluginQiYu";
    private static final String PayFunc = "qiyu";
    /**
     * Read and reset from the UI thread, from SDK callbacks and from the HTTP worker threads. -1
     * means idle, and any value of 0 or more makes new commands answer 2.
     */
    private volatile int curRequestCode = -1;
    /**
     * These initializers run at construction, so the main activity must already exist then. appId
     * and appKey come from app resources, not from changeConfigs.
     */
    private Activity mContext = PluginUtils.getInstance().getMainActivity();
    private int appId = mContext.getResources().getInteger(R.integer.qy_app_id);
    private String appKey = mContext.getResources().getString(R.string.qy_app_key);
    private Boolean initSuccessFlag = false;
    /**
     * Set when a login arrives before the SDK reports init success. Success() then runs the
     * deferred login, and fail() fails it.
     */
    private Boolean unFinishedLogin = false;
    /** Set by fail(), so that the next login starts init again. */
    private boolean initFailed = false;
    /**
     * clientId, generateUrl and payCheckUrl are set only by changeConfigs, and payment depends on
     * them, so configs must arrive before the first func 0 command.
     */
    private int clientId;
    private String generateUrl;
    private String payCheckUrl;
    /**
     * Set by getDataForServer from the payment command and copied into PaymentInfo by pay.
     * reportRoleMessage uses locals of the same names and leaves these fields unchanged.
     */
    private String roleName;
    private String roleLevel;
    /**
     * Marks a logout that switchAccount started, so that onLogout can tell it apart from a logout
     * the SDK raises on its own.
     */
    private boolean isLogout =false;

    public int getPluginFunc() {
        return 57;
    }

    public String getPluginInfo() {
        return PluginQiYu.TAG_QIYU;
    }

    @Override
    public void changeConfigs(JSONObject param) {
        // Each key is optional, and a missing one keeps its earlier value. A wrongly typed key
        // throws and stops reading the keys after it: for example, a non-integer clientId leaves
        // generateUrl and payCheckUrl unchanged.
        if (param != null) {
            try {
                if (param.has("clientId"))
                    clientId = param.getInt("clientId");

                if (param.has("generateUrl"))
                    generateUrl = param.getString("generateUrl");

                if (param.has("payCheckUrl"))
                    payCheckUrl = param.getString("payCheckUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setDebugMode(boolean enable) {
    }

    @Override
    public void sendCommand(int requestCode, final int func, final JSONObject param) {
        // A second command while one is pending is answered 2 under its own requestCode. The
        // pending request keeps its slot and still gets its own answer later.
        if (curRequestCode >= 0) {
            PluginUtils.onPluginResultAsync(requestCode, 2, null);
        } else {
            this.curRequestCode = requestCode;
            if (func == 4) {
                try {
                    // A true "logout" turns the login command into an account switch. If the key
                    // is missing, the command is a normal login. A value that is not a boolean is
                    // printed and also treated as a login.
                    if (param.has("logout") && param.getBoolean("logout")) {
                        switchAccount();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Before init succeeds, the login is only flagged, and Success() performs it. After
                // a failed init, the login starts init again.
                if (initSuccessFlag) {
                    login();
                } else {
                    unFinishedLogin = true;
                    if (initFailed) {
                        initFailed = false;
                        // Init is started again with this object as listener, so Success runs the
                        // flagged login or fail answers it with 4. If init is still in progress,
                        // the login simply waits for Success.
                        QYTXApi.initInterface(mContext, appId, appKey, this);
                    }
                }
            } else if (func == 0) {
                getDataForServer(param);
            } else if (func == 3) {
                reportRoleMessage(param);
            } else if (func == 5) {
                exit();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every activity result goes to the SDK, whatever its requestCode.
        QYTXApi.onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void onLifeCycle(InterfacePlugin.ActivityLifeCycle lifecycle, Bundle otherParam) {
        // Create both initializes the SDK and registers the logout listener. The other listed
        // states only forward to the matching SDK hook, and unlisted states are ignored.
        switch (lifecycle) {
            case Create:
                pluginQiYuInit();
                break;
            case Stop:
                QYTXApi.onstop(mContext);
                break;
            case Pause:
                QYTXApi.onPause(mContext);
                break;
            case Resume:
                QYTXApi.onResume(mContext);
                break;
            case Destroy:
                QYTXApi.onDestroy(mContext);
                break;
            default:
                break;
        }
    }

    private void pluginQiYuInit() {
        QYTXApi.onCreate(mContext);
        QYTXApi.initInterface(mContext, appId, appKey, this);
        QYTXApi.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object o) {
                super.onLogout(o);
                Log.e(TAG_QIYU, "onLogout"+isLogout);
                // When isLogout is set, this logout answers the pending switchAccount request with
                // 0. Otherwise no request is waiting, so the game learns of the logout through an
                // engine event run on the GL thread.
                if (isLogout) {
                    PluginUtils.onPluginResultAsync(curRequestCode, 0, null);
                    curRequestCode = -1;
                    Log.e(TAG_QIYU, "登出成功");
                    isLogout = false;
                }else{
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            VelverelActivity.sendEvent(5, 2,"SwitchAccount");
                            Log.e(TAG_QIYU, "调用登出");
                        }
                    });
                }
            }
        });
        Log.e(TAG_QIYU, "init");
    }

    private void login() {
        // Cleared before the SDK call, so that a later Success does not start a second login for
        // the same request.
        unFinishedLogin = false;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QYTXApi.login(mContext, appId, appKey, new ApiListenerInfo() {
                    @Override
                    public void onSuccess(Object o) {
                        if (o == null) {
                            PluginUtils.onPluginResultAsync(curRequestCode, 4, null);
                            curRequestCode = -1;
                            Log.i(TAG_QIYU, "登录失败");
                        } else {
                            LoginMessageinfo info = (LoginMessageinfo) o;
                            String json;
                            String result = info.getResult();
                            // A "back" message reopens the login instead of answering, so the
                            // request stays pending. The message is checked before the result, so
                            // a "back" is never reported as a failure.
                            if ("back".equals(info.getMsg())) {
                                login();
                            } else if ("fail".equals(result)) {
                                // 登录失败了
                                PluginUtils.onPluginResultAsync(curRequestCode, 4, null);
                                curRequestCode = -1;
                                Log.i(TAG_QIYU, "登录失败");
                            } else {
                                String uid = info.getUid();
                                // The uid is wrapped in a small JSON object: for example, uid
                                // 12345 gives {"id":"12345"}.
                                json = "{\"id\":\"" + info.getUid() + "\"}";
                                PluginUtils.onPluginResultAsync(curRequestCode, 0, json);
                                curRequestCode = -1;
                                Log.i(TAG_QIYU, "登录结果:uid" + uid);
                            }
                        }
                    }
                });
            }
        });
    }

    private void switchAccount() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set before switchAccount, so the onLogout callback it triggers finds the flag
                // and answers the pending request.
                isLogout =true;
                QYTXApi.switchAccount();
            }
        });
    }

    /**
     * Reports role data to the SDK and answers 0. A missing scene_Id, roleId, roleName, roleLevel,
     * zoneId, zoneName or Vip aborts the whole report and answers 4. balance, partyName, roleCtiem
     * and roleLeveMTimE become "" when absent.
     */
    private void reportRoleMessage(JSONObject param) {
        // Unlike login and payment, the answer is sent on the calling thread before this method
        // returns.
        try {
            // 上报游戏角色基本信息
            String scene_Id = param.getString("scene_Id");
            String roleId = param.getString("roleId");
            String roleName = param.getString("roleName");
            String roleLevel = param.getString("roleLevel");
            String zoneId = param.getString("zoneId");
            String zoneName = param.getString("zoneName");
            String money = param.optString("balance");
            String Vip = param.getString("Vip");
            String partyName = param.optString("partyName");
            String roleCTime = param.optString("roleCtiem");
            String roleLevelMTime = param.optString("roleLeveMTimE");
            QYTXApi.setExtData(mContext, scene_Id, roleId, roleName, roleLevel, zoneId, zoneName, money, Vip, partyName, roleCTime, roleLevelMTime);
            Log.e(TAG_QIYU, "reportRoleMessage:" + scene_Id);
            PluginUtils.onPluginResultAsync(curRequestCode, 0, null);
            curRequestCode = -1;
        } catch (JSONException e) {
            onError("{\"reason\":\"JSON format error\"}", e);
        }

    }

    private void getDataForServer(final JSONObject param) {
        // The order request runs on a new thread, and pay is posted back to the UI thread. A
        // failure at any step goes through onError with code 4 and a reason JSON.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // All eight keys are required, and a missing one fails before any request is
                    // made. userName and roleLevel are kept in fields for pay.
                    String product = param.getString("product");
                    String uid = param.getString("uid");
                    String sid = param.getString("sid");
                    String plat = param.getString("plat");
                    String ext = param.getString("ext");
                    String lan = param.getString("lan");
                    roleName = param.getString("userName");
                    roleLevel = param.getString("roleLevel");
                    HttpPost httpPost = new HttpPost(generateUrl);
                    try {
                        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
                        list.add(new BasicNameValuePair("clientId", String.valueOf(clientId)));
                        // func is fixed and clientId is sent as decimal text: for example, 7
                        // becomes "7".
                        list.add(new BasicNameValuePair("func", PayFunc));
                        list.add(new BasicNameValuePair("product", product));//产品名字
                        list.add(new BasicNameValuePair("uid", uid));//用户id
                        list.add(new BasicNameValuePair("sid", sid));//服务器id
                        list.add(new BasicNameValuePair("plat", plat));
                        list.add(new BasicNameValuePair("lan", lan));
                        list.add(new BasicNameValuePair("ext", ext));//	额外参数
                        UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(list, "UTF-8");
                        httpPost.setEntity(formEntity);
                    } catch (UnsupportedEncodingException e) {
                        onError("{\"reason\":\"Http Param error\"}", e);
                        return;
                    }
                    DefaultHttpClient client = new DefaultHttpClient();
                    // Create a response handler
                    try {
                        ResponseHandler<String> responseHandler = new BasicResponseHandler();
                        // BasicResponseHandler returns the body only for a 2xx status and throws
                        // otherwise. That exception, and a body that is not JSON, both end in
                        // "Http Request error".
                        String responseBody = client.execute(httpPost, responseHandler);
                        final JSONObject param = new JSONObject(responseBody);
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pay(param);
                            }
                        });
                    } catch (Exception e) {
                        onError("{\"reason\":\"Http Request error\"}", e);
                        return;
                    }
                } catch (JSONException e) {
                    onError("{\"reason\":\"JSON format error\"}", e);
                    return;
                }
            }
        }).start();
    }

    /**
     * Fills PaymentInfo from the order server's response. setAmount and setUid become "" when
     * absent, and the other keys are required: a missing one fails with 4. The server id is read
     * from "SetServerid" with a capital S, unlike the other keys.
     */
    private void pay(JSONObject param) {
        // pay already runs on the UI thread, where runOnUiThread runs the payment call at once.
        final PaymentInfo paymentInfo = new PaymentInfo();
        try {
            String setAmount = param.optString("setAmount");
            final String setBillno = param.getString("setBillNo");
            String setExtraInfo = param.getString("setExtraInfo");
            String setSubject = param.getString("setSubject");
            String setIsTest = param.getString("setIsTest");
            String setRoleid = param.getString("setRoleid");
            String setServerid = param.getString("SetServerid");
            String setUid = param.optString("setUid");
            // appId, appKey and the agent do not come from the server response. Role name and
            // level come from the latest getDataForServer call.
            paymentInfo.setAppid(appId);
            paymentInfo.setAppKey(appKey);
            paymentInfo.setAgent(PayFunc);
            paymentInfo.setAmount(setAmount);
            paymentInfo.setBillno(setBillno);
            paymentInfo.setExtrainfo(setExtraInfo);
            paymentInfo.setSubject(setSubject);
            paymentInfo.setIstest(setIsTest);
            paymentInfo.setRoleid(setRoleid);
            paymentInfo.setRolename(roleName);
            paymentInfo.setRolelevel(roleLevel);
            paymentInfo.setServerid(setServerid);
            paymentInfo.setUid(setUid);
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    QYTXApi.payment(mContext, paymentInfo, new ApiListenerInfo() {

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            // The SDK result only triggers a check. Success or failure is decided
                            // by payCheckUrl for this bill number. No result fails with 4.
                            if (o != null) {
                                // The check request runs on a new thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        HttpPost httpPost = new HttpPost(payCheckUrl);
                                        try {
                                            List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
                                            // Only the bill number, sent as "invoice", identifies
                                            // the payment to the check server.
                                            list.add(new BasicNameValuePair("invoice", setBillno));
                                            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(list, "UTF-8");
                                            httpPost.setEntity(formEntity);
                                        } catch (UnsupportedEncodingException e) {
                                            onError("{\"reason\":\"Http Param error\"}", e);
                                            return;
                                        }
                                        DefaultHttpClient client = new DefaultHttpClient();
                                        // Create a response handler
                                        try {
                                            ResponseHandler<String> responseHandler = new BasicResponseHandler();
                                            String responseBody = client.execute(httpPost, responseHandler);
                                            JSONObject res = new JSONObject(responseBody);
                                            // A code of 0 means paid, and any other code answers
                                            // 4. A missing code or a body that is not JSON goes to
                                            // onError instead.
                                            int status = res.getInt("code");   //	订单状态
                                            if (status == 0) {
                                                PluginUtils.onPluginResultAsync(curRequestCode, 0, null);
                                                curRequestCode = -1;
                                                Log.i(TAG_QIYU, "支付成功" + curRequestCode);
                                            } else {
                                                PluginUtils.onPluginResultAsync(curRequestCode, 4, null);
                                                curRequestCode = -1;
                                                Log.i(TAG_QIYU, "支付失败" + curRequestCode);
                                            }
                                        } catch (Exception e) {
                                            onError("{\"reason\":\"Http Request error\"}", e);
                                            return;
                                        }

                                    }
                                }).start();

                                // Logged right after the check thread starts, before the check
                                // server has answered.
                                Log.i(TAG_QIYU, "充值界面关闭" + o.toString());
                            } else {
                                PluginUtils.onPluginResultAsync(curRequestCode, 4, null);
                                curRequestCode = -1;
                            }
                        }

                    });
                }
            });
        } catch (JSONException e) {
            onError("{\"reason\":\"JSON format error\"}", e);
        }
    }

    private void exit() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QYTXApi.exit(mContext, new ExitListener() {
                    @Override
                    public void fail(String s) {
                        // An exit failure answers 4 and leaves the app running.
                        PluginUtils.onPluginResultAsync(curRequestCode, 4, null);
                        curRequestCode = -1;
                        Log.e(TAG_QIYU, "退出失败");
                    }

                    @Override
                    public void ExitSuccess(String s) {
                        PluginUtils.onPluginResultAsync(curRequestCode, 0, null);
                        curRequestCode = -1;
                        // The success result is sent first, and then System.exit(0) ends the
                        // process.
                        System.exit(0);
                        Log.e(TAG_QIYU, "退出成功");
                    }
                });
            }
        });
    }

    private void onError(String reason, Exception e) {
        // Shared failure path. The reason JSON, such as {"reason":"JSON format error"}, goes back
        // as result data, and the request slot is freed.
        PluginUtils.onPluginResultAsync(curRequestCode, 4, reason);
        curRequestCode = -1;
        Log.e(TAG_QIYU, "onError:" + reason, e);
    }

    @Override
    public void Success(String s) {
        // Init may finish before or after a login command. In the second case, the flagged login
        // runs here.
        initSuccessFlag = true;
        if (unFinishedLogin) {
            login();
        }
        Log.e(TAG_QIYU, "初始化成功" + s);
    }

    /**
     * A login waiting for init fails with 4, and the next login starts init again.
     */
    @Override
    public void fail(String s) {
        initSuccessFlag = false;
        initFailed = true;
        if (unFinishedLogin) {
            unFinishedLogin = false;
            PluginUtils.onPluginResultAsync(curRequestCode, 4, null);
            curRequestCode = -1;
        }
        Log.e(TAG_QIYU, "初始化失败" + s);
    }
}
