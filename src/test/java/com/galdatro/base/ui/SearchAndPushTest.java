/*
 * Robolectric tests of the search screen and of push messaging. The search test reaches
 * SearchActivity through the block list's search button, types queries and reads the result list,
 * where each block heading row is followed by its matching rows. The messaging tests create
 * MFirebaseMessagingService directly. A new token must be stored and then sent to the stub backend
 * for the signed-in user. A received data message must post notification 102, whose content intent
 * opens either the app or the store.
 */
package com.galdatro.base.ui;

import static com.galdatro.base.TestSupport.nextStarted;
import static com.galdatro.base.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.TestSupport;
import com.galdatro.base.service.MFirebaseMessagingService;
import com.galdatro.base.ui.activity.ApproachPathwayListItemActivity;
import com.galdatro.base.ui.activity.BlocksActivity;
import com.galdatro.base.ui.activity.MixedCalculatorActivity;
import com.galdatro.base.ui.activity.SearchActivity;
import com.galdatro.base.ui.activity.SplashActivity;
import com.galdatro.base.ui.activity.WebViewActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class SearchAndPushTest {

    /**
     * Reads the title text inside the given container of a result row; heading rows use R.id.block
     * and hit rows use R.id.block_detail.
     */
    private static String text(View row, int container) {
        return ((TextView) row.findViewById(container).findViewById(R.id.mTvBlockText)).getText().toString();
    }

    /**
     * Clicks the parent layout inside a hit row's detail container and returns the activity that
     * click started.
     */
    private static Intent openHit(SearchActivity search, RecyclerView results, int position) {
        row(results, position).findViewById(R.id.block_detail).findViewById(R.id.mLlParent).performClick();
        return nextStarted(search);
    }

    @Test
    public void searchListsMatchesUnderTheirBlocksAndOpensThem() {
        BlocksActivity blocks = TestSupport.open(TestSupport.signInAndSync());
        blocks.findViewById(R.id.search_button).performClick();
        SearchActivity search = TestSupport.open(nextStarted(blocks));
        EditText query = search.findViewById(R.id.txt_search);
        RecyclerView results = search.findViewById(R.id.rv_search_results);
        // The adapter is not attached at once, so the test waits for it before typing; otherwise
        // the first query could be read against no adapter.
        TestSupport.waitFor(() -> results.getAdapter() != null);

        query.setText("short");
        assertEquals(View.VISIBLE, results.getVisibility());
        // "short" matches one lesson, so there are two rows: its block heading at position 0 and
        // the lesson at position 1.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Approach Pathway", text(row(results, 0), R.id.block));
        assertEquals("Short stature", text(row(results, 1), R.id.block_detail));
        Intent lesson = openHit(search, results, 1);
        assertEquals(ApproachPathwayListItemActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson id is passed as a string extra, not an int.
        assertEquals("1", lesson.getStringExtra("arg_lesson_id"));

        // The upper-case query still finds lower-case titles such as "Growth assessment", so
        // matching ignores case.
        query.setText("GROWTH");
        String[] hits = {"Calculators", "Growth Hormone Dose", "Growth Interpreter", "Infant Growth Interpreter",
                "Diagnostics", "Growth assessment", "Therapeutics", "Growth hormone therapy"};
        // Eight rows: the Calculators heading with three calculators, then Diagnostics with one
        // page, then Therapeutics with one page.
        assertEquals(hits.length, results.getAdapter().getItemCount());
        // Position 2 is the Growth Interpreter calculator, which opens the mixed calculator
        // screen; position 5 is a page and opens a web view.
        assertEquals(MixedCalculatorActivity.class.getName(), openHit(search, results, 2).getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), openHit(search, results, 5).getComponent().getClassName());
        assertEquals(hits[7], text(row(results, 7), R.id.block_detail));
        // In the seed data this page is marked is_free "0"; the click must give only the
        // not-available toast and start nothing.
        row(results, 7).findViewById(R.id.block_detail).findViewById(R.id.mLlParent).performClick();
        assertEquals(search.getString(R.string.not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        query.setText("");
        // An empty query hides the list with INVISIBLE rather than showing every item.
        assertEquals(View.INVISIBLE, results.getVisibility());
    }

    @Test
    public void aNewPushTokenIsStoredAndSentToTheBackend() {
        StubBackend backend = TestSupport.backend();
        TestSupport.signInAndSync();
        // The token must be in shared preferences as soon as onNewToken returns, but it reaches
        // the backend later, which is why the check below waits.
        Robolectric.buildService(MFirebaseMessagingService.class).create().get().onNewToken("refreshed-token");
        assertEquals("refreshed-token", MApplication.application().sharedPreferencesManager.getStringValue("firebaseDeviceToken"));
        TestSupport.waitFor(() -> "refreshed-token".equals(backend.deviceToken("doctor@example.com")));
    }

    /**
     * Arguments are read as key, value pairs, so they must come in even numbers. The service is
     * expected to post under id 102, which is the notification read back here.
     */
    private static Notification receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        Robolectric.buildService(MFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) MApplication.application().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(102);
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheAppOrTheStore() {
        Notification notification = receive("title", "New lessons", "message", "Two pathways were added.");
        assertEquals("New lessons", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two pathways were added.", notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel id is expected to be the package name.
        assertEquals("com.galdatro.base", notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

        // With isUpdateAvailable set and no title, the notification takes the app name as its
        // title and opens the Play Store page for the package instead of the splash screen.
        Notification update = receive("message", "Update the app.", "isUpdateAvailable", "true");
        assertEquals(MApplication.application().getString(R.string.app_name), update.extras.getString(Notification.EXTRA_TITLE));
        Intent store = shadowOf(update.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galdatro.base", store.getDataString());
    }
}
