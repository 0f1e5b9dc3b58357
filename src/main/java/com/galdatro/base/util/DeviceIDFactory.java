/*
 * Supplies one UUID per install: the single factory instance loads it from shared preferences, or
 * on first run derives it from the ANDROID_ID setting or at random, and stores it back so later
 * runs reuse it. The constructor does the loading, so SharedPreferencesManager and MApplication
 * must be ready before the first call to factory().
 */
package com.galdatro.base.util;

import android.provider.Settings;

import com.galdatro.base.MApplication;
import com.galdatro.base.SharedPreferencesManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIDFactory {

    /**
     * Preference key under which the UUID string is saved.
     */
    private static final String PREFS_DEVICE_ID = "device_id";

    private static DeviceIDFactory factory;
    private UUID deviceId;

    private DeviceIDFactory() {
        checkDeviceID();
    }

    public static DeviceIDFactory factory() {
        // Creates the instance lazily on the first call; later calls return the same object.
        if (factory == null) {
            factory = new DeviceIDFactory();
        }
        return factory;
    }

    private void checkDeviceID() {
        if (deviceId == null) {
            // Locks on the class and checks again so the preferences read and write happen once
            // for this instance.
            synchronized (DeviceIDFactory.class) {
                if (deviceId == null) {
                    String prefsDeviceId = SharedPreferencesManager.getInstance().getStringValue(PREFS_DEVICE_ID);
                    if (prefsDeviceId != null) {
                        // A stored value that is not a valid UUID string makes UUID.fromString
                        // throw IllegalArgumentException.
                        deviceId = UUID.fromString(prefsDeviceId);
                    } else {
                        // Using hardware ANDROID_ID as seed
                        String hardWareId = Settings.Secure.getString(MApplication.application().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        try {
                            // A missing id, or this fixed one, gets a random UUID. Any other id
                            // gets a name-based UUID, so the same id always gives the same UUID.
                            if (hardWareId != null && !"9774d56d682e549c".equals(hardWareId)) {
                                deviceId = UUID.nameUUIDFromBytes(hardWareId.getBytes("utf8"));
                            } else {
                                deviceId = UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform must support, so getBytes is
                            // not expected to throw here.
                            throw new RuntimeException(e);
                        }
                        // Saving the new id means the derived or random value is read back on
                        // later runs instead of being made again.
                        SharedPreferencesManager.getInstance().putStringValue(PREFS_DEVICE_ID, deviceId.toString());
                    }
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        // The constructor already sets deviceId, so this normally finds it non-null; otherwise the
        // load runs again.
        if (deviceId == null) {
            checkDeviceID();
        }
        return deviceId;
    }

}
