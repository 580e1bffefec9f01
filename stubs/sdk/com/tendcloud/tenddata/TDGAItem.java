package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for the TalkingData game analytics SDK: nothing is sent, each call is logged with its values. */
public class TDGAItem {
    public static void onPurchase(String item, int number, double price) {
        Log.i(TalkingDataGA.TAG, "purchase " + item + " x" + number + " at " + price);
    }

    public static void onUse(String item, int number) {
        Log.i(TalkingDataGA.TAG, "use " + item + " x" + number);
    }
}
