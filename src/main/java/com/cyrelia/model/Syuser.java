/*
 * Holds one channel user's token behind a plain getter and setter.
 */
package com.cyrelia.model;

/** A channel user; its token is the UC sid. */
public class Syuser {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
