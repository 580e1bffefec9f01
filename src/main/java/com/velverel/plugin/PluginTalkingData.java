/*
 * Forwards game analytics reports to the TalkingDataGA SDK. Only func 3 does anything: its callKey
 * picks one of six report methods, each of which reads its fields from the same JSON and calls the
 * matching SDK method. No command sends a result back, and JSON errors are only printed. The SDK
 * is started once on Create and told of Resume and Pause. The last account set is kept between
 * calls, so a repeated user-info report with the same uid only updates the level.
 */
package com.velverel.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginTalkingData implements InterfacePlugin {
    private boolean inited = false;
    private int curRequestCode = -1;
    private Activity mContext = PluginUtils.getInstance().getMainActivity();
    private TDGAAccount mAccount = null;
    private String mAccountId = null;

    @Override
    public int getPluginFunc() {
        return 8;
    }

    @Override
    public void setDebugMode(final boolean enable) {
        // 不需要
    }

    @Override
    public void changeConfigs(JSONObject param) {
        // 不需要
    }

    @Override
    public void sendCommand(final int requestCode, final int func, final JSONObject param) {
        // Other func values are ignored. A missing callKey is printed, and an unknown callKey does
        // nothing.
        if (func == 3) {
            try {
                int key = param.getInt("callKey");
                switch (key) {
                    case 0:
                        setUserInfos(param);
                        break;
                    case 1:
                        onReward(param);
                        break;
                    case 2:
                        onPurchase(param);
                        break;
                    case 3:
                        onUse(param);
                        break;
                    case 4:
                        onGameTask(param);
                        break;
                    case 5:
                        onEvent(param);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 不需要
    }

    @Override
    public void onLifeCycle(final InterfacePlugin.ActivityLifeCycle lifecycle, Bundle otherParam) {
        switch (lifecycle) {
            case Create:
                Log.e("Create", "PluginTalkingDataInit");
                PluginTalkingDataInit();
                break;
            case Resume:
                Log.e("Resume", "TalkingDataGA.onResume(mContext);");
                TalkingDataGA.onResume(mContext);
                break;
            case Pause:
                Log.e("Pause", "TalkingDataGA.onPause(mContext);");
                TalkingDataGA.onPause(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public String getPluginInfo() {
        return "PluginTalkingData";
    }

    public void PluginTalkingDataInit() {
        // The inited flag keeps a second Create from starting the SDK twice.
        if (!inited) {
            inited = true;
            TalkingDataGA.init(mContext, "YOUR_TALKINGDATA_APP_ID", "Android_QiYu");
        }
    }

    /**
     * 设置用户信息
     */
    public void setUserInfos(JSONObject param) {
        // uid, sid and aType become "" when absent. A missing level sends level 0.
        String accountId = null;
        String serverId = null;
        String accountType = null;
        int level = 0;
        try {
            // optString does not throw, so only a missing level reaches the catch, and the three
            // strings are already read by then.
            accountId = param.optString("uid");
            serverId = param.optString("sid");
            accountType = param.optString("aType");
            level = param.getInt("level");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The account is set on the first call and whenever uid changes. Later calls with the same
        // uid only update the level, and changes to sid or aType are ignored.
        TDGAAccount account = mAccount;
        // accountId is "" rather than null when uid is absent, so an empty uid counts as an
        // account id of its own.
        if (mAccount == null || !accountId.equals(mAccountId)) {
            account = TDGAAccount.setAccount(accountId);
            mAccount = account;
            mAccountId = accountId;
            account.setGameServer(serverId);
            // Only these four aType strings set an account type. Any other value leaves the type
            // unset.
            if ("facebook".equals(accountType)) {
                account.setAccountType(TDGAAccount.AccountType.TYPE1);
            } else if ("gamecenter".equals(accountType)) {
                account.setAccountType(TDGAAccount.AccountType.TYPE2);
            } else if ("Anonymous".equals(accountType)) {
                account.setAccountType(TDGAAccount.AccountType.TYPE3);
            } else if ("type3".equals(accountType)) {
                account.setAccountType(TDGAAccount.AccountType.TYPE4);
            }
        }
        account.setLevel(level);

    }

    public void onReward(JSONObject param) {
        double number;
        String reason;
        try {
            // Both number and reason are required, and a missing one skips the report.
            number = param.getDouble("number");
            reason = param.getString("reason");
            TDGAVirtualCurrency.onReward(number, reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 物品购买事件
     */
    public void onPurchase(JSONObject param) {
        String item;
        int itemNumber; //int 购买数量
        double itemPrice; //double 虚拟币的价格
        try {
            // All three keys are required, and a missing one skips the report without telling the
            // caller.
            item = param.getString("item");
            itemNumber = param.getInt("itemNumber");
            itemPrice = param.getDouble("itemPrice");
            TDGAItem.onPurchase(item, itemNumber, itemPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 物品使用事件
     */
    public void onUse(JSONObject param) {
        String item;
        int itemNumber; //int 使用数量
        try {
            // Both item and itemNumber are required, and a missing one skips the report.
            item = param.getString("item");
            itemNumber = param.getInt("itemNumber");
            TDGAItem.onUse(item, itemNumber);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 游戏任务事件
     */
    public void onGameTask(JSONObject param) {
        String taskType; // "Begin","Failed","Completed"
        try {
            taskType = param.getString("taskType");
            // An unknown taskType reports nothing. missionId is optional and becomes "" when
            // absent, while Failed also needs a cause.
            switch (taskType) {
                case "Begin":
                    TDGAMission.onBegin(param.optString("missionId"));
                    break;
                case "Completed":
                    TDGAMission.onCompleted(param.optString("missionId"));
                    break;
                case "Failed":
                    TDGAMission.onFailed(param.optString("missionId"), param.getString("cause"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onEvent(JSONObject param) {
        String eventId = null;
        Map<String, Object> paramsMap = null;
        try {
            // A missing eventId leaves it null, so the check below skips the report.
            eventId = param.getString("eventId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The map is created before params is read, so a missing or non-object params still
            // sends the event with an empty map. Values keep their org.json types: for example,
            // {"lvl":3} maps lvl to the Integer 3.
            paramsMap = new HashMap<>();
            JSONObject jsonObject = param.getJSONObject("params");
            Iterator<String> iterator = jsonObject.keys();
            String keyString;
            Object value;
            while (iterator.hasNext()) {
                keyString = iterator.next();
                value = jsonObject.get(keyString);
                paramsMap.put(keyString, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (eventId != null) {
            TalkingDataGA.onEvent(eventId, paramsMap);
        }
    }
}
