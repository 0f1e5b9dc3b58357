/*
 * Offers static write helpers over AppDatabase. addUser inserts one login record through the user
 * DAO on the caller's thread. populateAsync hands the database to a private AsyncTask, which runs
 * its step on a background thread.
 */
package com.galdatro.base.db;

import android.os.AsyncTask;

import com.galdatro.base.db.entity.UserLoginData;

public class DatabaseInitializer {

    private static final String TAG = DatabaseInitializer.class.getName();

    public static String USERLOGINDATA = "userlogindata";

    /**
     * Returns at once and passes no arguments to execute, so doInBackground receives an empty
     * params array.
     */
    public static void populateAsync(final AppDatabase db) {
        PopulateDbAsync task = new PopulateDbAsync(db);
        task.execute();
    }

    /**
     * Runs synchronously, so it must not be called on a thread where blocking database work is
     * disallowed.
     */
    public static void addUser(final AppDatabase db, UserLoginData userLoginData) {
        db.userDao().insert(userLoginData);
    }

    private static class PopulateDbAsync extends AsyncTask<String, Void, Void> {

        /**
         * The database given to populateAsync, kept for the background step.
         */
        private final AppDatabase mDb;

        PopulateDbAsync(AppDatabase db) {
            mDb = db;
        }

        @Override
        protected Void doInBackground(final String... params) {
            // populateAsync passes no parameters, so there may be no path.
            String path = params.length > 0 ? params[0] : null;
            return null;
        }

    }

}
