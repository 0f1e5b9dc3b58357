/*
 * Tests the data sync that follows sign-in, run against the stub backend and the app's Room
 * database. The backend can be told to fail named entities or to report a subscription date.
 * tearDown resets both so they do not carry into another test. syncLoggedIn starts
 * FetchDataActivity with the token "no-session", which these tests expect to make the blocks
 * request fail. The outcome then depends on whether any blocks are already stored.
 */
package com.galdatro.base.ui;

import static com.galdatro.base.TestSupport.nextStarted;
import static com.galdatro.base.TestSupport.valueOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.TestSupport;
import com.galdatro.base.db.AppDatabase;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.Block;
import com.galdatro.base.ui.activity.BlocksActivity;
import com.galdatro.base.ui.activity.FetchDataActivity;
import com.galdatro.base.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final StubBackend backend = TestSupport.backend();
    private final AppDatabase db = DatabaseClient.getInstance().getAppDatabase();

    @After
    public void tearDown() {
        backend.failingEntities.clear();
        backend.setSubscription("doctor@example.com", null);
    }

    @Test
    public void syncFillsEveryTableStoresTheSubscriptionAndOpensTheBlocks() {
        backend.setSubscription("doctor@example.com", "31/12/2099");
        Intent blocks = TestSupport.signInAndSync();
        assertEquals(BlocksActivity.class.getName(), blocks.getComponent().getClassName());
        // Waiting 300 ms of wall time gives any late callback the chance to start a second
        // BlocksActivity; none may appear.
        long end = System.currentTimeMillis() + 300;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertNull("the block list opens once", shadowOf(MApplication.application()).getNextStartedActivity());
        // calculatorReferenceDao().fetchAllData() and userDao().getAll() are read directly, while
        // every other DAO result is read through valueOf.
        assertEquals(8, valueOf(db.blockDao().fetchAllData()).size());
        assertEquals(7, valueOf(db.lessonDao().fetchAllData()).size());
        assertFalse(valueOf(db.blockLessonDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.lessonContentDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.questionDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.blockLessonQuestionDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.pageDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.blockPageDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.calculatorDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.calculatorAttributesDao().fetchAllData()).isEmpty());
        assertFalse(db.calculatorReferenceDao().fetchAllData().isEmpty());
        assertFalse(valueOf(db.caseDao().fetchAllData()).isEmpty());
        assertFalse(db.userDao().getAll().isEmpty());
        // The subscription date from the backend must be stored as is, in its dd/MM/yyyy form.
        assertEquals("31/12/2099", MApplication.application().sharedPreferencesManager.getStringValue("subscriptionDate"));
        assertNotNull(MApplication.application().lastSyncDate());
    }

    @Test
    public void aFailedEntityStillLetsTheSyncFinish() {
        // Failing pages and lessons must not stop the sync: the pages table stays empty, but
        // unrelated tables such as calculators still fill and the block list still opens.
        backend.failingEntities.add("pages");
        backend.failingEntities.add("lessons");
        assertEquals(BlocksActivity.class.getName(), TestSupport.signInAndSync().getComponent().getClassName());
        assertTrue(valueOf(db.pageDao().fetchAllData()).isEmpty());
        assertFalse(valueOf(db.calculatorDao().fetchAllData()).isEmpty());
    }

    @Test
    public void failedBlockLessonsAndQuestionsOpenTheBlocksOnce() {
        // Even with both of these entities failing, the block list must open exactly once; the 300
        // ms wait below gives any second start time to show up.
        backend.failingEntities.add("block_lessons");
        backend.failingEntities.add("questions");
        assertEquals(BlocksActivity.class.getName(), TestSupport.signInAndSync().getComponent().getClassName());
        long end = System.currentTimeMillis() + 300;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertNull("the block list opens once", shadowOf(MApplication.application()).getNextStartedActivity());
    }

    private FetchDataActivity syncLoggedIn() {
        MApplication.application().sharedPreferencesManager.putStringValue("token", "no-session");
        MApplication.application().sharedPreferencesManager.putBooleanValue("isLoggedIn", true);
        return Robolectric.buildActivity(FetchDataActivity.class).setup().get();
    }

    @Test
    public void aBlocksFailureContinuesWithStoredBlocks() {
        Block block = new Block();
        block.setId(1);
        // One stored block is enough for the sync to go on after the blocks request fails: it
        // opens the block list, and the progress bar still reaches 100.
        db.blockDao().insert(Collections.singletonList(block));
        FetchDataActivity sync = syncLoggedIn();
        assertEquals(BlocksActivity.class.getName(), nextStarted(sync).getComponent().getClassName());
        assertEquals(100, ((ProgressBar) sync.findViewById(R.id.sync_progress_bar)).getProgress());
    }

    @Test
    public void aBlocksFailureWithNoneStoredLogsOut() {
        FetchDataActivity sync = syncLoggedIn();
        // With no blocks stored there is nothing to show, so the user is sent to login and the
        // logged-in flag is cleared.
        assertEquals(LoginActivity.class.getName(), nextStarted(sync).getComponent().getClassName());
        assertFalse(MApplication.application().sharedPreferencesManager.isLoggedIn());
    }
}
