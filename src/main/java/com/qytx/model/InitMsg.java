/*
 * Read-only init reply that ApiAsyncTask fills from the JSON keys matching the field names. Every
 * field but result is a String, so a number in the reply is stored in its string form.
 */
package com.qytx.model;

/** The fusion server's answer to init. */
public class InitMsg {
    private boolean result;
    private String sessid;
    private String token;
    private String qq;
    private String phone;
    private String dscret;
    private String fpwd;
    private String termsofservice;
    private String iscut;

    public boolean isResult() {
        return result;
    }

    public String getSessid() {
        return sessid;
    }

    public String getToken() {
        return token;
    }

    public String getQq() {
        return qq;
    }

    public String getPhone() {
        return phone;
    }

    public String getDscret() {
        return dscret;
    }

    public String getFpwd() {
        return fpwd;
    }

    public String getTermsofservice() {
        return termsofservice;
    }

    public String getIscut() {
        return iscut;
    }
}
