/*
 * Stored by QYTXApi.setUserListener; the logout detail comes as an untyped Object.
 */
package com.qytx.common;

/** Told when the account logs out. Does nothing unless overridden. */
public class UserApiListenerInfo {
    public void onLogout(Object obj) {
    }
}
