package com.galdatro.base;

import android.app.Application;

import com.galdatro.base.db.AppDatabase;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.ui.activity.MActivity;

/**
 * The application: the process-wide instance that screens, utilities and the push service reach
 * through application().
 */
public class MApplication extends Application {

    public static final String SERVER_URL = "serverUrl";

    private static MApplication application;

    public MActivity currentActivity;

    public SharedPreferencesManager sharedPreferencesManager;

    public static MApplication application() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        sharedPreferencesManager = SharedPreferencesManager.getInstance();
        sharedPreferencesManager.initSharedPreferences(this);
    }

    /**
     * Sent as the mobile-app header and in the subscription link.
     */
    public String appId() {
        return getPackageName();
    }

    /**
     * The backend's base URL: the "serverUrl" setting, else the one the build ships.
     */
    public String serverUrl() {
        String serverUrl = sharedPreferencesManager.getStringValue(SERVER_URL);
        return serverUrl != null ? serverUrl : getString(R.string.server_url);
    }

    public AppDatabase database() {
        return DatabaseClient.getInstance().getAppDatabase();
    }
}
