/*
 * Gathers app-wide constants: request and storage identifiers, intent keys, numbered home blocks,
 * web and store links, a sync interval in days, and ten Open Sans font asset paths whose names
 * match the ten MTypeFace constants.
 */
package com.galdatro.base.util;

import android.net.Uri;

import com.galdatro.base.MApplication;

public interface MConstants {

    String HEADER_APP_ID = "mobile-app";
    String FIREBASE_DEVICE_TOKEN = "firebaseDeviceToken";

    String LAST_SYNC_DATE = "lastSyncDate";
    /**
     * Day first, then month, then a four-digit year.
     */
    String DATE_FORMAT = "dd/MM/yyyy";
    String STATUS_ACTIVE = "active";
    String DEVICE_TYPE = "android";

    // Intent Actions
    String NOTIFICATION = "notification";

    // Intent Keys
    String ARG_NAME = "NAME";
    String ARG_COLOR_CODE = "COLOR_CODE";

    // Intent Values
    int BLOCK_APPROACH_PATHWAY = 1;
    /**
     * Block numbers run from 1 to 8 and are distinct, so each value identifies one block.
     */
    int BLOCK_MANAGEMENT_PATHWAY = 2;
    int BLOCK_ANALYTICS = 3;
    int BLOCK_DIAGNOSTICS = 4;
    int BLOCK_THERAPEUTICS = 5;
    int BLOCK_KNOWLEDGE_BANK = 6;
    int BLOCK_TEST_YOUR_KNOWLEDGE = 7;
    int BLOCK_HELP = 8;

    String LEARN_MORE_WEB_LINK = "https://learning.example/";
    /**
     * Not a compile-time constant: this and PLAY_STORE_URI are computed when the interface is
     * first initialised, which calls MApplication.application(), so that must already return the
     * application; the link ends at access_key= for callers to append the key.
     */
    String RENEW_SUBSCRIPTION_LINK = "https://learning.example/mobile-app-subscription?mobile-app="
            + MApplication.application().appId() + "&access_key=";
    String E_RESOURCES_LINK = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
    Uri PLAY_STORE_URI = Uri.parse("https://play.google.com/store/apps/details?id="
            + MApplication.application().getPackageName());

    int SYNC_FREQUENCY_DAYS = 7;

    // Fonts
    String FONT_Bold = "fonts/OpenSans-Bold.ttf";
    String FONT_Bold_Italic = "fonts/OpenSans-BoldItalic.ttf";
    String FONT_Extra_Bold = "fonts/OpenSans-ExtraBold.ttf";
    String FONT_Extra_Bold_Italic = "fonts/OpenSans-ExtraBoldItalic.ttf";
    String FONT_Light = "fonts/OpenSans-Light.ttf";
    String FONT_Light_Italic = "fonts/OpenSans-LightItalic.ttf";
    String FONT_Regular = "fonts/OpenSans-Regular.ttf";
    String FONT_Regular_Italic = "fonts/OpenSans-RegularItalic.ttf";
    String FONT_Semi_Bold = "fonts/OpenSans-SemiBold.ttf";
    String FONT_Semi_Bold_Italic = "fonts/OpenSans-SemiBoldItalic.ttf";
}
