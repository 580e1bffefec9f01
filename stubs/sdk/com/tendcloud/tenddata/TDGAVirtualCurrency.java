package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for the TalkingData game analytics SDK: nothing is sent, each call is logged with its values. */
public class TDGAVirtualCurrency {
    public static void onReward(double amount, String reason) {
        Log.i(TalkingDataGA.TAG, "reward " + amount + " " + reason);
    }
}
