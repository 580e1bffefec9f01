/*
 * Holds a read-only pay reply that ApiAsyncTask fills by reflection from the JSON keys with the
 * same names as its fields, since it has no setters.
 */
package com.cyrelia.model;

/** The fusion server's answer to a pay order. */
public class Sypy {
    private boolean result;
    private String msg;
    private String orderid;
    private String uid;
    private String payself;
    private String purl;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getUid() {
        return uid;
    }

    public String getPayself() {
        return payself;
    }

    public String getPurl() {
        return purl;
    }
}
