package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for the TalkingData game analytics SDK: nothing is sent, each call is logged with its values. */
public class TDGAAccount {
    public enum AccountType { TYPE1, TYPE2, TYPE3, TYPE4 }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "account " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setGameServer(String server) {
        Log.i(TalkingDataGA.TAG, "account " + accountId + " server " + server);
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, "account " + accountId + " type " + type);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "account " + accountId + " level " + level);
    }
}
