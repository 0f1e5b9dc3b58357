/*
 * Checks where SplashActivity sends the user, based on the isLoggedIn flag and the stored
 * lastSyncDate. Each test sets preferences first. routeFromSplash then builds the activity and
 * waits until the application has a started activity, since the route is not chosen during setup.
 */
package com.galdatro.base.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galdatro.base.MApplication;
import com.galdatro.base.TestSupport;
import com.galdatro.base.ui.activity.BlocksActivity;
import com.galdatro.base.ui.activity.FetchDataActivity;
import com.galdatro.base.ui.activity.LoginActivity;
import com.galdatro.base.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String routeFromSplash() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // peekNextStartedActivity leaves the intent in place while waiting; getNextStartedActivity
        // then takes it.
        TestSupport.waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent next = shadowOf(application).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void loggedOutGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void loggedInAndNeverSyncedGoesToSync() {
        MApplication.application().sharedPreferencesManager.putBooleanValue("isLoggedIn", true);
        assertEquals(FetchDataActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void loggedInAndSyncedOverAWeekAgoSyncsAgain() {
        MApplication.application().sharedPreferencesManager.putBooleanValue("isLoggedIn", true);
        MApplication.application().sharedPreferencesManager.putStringValue("lastSyncDate",
                new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 8 * 86400000L)));
        assertEquals(FetchDataActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void loggedInAndSyncedThisWeekGoesToBlocks() {
        MApplication.application().sharedPreferencesManager.putBooleanValue("isLoggedIn", true);
        // updateLastSyncTime records the current time, which is within the week.
        MApplication.application().updateLastSyncTime();
        assertEquals(BlocksActivity.class.getName(), routeFromSplash());
    }
}
