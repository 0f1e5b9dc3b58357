package com.galdatro.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.function.Predicate;

/**
 * Waits for the app's background work (Room's query executor, Retrofit's calls) while the main
 * looper runs what they post.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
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
        Observer<T> observer = value -> {
        };
        liveData.observeForever(observer);
        try {
            waitFor(() -> liveData.getValue() != null && test.test(liveData.getValue()));
            return liveData.getValue();
        } finally {
            liveData.removeObserver(observer);
        }
    }

    public static <T> T valueOf(LiveData<T> liveData) {
        return valueOf(liveData, value -> true);
    }
}
