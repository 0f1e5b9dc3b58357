/*
 * Shared by the UI tests: backend starts the stub server and points the app at it, and the other
 * helpers drive screens to their next state. Every wait goes through waitFor, which polls a
 * condition while idling Robolectric's main looper. Room and Retrofit finish on other threads and
 * post their results to the main thread, and those results only run when the test idles it. open
 * and nextStarted turn a recorded start into a live activity. The backend field is static, so one
 * server serves every test in the JVM.
 */
package com.galdatro.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.dao.ParentDao;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.ui.activity.CalculatorActivity;
import com.galdatro.base.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.function.Predicate;

import backend.StubBackend;

/**
 * Starts the stub backend, and waits for the app's background work (Room's query executor,
 * Retrofit's calls) while the main looper runs what they post.
 */
public final class TestSupport {

    private static StubBackend backend;

    private TestSupport() {
    }

    /**
     * The stub backend, started once on a free port, with the app's serverUrl setting pointed at
     * it (the app builds its Retrofit client once, so the port stays the same). The device gets
     * the ANDROID_ID that a real one has, which the app's device id derives from.
     */
    public static StubBackend backend() {
        if (backend == null) {
            try {
                backend = new StubBackend(0);
            } catch (IOException e) {
                // The checked IOException is wrapped so that callers, including @Before methods,
                // need no throws clause.
                throw new UncheckedIOException(e);
            }
        }
        // Written on every call, not just the first, because each Robolectric test starts with
        // fresh preferences and a fresh settings provider.
        MApplication.application().sharedPreferencesManager.putStringValue(MApplication.SERVER_URL, backend.url());
        Settings.Secure.putString(MApplication.application().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return backend;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // The deadline is wall-clock time, so ten seconds counts looper work and sleeps alike.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs every task already posted to the main looper, which is where background
            // work delivers its results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short sleep between polls lets background threads make progress instead of the
                // loop spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The first value of the LiveData that passes the test.
     */
    public static <T> T valueOf(LiveData<T> liveData, Predicate<T> test) {
        // Room's LiveData only runs its query while it has an active observer, so an empty
        // observer is attached for the length of the wait.
        Observer<T> observer = value -> {
        };
        liveData.observeForever(observer);
        try {
            // A null value never passes the test, so the wait lasts until a non-null value arrives
            // or the ten seconds run out.
            waitFor(() -> liveData.getValue() != null && test.test(liveData.getValue()));
            return liveData.getValue();
        } finally {
            // Removed in finally, so a timeout does not leave the observer attached for later
            // tests.
            liveData.removeObserver(observer);
        }
    }

    public static <T> T valueOf(LiveData<T> liveData) {
        // Takes the first non-null value.
        return valueOf(liveData, value -> true);
    }

    /**
     * Writes a table's rows again, as a sync does, so that its queries emit again, and gives the
     * screens time to take the new emission.
     */
    public static <T> void rewrite(ParentDao<T> dao, LiveData<List<T>> rows) {
        // Reads the current rows through the same LiveData, waiting for the first non-null list,
        // and inserts that list back.
        dao.insert(valueOf(rows));
        // Waiting out 300 ms through waitFor keeps idling the looper the whole time, unlike a
        // plain sleep, so the screens' observers actually run.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * The next screen that the activity opened, waiting for it.
     */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent in place and get then removes it, so the next call waits for a
        // newer start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The message of the latest dialog, once one with a message shows.
     */
    public static String dialogMessage() {
        // Also waits for a message view, so a dialog without one, such as a progress spinner, is
        // passed over until a message dialog is the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Presses OK on the latest dialog.
     */
    public static void pressOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button1 is the positive button of a platform AlertDialog. Idling afterwards runs
        // whatever the click posted.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the seeded user in through the login screen and runs the sync screen it opens to its
     * end; returns the intent of the screen the sync opens.
     */
    public static Intent signInAndSync() {
        backend();
        // Stores a push token directly instead of going through the messaging service.
        MApplication.application().sharedPreferencesManager.putStringValue("firebaseDeviceToken", "push-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_ed)).setText("doctor@example.com");
        ((EditText) login.findViewById(R.id.password_ed)).setText("secret");
        login.findViewById(R.id.login_btn).performClick();
        // Two hops: the login screen starts the sync screen, which is opened here, and the intent
        // the sync screen starts afterwards is returned.
        return nextStarted(open(nextStarted(login)));
    }

    /**
     * Opens the screen an intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // Only the class name is taken from the intent's component, so an intent without an
            // explicit component fails here.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The intent is passed on, so the screen sees its extras.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The view of a list's row, once the list has that many rows, laid out on a tall screen so
     * that every row has its view.
     */
    public static View row(RecyclerView list, int position) {
        // Waits until the adapter holds at least position + 1 rows; for example, position 2 needs
        // 3 rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A view holder exists only for rows that have been laid out, so the 30000-pixel height
        // keeps findViewHolderForAdapterPosition from returning null for rows below a normal
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens a calculator's screen as the calculator list does, with the synced calculator of that
     * id.
     */
    public static <T extends Activity> T openCalculator(Class<T> screen, int id) {
        // Reads every synced calculator from Room and matches the int id with ==. With no match,
        // the test fails instead of opening an empty screen.
        for (Calculator calculator : valueOf(DatabaseClient.getInstance().getAppDatabase().calculatorDao().fetchAllData())) {
            if (calculator.getId() == id) {
                // The calculator object itself goes into the extra, under the key the calculator
                // screen defines.
                return open(new Intent(MApplication.application(), screen).putExtra(CalculatorActivity.ARG_SELECTED_CALCULATOR, calculator));
            }
        }
        throw new AssertionError("no calculator " + id);
    }
}
