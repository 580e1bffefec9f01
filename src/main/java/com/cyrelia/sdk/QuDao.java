package com.cyrelia.sdk;

/** The channel's settings. */
public class QuDao {
    /** This game's id at the UC game SDK. */
    public static int appid = 1024;
}
