/*
 * Carries one pay order as strings set one by one, amount included. Only the bill number and
 * amount can be read back through this class; the other fields have setters alone.
 */
package com.cyrelia.model;

/** A fusion order on its way to UC pay. */
public class SyRhPymentInfo {
    private String billno;
    /**
     * Held as text exactly as set; nothing here parses or range-checks it, so an empty or
     * malformed amount passes straight through.
     */
    private String amount;
    private String uid;
    private String payself;
    private String agent;
    private String extrainfo;
    /**
     * A string flag rather than a boolean; its meaning is left to whatever reads it.
     */
    private String istest;
    private String roleid;
    private String rolelevel;
    private String rolename;
    private String serverid;
    private String subject;
    private String purl;

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPayself(String payself) {
        this.payself = payself;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setExtrainfo(String extrainfo) {
        this.extrainfo = extrainfo;
    }

    public void setIstest(String istest) {
        this.istest = istest;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }
}
