/*
 * Declares the Room database behind the `people` table, with a manual migration from schema
 * version 1 to 2 and an accessor for the people DAO.
 */
package com.example.data.dao;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import people.dao.PeopleDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final Migration ADD_IMPORTANT_TAGS_MIGRATION = new Migration(1, 2) {
        @Override
        public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            // NOT NULL needs a DEFAULT so that rows already present at version 1 get a value. The
            // type and nullability must match what AppDatabase_Impl validates for importantTags.
            supportSQLiteDatabase.execSQL("ALTER TABLE people ADD COLUMN importantTags TEXT NOT NULL DEFAULT ''");
        }
    };

    public abstract PeopleDao getPersonDao();
}
