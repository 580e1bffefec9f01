/*
 * Plain holder for a login outcome; QYTXApi's handler delivers it to the login listener as message
 * 1.
 */
package com.qytx.model;

/** The login outcome handed to the game's login listener. */
public class LoginMessageinfo {
    /**
     * Text here, unlike the boolean in LoginMessage, so whoever fills it chooses its string form.
     */
    private String result;
    private String msg;
    private String uid;
    /**
     * time, gametoken and sessid can be set but have no getters, so a listener can read only
     * result, msg and uid.
     */
    private String time;
    private String gametoken;
    private String sessid;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setGametoken(String gametoken) {
        this.gametoken = gametoken;
    }

    public void setSessid(String sessid) {
        this.sessid = sessid;
    }
}
