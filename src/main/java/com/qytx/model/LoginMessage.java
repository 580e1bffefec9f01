/*
 * Read-only login reply that ApiAsyncTask fills from the JSON keys of the same names; result comes
 * from a JSON boolean or a "true"/"false" string.
 */
package com.qytx.model;

/** The fusion server's answer to login. */
public class LoginMessage {
    private boolean result;
    private String msg;
    private String uid;
    private String uname;
    private String pwd;
    private String gametoken;
    private String time;
    private String userurl;
    private String orderurl;

    /**
     * A reply without a result key leaves this false, the same as a refused login.
     */
    public boolean getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getPwd() {
        return pwd;
    }

    public String getGametoken() {
        return gametoken;
    }

    public String getTime() {
        return time;
    }

    public String getUserurl() {
        return userurl;
    }

    public String getOrderurl() {
        return orderurl;
    }
}
