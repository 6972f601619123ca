/*
 * Makes the running application reachable through a static instance that onCreate sets. It creates
 * one Volley request queue on first use and shares it. It also reads the server URL and token from
 * string resources and opens SharedPreferences by name. Every static helper goes through that
 * instance, so none of them works before onCreate.
 */
package com.zalrenor;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley request queue and the server settings from res/values.
 */
public class ZalreNorApp extends Application {
    /**
     * Null until onCreate runs, and after that it stays the same Application object.
     */
    private static ZalreNorApp mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized ZalreNorApp getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is created on the first call and reused by later calls, so every request added
        // through addToRequestQueue shares one queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public static String getServerURL() {
        return mInstance.getString(R.string.server_url);
    }

    public static String getKeys() {
        return mInstance.getString(R.string.server_token);
    }

    /**
     * The name and mode go straight to Context.getSharedPreferences, so the same name gives the
     * same preferences file anywhere in the app.
     */
    public static SharedPreferences getSharedPreference(String name, int mode) {
        return mInstance.getSharedPreferences(name, mode);
    }

    public static SharedPreferences.Editor getSharedPreferenceEditor(String name, int mode) {
        return getSharedPreference(name, mode).edit();
    }
}
