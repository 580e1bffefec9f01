/*
 * ApiAsyncTask's callback, run on the main thread once per request.
 */
package com.qytx.http;

public interface ApiRequestListener {
    void onSuccess(Object obj);

    void onError(int statusCode);
}
