/*
 * Builds the app's Room database on first request and hands out the same one until
 * MApplication.application() returns a different instance.
 */
package com.galdatro.base.db;

import androidx.room.Room;

import com.galdatro.base.MApplication;

/**
 * Holds the one AppDatabase of the app. Screens read and clear it on the main thread, so main
 * thread queries are allowed.
 */
public class DatabaseClient {

    private static final String DATABASE_NAME = "app_database";

    private static DatabaseClient instance;

    private final MApplication application;

    private final AppDatabase appDatabase;

    private DatabaseClient() {
        application = MApplication.application();
        // Needs MApplication.onCreate to have run, since it reads the instance set there. With
        // destructive fallback, a schema version that has no migration drops and recreates the
        // tables, and the stored rows are lost.
        appDatabase = Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * One database per application instance.
     */
    public static synchronized DatabaseClient getInstance() {
        if (instance == null || instance.application != MApplication.application()) {
            instance = new DatabaseClient();
        }
        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
