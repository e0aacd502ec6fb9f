package com.example.data.dao;

import android.content.Context;
import android.database.Cursor;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import people.dao.PeopleDao;
import people.dao.PeopleDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    // Any constant serves: no earlier build of this schema wrote a different hash.
    private static final String IDENTITY_HASH = "a1f0c5e2d7b3946f8e0c2b4d6a8f1e3c";
    /**
     * The field stays null until the first getPersonDao call. It is volatile so the lock-free read
     * in getPersonDao sees an instance that was fully constructed inside the synchronized block.
     */
    public volatile PeopleDao_Impl _personDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed here must equal the target of ADD_IMPORTANT_TAGS_MIGRATION (1 to 2).
        // The same hash constant is given for both hash arguments.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // These columns, their types, NOT NULL flags and the single-column primary key on
                // phoneNumber must agree with expectedColumns in onValidateSchema, or the check
                // fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `people` (`phoneNumber` TEXT NOT NULL, `people` TEXT NOT NULL, `importantTags` TEXT NOT NULL, `tags` TEXT NOT NULL, `jobs` TEXT NOT NULL, `callTimestamp` INTEGER NOT NULL, `callTimestamps` TEXT NOT NULL, `personDataStatus` TEXT NOT NULL, PRIMARY KEY(`phoneNumber`))");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `people`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised with the same database
                // handle.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Compares the expected `people` schema with the one read from the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap expectedColumns = new HashMap(8);
                // The arguments are name, SQL type, NOT NULL, position in the primary key and
                // default. Position 1 marks phoneNumber as the only key column, and 0 means the
                // column is not part of the key. The expected default is left null.
                expectedColumns.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                expectedColumns.put("people", new TableInfo.Column("people", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expectedColumns.put("importantTags", new TableInfo.Column("importantTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expectedColumns.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expectedColumns.put("jobs", new TableInfo.Column("jobs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expectedColumns.put("callTimestamp", new TableInfo.Column("callTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expectedColumns.put("callTimestamps", new TableInfo.Column("callTimestamps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                expectedColumns.put("personDataStatus", new TableInfo.Column("personDataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The entity declares no foreign keys or indices, so any that are found in the
                // database make the two TableInfo objects differ.
                HashSet expectedForeignKeys = new HashSet(0);
                HashSet expectedIndices = new HashSet(0);
                TableInfo expectedInfo = new TableInfo("people", expectedColumns, expectedForeignKeys, expectedIndices);
                // table_info yields one row per column, holding its name, declared type, notnull
                // flag (0 or 1), 1-based primary-key position and default text.
                Cursor columnsCursor = db.query("PRAGMA table_info(`people`)");
                Map existingColumns;
                try {
                    // If the cursor has no result columns, existingColumns is an empty map, which
                    // cannot equal the eight expected columns.
                    if (columnsCursor.getColumnCount() <= 0) {
                        existingColumns = Collections.emptyMap();
                    } else {
                        int nameIndex = columnsCursor.getColumnIndex("name");
                        int typeIndex = columnsCursor.getColumnIndex("type");
                        int notNullIndex = columnsCursor.getColumnIndex("notnull");
                        int pkIndex = columnsCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnsCursor.getColumnIndex("dflt_value");
                        // A LinkedHashMap keeps the columns in table order, and the result is then
                        // made read-only.
                        Map columnsBuilder = new LinkedHashMap();
                        while (columnsCursor.moveToNext()) {
                            String name = columnsCursor.getString(nameIndex);
                            String type = columnsCursor.getString(typeIndex);
                            boolean notNull = columnsCursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = columnsCursor.getInt(pkIndex);
                            String defaultValue = columnsCursor.getString(defaultValueIndex);
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            Intrinsics.checkNotNullExpressionValue(type, "type");
                            columnsBuilder.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_DATABASE));
                        }
                        existingColumns = Collections.unmodifiableMap(columnsBuilder);
                    }
                } catch (Throwable e) {
                    // The cursor is closed on both the failure path and the normal path below, and
                    // the original throwable is rethrown. The same pattern guards each of the
                    // following cursors.
                    CloseableKt.closeFinally(columnsCursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(columnsCursor, null);
                // foreign_key_list yields one row per column mapping. A multi-column key spans
                // several rows that share one id, with seq counting 0, 1 and so on.
                Cursor foreignKeyCursor = db.query("PRAGMA foreign_key_list(`people`)");
                Set existingForeignKeys;
                try {
                    int idColumnIndex = foreignKeyCursor.getColumnIndex("id");
                    int seqColumnIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableColumnIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteColumnIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateColumnIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // These two lookups resolve to the same cursor columns as idColumnIndex and
                    // seqColumnIndex. The first pass only collects mappings for the later
                    // grouping.
                    int mappingIdColumnIndex = foreignKeyCursor.getColumnIndex("id");
                    int mappingSeqColumnIndex = foreignKeyCursor.getColumnIndex("seq");
                    int fromColumnIndex = foreignKeyCursor.getColumnIndex("from");
                    int toColumnIndex = foreignKeyCursor.getColumnIndex("to");
                    List mappings = new ArrayList();
                    while (foreignKeyCursor.moveToNext()) {
                        int mappingId = foreignKeyCursor.getInt(mappingIdColumnIndex);
                        int sequence = foreignKeyCursor.getInt(mappingSeqColumnIndex);
                        String fromColumn = foreignKeyCursor.getString(fromColumnIndex);
                        Intrinsics.checkNotNullExpressionValue(fromColumn, "cursor.getString(fromColumnIndex)");
                        String toColumn = foreignKeyCursor.getString(toColumnIndex);
                        Intrinsics.checkNotNullExpressionValue(toColumn, "cursor.getString(toColumnIndex)");
                        mappings.add(new TableInfo.ForeignKeyWithSequence(mappingId, sequence, fromColumn, toColumn));
                    }
                    mappings = Collections.unmodifiableList(mappings);
                    List orderedMappings;
                    // With zero or one mapping no sort is needed. Otherwise the mappings are
                    // sorted by ForeignKeyWithSequence's natural ordering, which sets the order of
                    // from/to columns within each key.
                    if (mappings.size() <= 1) {
                        orderedMappings = CollectionsKt.toList(mappings);
                    } else {
                        Object[] mappingArray = mappings.toArray(new Comparable[0]);
                        Comparable[] comparableMappings = (Comparable[]) mappingArray;
                        if (comparableMappings.length > 1) {
                            Arrays.sort(comparableMappings);
                        }
                        orderedMappings = ArraysKt.asList(mappingArray);
                    }
                    // This moves the cursor back before the first row so a second pass can build
                    // one ForeignKey per key.
                    foreignKeyCursor.moveToPosition(-1);
                    existingForeignKeys = new LinkedHashSet();
                    while (foreignKeyCursor.moveToNext()) {
                        // Only the seq 0 row starts a key, so each key is added exactly once. For
                        // example, id 3 with rows at seq 0 and 1 yields one ForeignKey whose from
                        // and to lists each hold two columns, gathered from every mapping with id
                        // 3.
                        if (foreignKeyCursor.getInt(seqColumnIndex) == 0) {
                            int keyId = foreignKeyCursor.getInt(idColumnIndex);
                            ArrayList fromColumns = new ArrayList();
                            ArrayList toColumns = new ArrayList();
                            ArrayList keyMappings = new ArrayList();
                            Iterator it = orderedMappings.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                if (((TableInfo.ForeignKeyWithSequence) next).getId() == keyId) {
                                    keyMappings.add(next);
                                }
                            }
                            Iterator it2 = keyMappings.iterator();
                            while (it2.hasNext()) {
                                TableInfo.ForeignKeyWithSequence foreignKeyWithSequence = (TableInfo.ForeignKeyWithSequence) it2.next();
                                fromColumns.add(foreignKeyWithSequence.getFrom());
                                toColumns.add(foreignKeyWithSequence.getTo());
                            }
                            String referenceTable = foreignKeyCursor.getString(tableColumnIndex);
                            Intrinsics.checkNotNullExpressionValue(referenceTable, "cursor.getString(tableColumnIndex)");
                            String onDelete = foreignKeyCursor.getString(onDeleteColumnIndex);
                            Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                            String onUpdate = foreignKeyCursor.getString(onUpdateColumnIndex);
                            Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                            existingForeignKeys.add(new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, fromColumns, toColumns));
                        }
                    }
                    existingForeignKeys = Collections.unmodifiableSet(existingForeignKeys);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(foreignKeyCursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(foreignKeyCursor, null);
                // index_list describes every index on the table. Only those whose origin is "c",
                // meaning made by CREATE INDEX, are compared; indices that SQLite creates for
                // UNIQUE or PRIMARY KEY constraints are skipped.
                Cursor indexListCursor = db.query("PRAGMA index_list(`people`)");
                Set existingIndices;
                try {
                    int indexNameColumnIndex = indexListCursor.getColumnIndex("name");
                    int originColumnIndex = indexListCursor.getColumnIndex("origin");
                    int uniqueColumnIndex = indexListCursor.getColumnIndex("unique");
                    if (indexNameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                        existingIndices = null;
                    } else {
                        existingIndices = new LinkedHashSet();
                        while (indexListCursor.moveToNext()) {
                            if (Intrinsics.areEqual("c", indexListCursor.getString(originColumnIndex))) {
                                String indexName = indexListCursor.getString(indexNameColumnIndex);
                                boolean unique = indexListCursor.getInt(uniqueColumnIndex) == 1;
                                Intrinsics.checkNotNullExpressionValue(indexName, "name");
                                // index_xinfo lists the key and auxiliary columns of one index,
                                // with seqno, table column id (cid), name and a desc flag.
                                Cursor indexInfoCursor = db.query("PRAGMA index_xinfo(`" + indexName + "`)");
                                TableInfo.Index index;
                                try {
                                    int seqnoColumnIndex = indexInfoCursor.getColumnIndex("seqno");
                                    int cidColumnIndex = indexInfoCursor.getColumnIndex("cid");
                                    int columnNameColumnIndex = indexInfoCursor.getColumnIndex("name");
                                    int descColumnIndex = indexInfoCursor.getColumnIndex("desc");
                                    if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || columnNameColumnIndex == -1 || descColumnIndex == -1) {
                                        index = null;
                                    } else {
                                        // The TreeMaps are keyed by seqno, so names and orders
                                        // come out in index order whatever order the rows arrive
                                        // in. For example, rows read as seqno 1 and then 0 give a
                                        // column list ordered 0, 1.
                                        TreeMap columnsMap = new TreeMap();
                                        TreeMap ordersMap = new TreeMap();
                                        while (indexInfoCursor.moveToNext()) {
                                            // A negative cid marks a rowid or expression entry
                                            // rather than a table column, so those entries are
                                            // skipped.
                                            if (indexInfoCursor.getInt(cidColumnIndex) >= 0) {
                                                int seqno = indexInfoCursor.getInt(seqnoColumnIndex);
                                                String columnName = indexInfoCursor.getString(columnNameColumnIndex);
                                                // A desc flag of 1 gives "DESC" and 0 gives "ASC",
                                                // stored per column in the same seqno order.
                                                String order = indexInfoCursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                                Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                                                columnsMap.put(Integer.valueOf(seqno), columnName);
                                                ordersMap.put(Integer.valueOf(seqno), order);
                                            }
                                        }
                                        Collection columnValues = columnsMap.values();
                                        Intrinsics.checkNotNullExpressionValue(columnValues, "columnsMap.values");
                                        List columnList = CollectionsKt.toList(columnValues);
                                        Collection orderValues = ordersMap.values();
                                        Intrinsics.checkNotNullExpressionValue(orderValues, "ordersMap.values");
                                        index = new TableInfo.Index(indexName, unique, columnList, CollectionsKt.toList(orderValues));
                                    }
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(indexInfoCursor, e);
                                    throw e;
                                }
                                CloseableKt.closeFinally(indexInfoCursor, null);
                                // A single index whose info columns are missing sets the whole
                                // index set to null and stops reading the remaining indices.
                                if (index == null) {
                                    existingIndices = null;
                                    break;
                                }
                                existingIndices.add(index);
                            }
                        }
                        if (existingIndices != null) {
                            existingIndices = Collections.unmodifiableSet(existingIndices);
                        }
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(indexListCursor, e);
                    throw e;
                }
                CloseableKt.closeFinally(indexListCursor, null);
                // The result is built from the three parts read above, so a difference in columns,
                // foreign keys or indices turns into a failed result.
                TableInfo existingInfo = new TableInfo("people", existingColumns, existingForeignKeys, existingIndices);
                if (!expectedInfo.equals(existingInfo)) {
                    // On failure the message names the table and entity class and prints both
                    // descriptions so the mismatch can be seen.
                    return new RoomOpenHelper.ValidationResult(false, "people(com.example.data.entities.PersonDataEntity).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The configured factory builds the real helper, with roomOpenHelper passed as its
        // callback so that the delegate's create, open and validation hooks run when the database
        // is opened.
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, roomOpenHelper, false, false));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // PeopleDao is listed with an empty list, meaning it needs no type converters.
        HashMap typeConverters = new HashMap();
        typeConverters.put(PeopleDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only `people` is tracked, with no shadow or view tables, so invalidation notices come
        // only from writes to that table.
        return new InvalidationTracker(this, shadowTables, viewTables, "people");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are registered; the only migration is the manual one declared in
        // AppDatabase.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // The main-thread check runs before the writable database is opened.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. endTransaction in finally commits only if
            // setTransactionSuccessful was reached, so a failed delete is rolled back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `people`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final PeopleDao getPersonDao() {
        PeopleDao_Impl peopleDao_Impl;
        // The fast path reads the volatile field without a lock once the DAO exists.
        if (this._personDao != null) {
            return this._personDao;
        }
        synchronized (this) {
            // This second check, under the lock, stops two threads that both saw null from
            // creating two separate DAO instances.
            if (this._personDao == null) {
                this._personDao = new PeopleDao_Impl(this);
            }
            peopleDao_Impl = this._personDao;
        }
        return peopleDao_Impl;
    }
}
