/*
 * Keeps process-wide state and hands it out through the static application() accessor: the
 * preferences manager, the database, cached fonts, an activity reference and the calculators list.
 * onCreate must run first, because it stores the instance and opens the preferences that the
 * server URL and the sync and subscription dates are read from. Dates are written to preferences
 * as text with one pattern and parsed back with the same pattern.
 */
package com.galdatro.base;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;

import com.galdatro.base.db.AppDatabase;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.ui.activity.FetchDataActivity;
import com.galdatro.base.ui.activity.MActivity;
import com.galdatro.base.ui.activity.SearchActivity;
import com.galdatro.base.util.GlobalKeys;
import com.galdatro.base.util.MConstants;
import com.galdatro.base.util.MTypeFace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The application: the process-wide instance that screens, utilities and the push service reach
 * through application().
 */
public class MApplication extends Application {

    /**
     * Preferences key read by serverUrl; only a missing entry falls back to the URL in the app's
     * resources.
     */
    public static final String SERVER_URL = "serverUrl";

    /**
     * Font files in the order of MTypeFace.
     */
    private static final String[] FONTS = {MConstants.FONT_Bold, MConstants.FONT_Bold_Italic,
            MConstants.FONT_Extra_Bold, MConstants.FONT_Extra_Bold_Italic, MConstants.FONT_Light,
            MConstants.FONT_Light_Italic, MConstants.FONT_Regular, MConstants.FONT_Regular_Italic,
            MConstants.FONT_Semi_Bold, MConstants.FONT_Semi_Bold_Italic};

    private static MApplication application;

    /**
     * Typefaces already loaded from assets, keyed by face, so each font file is read once and
     * later calls get back the same object.
     */
    private final Map<MTypeFace, Typeface> typefaces = new EnumMap<>(MTypeFace.class);

    /**
     * The activity that startApplicationLevelSearch and startSync launch from; it has to be set
     * before either of them is called.
     */
    public MActivity currentActivity;

    public SharedPreferencesManager sharedPreferencesManager;

    public List<Calculator> calculators = new ArrayList<>();

    public static MApplication application() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else, because DatabaseClient and other callers reach the app
        // through application().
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

    public String deviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public AppDatabase database() {
        return DatabaseClient.getInstance().getAppDatabase();
    }

    /**
     * The day of the last full sync, or null before the first one.
     */
    public Date lastSyncDate() {
        return storedDate(MConstants.LAST_SYNC_DATE);
    }

    public void updateLastSyncTime() {
        // Written with the same pattern that storedDate parses, so lastSyncDate reads this value
        // back.
        sharedPreferencesManager.putStringValue(MConstants.LAST_SYNC_DATE, dateFormat().format(new Date()));
    }

    /**
     * The subscription's end as the last sync received it, or null when there is none.
     */
    public Date subscriptionExpiryDate() {
        return storedDate(GlobalKeys.SUBSCRIPTION_DATE);
    }

    private Date storedDate(String key) {
        String value = sharedPreferencesManager.getStringValue(key);
        // A missing key gives null, and so does a stored value the pattern can't parse.
        if (value == null) {
            return null;
        }
        try {
            return dateFormat().parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat dateFormat() {
        // A new formatter is made on each call, so no instance is shared between callers.
        // Locale.US keeps the written and parsed text the same whatever the device language.
        return new SimpleDateFormat(MConstants.DATE_FORMAT, Locale.US);
    }

    public Typeface getFontTypeFace(MTypeFace typeFace) {
        Typeface typeface = typefaces.get(typeFace);
        if (typeface == null) {
            // Finds the file by the face's ordinal, so FONTS must list files in MTypeFace's
            // declaration order. For example, the seventh constant (ordinal 6) loads FONT_Regular.
            typeface = Typeface.createFromAsset(getAssets(), FONTS[typeFace.ordinal()]);
            typefaces.put(typeFace, typeface);
        }
        return typeface;
    }

    public void startApplicationLevelSearch() {
        currentActivity.startActivity(new Intent(currentActivity, SearchActivity.class));
    }

    /**
     * Opens the sync screen in place of the current one.
     */
    public void startSync() {
        currentActivity.startActivity(new Intent(currentActivity, FetchDataActivity.class));
        // Finishing after the start takes the current screen off the back stack, so Back does not
        // return to it.
        currentActivity.finish();
    }
}
