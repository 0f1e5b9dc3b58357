/*
 * Wraps one private preferences file behind a lazily created singleton. initSharedPreferences must
 * run before any read or write, since they all go through the field it sets. Values are saved with
 * apply, and logout removes only the session keys.
 */
package com.galdatro.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdatro.base.util.GlobalKeys;
import com.galdatro.base.util.MConstants;

/**
 * The app's one preferences file: the session (token, login flag, subscription and sync dates)
 * and the device's own keys (push token, device id).
 */
public class SharedPreferencesManager {

    private static final String PREFERENCES_NAME = "preferences";

    private static SharedPreferencesManager instance;

    private SharedPreferences sharedPreferences;

    /**
     * Synchronized so that two threads can't each create an instance.
     */
    public static synchronized SharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesManager();
        }
        return instance;
    }

    /**
     * Opens the preferences file through the application context; calling it again opens the same
     * file.
     */
    public void initSharedPreferences(Context context) {
        // Uses the application context, so the file is not tied to any one screen.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key is absent.
     */
    public String getStringValue(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putStringValue(String key, String value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putBooleanValue(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The session token, or "" when logged out.
     */
    public String getToken() {
        return sharedPreferences.getString(GlobalKeys.TOKEN, "");
    }

    public boolean isLoggedIn() {
        // Defaults to false when the flag was never written or has been cleared.
        return sharedPreferences.getBoolean(GlobalKeys.IS_LOGGED_IN, false);
    }

    /**
     * Ends the session. The push token and the device id belong to the device and stay, so the
     * next login can send them.
     */
    public void clearSharedPreferences() {
        // One editor, so all four removals are applied together.
        sharedPreferences.edit()
                .remove(GlobalKeys.TOKEN)
                .remove(GlobalKeys.IS_LOGGED_IN)
                .remove(GlobalKeys.SUBSCRIPTION_DATE)
                .remove(MConstants.LAST_SYNC_DATE)
                .apply();
    }
}
