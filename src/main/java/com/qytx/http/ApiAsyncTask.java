/*
 * Runs one form POST off the main thread and maps the JSON reply onto a new instance of the model
 * class. doInBackground does the request and the mapping and records any failure in statusCode.
 * onPostExecute then reads that field on the main thread to choose the callback. Each task is
 * built and executed once, by QySDK.post.
 */
package com.qytx.http;

import android.os.AsyncTask;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.List;

/**
 * POSTs a form in the background and fills a new model from the JSON reply: each field takes the
 * value of the key of its name. The listener is told on the main thread: onSuccess with the model,
 * or onError with the HTTP status (-1 when there was no usable answer).
 */
public class ApiAsyncTask extends AsyncTask<Void, Void, Object> {
    private final String url;
    private final List<NameValuePair> params;
    private final Class<?> model;
    private final ApiRequestListener listener;
    /**
     * Stays 0 only on success; both catch blocks set it nonzero, which is what onPostExecute
     * tests.
     */
    private int statusCode;

    public ApiAsyncTask(String url, List<NameValuePair> params, Class<?> model, ApiRequestListener listener) {
        this.url = url;
        this.params = params;
        this.model = model;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Void... unused) {
        try {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            // BasicResponseHandler returns the body as a string for 2xx replies and throws
            // HttpResponseException for status 300 and above, which the first catch turns into
            // that status code.
            JSONObject json = new JSONObject(new DefaultHttpClient().execute(post, new BasicResponseHandler()));
            // The model needs a no-argument constructor; without one this throws and the task
            // reports -1.
            Object bean = model.getDeclaredConstructor().newInstance();
            for (Field field : model.getDeclaredFields()) {
                // A key missing from the JSON leaves its field at the default (null or false);
                // extra keys are ignored.
                if (json.has(field.getName())) {
                    field.setAccessible(true);
                    // Only String and boolean or Boolean fields can be filled: a present key for
                    // any other field type makes set throw and the whole task report -1. Example:
                    // {"result":true,"msg":"ok"} into LoginMessage sets result to true and msg to
                    // "ok" and leaves the rest null.
                    field.set(bean, field.getType() == String.class
                            ? json.getString(field.getName()) : json.getBoolean(field.getName()));
                }
            }
            return bean;
        } catch (HttpResponseException e) {
            statusCode = e.getStatusCode();
        } catch (Exception e) {
            statusCode = -1;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Decided by the code, not by result: on success result is the model, and on failure it is
        // null and the code goes to onError.
        if (statusCode != 0) {
            listener.onError(statusCode);
        } else {
            listener.onSuccess(result);
        }
    }
}
