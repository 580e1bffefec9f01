/*
 * The result arrives as a plain Object, so a receiver casts it to the expected type.
 */
package com.qytx.common;

/** Told the outcome of a login or a payment. Does nothing unless overridden. */
public class ApiListenerInfo {
    public void onSuccess(Object obj) {
    }
}
