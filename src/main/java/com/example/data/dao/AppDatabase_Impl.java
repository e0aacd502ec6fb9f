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
    public volatile PeopleDao_Impl _personDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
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
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Compares the expected `people` schema with the one read from the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected schema of the people table; phoneNumber is the only primary-key column
                // (position 1), and every column is NOT NULL.
                HashMap hashMap = new HashMap(8);
                hashMap.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 1, null, 1));
                hashMap.put("people", new TableInfo.Column("people", "TEXT", true, 0, null, 1));
                hashMap.put("importantTags", new TableInfo.Column("importantTags", "TEXT", true, 0, null, 1));
                hashMap.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                hashMap.put("jobs", new TableInfo.Column("jobs", "TEXT", true, 0, null, 1));
                hashMap.put("callTimestamp", new TableInfo.Column("callTimestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("callTimestamps", new TableInfo.Column("callTimestamps", "TEXT", true, 0, null, 1));
                hashMap.put("personDataStatus", new TableInfo.Column("personDataStatus", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("people", hashMap, hashSet, hashSet2);
                // Reads the live table columns; a result with no columns yields an empty map,
                // which will then fail validation.
                Cursor cursorQuery = db.query("PRAGMA table_info(`people`)");
                Map mapOf;
                try {
                    if (cursorQuery.getColumnCount() <= 0) {
                        mapOf = Collections.emptyMap();
                    } else {
                        int columnIndex = cursorQuery.getColumnIndex("name");
                        int columnIndex2 = cursorQuery.getColumnIndex("type");
                        int columnIndex3 = cursorQuery.getColumnIndex("notnull");
                        int columnIndex4 = cursorQuery.getColumnIndex("pk");
                        int columnIndex5 = cursorQuery.getColumnIndex("dflt_value");
                        Map mapBuilder = new LinkedHashMap();
                        while (cursorQuery.moveToNext()) {
                            String string = cursorQuery.getString(columnIndex);
                            String string2 = cursorQuery.getString(columnIndex2);
                            boolean z = cursorQuery.getInt(columnIndex3) != 0;
                            int i = cursorQuery.getInt(columnIndex4);
                            String string3 = cursorQuery.getString(columnIndex5);
                            Intrinsics.checkNotNullExpressionValue(string, "name");
                            Intrinsics.checkNotNullExpressionValue(string2, "type");
                            mapBuilder.put(string, new TableInfo.Column(string, string2, z, i, string3, 2));
                        }
                        // Builder is sealed so the map read from the database is used read-only.
                        mapOf = Collections.unmodifiableMap(mapBuilder);
                    }
                } catch (Throwable e) {
                    // Closes the cursor while passing along the pending error, then rethrows; the
                    // success path closes it with null.
                    CloseableKt.closeFinally(cursorQuery, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursorQuery, null);
                Cursor cursorQuery2 = db.query("PRAGMA foreign_key_list(`people`)");
                Set setBuilder;
                try {
                    int columnIndex6 = cursorQuery2.getColumnIndex("id");
                    int columnIndex7 = cursorQuery2.getColumnIndex("seq");
                    int columnIndex8 = cursorQuery2.getColumnIndex("table");
                    int columnIndex9 = cursorQuery2.getColumnIndex("on_delete");
                    int columnIndex10 = cursorQuery2.getColumnIndex("on_update");
                    // Reads the same id and seq columns a second time under new names; the first
                    // pass over rows uses these, the second pass uses the earlier ones.
                    int columnIndex11 = cursorQuery2.getColumnIndex("id");
                    int columnIndex12 = cursorQuery2.getColumnIndex("seq");
                    int columnIndex13 = cursorQuery2.getColumnIndex("from");
                    int columnIndex14 = cursorQuery2.getColumnIndex("to");
                    List listBuilder = new ArrayList();
                    while (cursorQuery2.moveToNext()) {
                        int i2 = cursorQuery2.getInt(columnIndex11);
                        int i3 = cursorQuery2.getInt(columnIndex12);
                        String string4 = cursorQuery2.getString(columnIndex13);
                        Intrinsics.checkNotNullExpressionValue(string4, "cursor.getString(fromColumnIndex)");
                        String string5 = cursorQuery2.getString(columnIndex14);
                        Intrinsics.checkNotNullExpressionValue(string5, "cursor.getString(toColumnIndex)");
                        listBuilder.add(new TableInfo.ForeignKeyWithSequence(i2, i3, string4, string5));
                    }
                    listBuilder = Collections.unmodifiableList(listBuilder);
                    List list;
                    // Foreign key parts are sorted when there are two or more, so "from" and "to"
                    // columns keep their sequence order within each key.
                    if (listBuilder.size() <= 1) {
                        list = CollectionsKt.toList(listBuilder);
                    } else {
                        Object[] objArrArray = listBuilder.toArray(new Comparable[0]);
                        Comparable[] comparableArr = (Comparable[]) objArrArray;
                        if (comparableArr.length > 1) {
                            Arrays.sort(comparableArr);
                        }
                        list = ArraysKt.asList(objArrArray);
                    }
                    // Rewinds the cursor for a second pass; only rows with seq 0 begin a new
                    // foreign key, and the later parts are collected by matching id.
                    cursorQuery2.moveToPosition(-1);
                    setBuilder = new LinkedHashSet();
                    while (cursorQuery2.moveToNext()) {
                        if (cursorQuery2.getInt(columnIndex7) == 0) {
                            int i4 = cursorQuery2.getInt(columnIndex6);
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            ArrayList arrayList3 = new ArrayList();
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                if (((TableInfo.ForeignKeyWithSequence) next).getId() == i4) {
                                    arrayList3.add(next);
                                }
                            }
                            Iterator it2 = arrayList3.iterator();
                            while (it2.hasNext()) {
                                TableInfo.ForeignKeyWithSequence foreignKeyWithSequence = (TableInfo.ForeignKeyWithSequence) it2.next();
                                arrayList.add(foreignKeyWithSequence.getFrom());
                                arrayList2.add(foreignKeyWithSequence.getTo());
                            }
                            String string6 = cursorQuery2.getString(columnIndex8);
                            Intrinsics.checkNotNullExpressionValue(string6, "cursor.getString(tableColumnIndex)");
                            String string7 = cursorQuery2.getString(columnIndex9);
                            Intrinsics.checkNotNullExpressionValue(string7, "cursor.getString(onDeleteColumnIndex)");
                            String string8 = cursorQuery2.getString(columnIndex10);
                            Intrinsics.checkNotNullExpressionValue(string8, "cursor.getString(onUpdateColumnIndex)");
                            setBuilder.add(new TableInfo.ForeignKey(string6, string7, string8, arrayList, arrayList2));
                        }
                    }
                    setBuilder = Collections.unmodifiableSet(setBuilder);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursorQuery2, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursorQuery2, null);
                Cursor cursorQuery4 = db.query("PRAGMA index_list(`people`)");
                Set setBuilder2;
                try {
                    int columnIndex15 = cursorQuery4.getColumnIndex("name");
                    int columnIndex16 = cursorQuery4.getColumnIndex("origin");
                    int columnIndex17 = cursorQuery4.getColumnIndex("unique");
                    if (columnIndex15 == -1 || columnIndex16 == -1 || columnIndex17 == -1) {
                        setBuilder2 = null;
                    } else {
                        setBuilder2 = new LinkedHashSet();
                        while (cursorQuery4.moveToNext()) {
                            // Only indices with origin "c" (made by CREATE INDEX) are compared;
                            // those made implicitly for keys or constraints are skipped.
                            if (Intrinsics.areEqual("c", cursorQuery4.getString(columnIndex16))) {
                                String string9 = cursorQuery4.getString(columnIndex15);
                                boolean z2 = cursorQuery4.getInt(columnIndex17) == 1;
                                Intrinsics.checkNotNullExpressionValue(string9, "name");
                                Cursor cursorQuery3 = db.query("PRAGMA index_xinfo(`" + string9 + "`)");
                                TableInfo.Index index;
                                try {
                                    int columnIndex18 = cursorQuery3.getColumnIndex("seqno");
                                    int columnIndex19 = cursorQuery3.getColumnIndex("cid");
                                    int columnIndex20 = cursorQuery3.getColumnIndex("name");
                                    int columnIndex21 = cursorQuery3.getColumnIndex("desc");
                                    if (columnIndex18 == -1 || columnIndex19 == -1 || columnIndex20 == -1 || columnIndex21 == -1) {
                                        index = null;
                                    } else {
                                        TreeMap treeMap = new TreeMap();
                                        TreeMap treeMap2 = new TreeMap();
                                        while (cursorQuery3.moveToNext()) {
                                            // Negative cid rows are left out, so only table
                                            // columns are kept. TreeMaps keyed by seqno keep the
                                            // columns and their ASC/DESC orders in index order.
                                            if (cursorQuery3.getInt(columnIndex19) >= 0) {
                                                int i5 = cursorQuery3.getInt(columnIndex18);
                                                String string10 = cursorQuery3.getString(columnIndex20);
                                                String str = cursorQuery3.getInt(columnIndex21) > 0 ? "DESC" : "ASC";
                                                Intrinsics.checkNotNullExpressionValue(string10, "columnName");
                                                treeMap.put(Integer.valueOf(i5), string10);
                                                treeMap2.put(Integer.valueOf(i5), str);
                                            }
                                        }
                                        Collection collectionValues = treeMap.values();
                                        Intrinsics.checkNotNullExpressionValue(collectionValues, "columnsMap.values");
                                        List listList = CollectionsKt.toList(collectionValues);
                                        Collection collectionValues2 = treeMap2.values();
                                        Intrinsics.checkNotNullExpressionValue(collectionValues2, "ordersMap.values");
                                        index = new TableInfo.Index(string9, z2, listList, CollectionsKt.toList(collectionValues2));
                                    }
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(cursorQuery3, e);
                                    throw e;
                                }
                                CloseableKt.closeFinally(cursorQuery3, null);
                                // One unreadable index makes the whole index set null, as if
                                // indices could not be read at all.
                                if (index == null) {
                                    setBuilder2 = null;
                                    break;
                                }
                                setBuilder2.add(index);
                            }
                        }
                        if (setBuilder2 != null) {
                            setBuilder2 = Collections.unmodifiableSet(setBuilder2);
                        }
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursorQuery4, e);
                    throw e;
                }
                CloseableKt.closeFinally(cursorQuery4, null);
                TableInfo tableInfoRead = new TableInfo("people", mapOf, setBuilder, setBuilder2);
                // A mismatch reports both schemas in the message and marks the database as
                // invalid.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "people(com.example.data.entities.PersonDataEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, roomOpenHelper, false, false));
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(PeopleDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        // Only the people table is tracked for change notifications.
        return new InvalidationTracker(this, map, map2, "people");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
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
        // Double-checked locking on the volatile field, so at most one DAO is created, even under
        // concurrent first calls.
        if (this._personDao != null) {
            return this._personDao;
        }
        synchronized (this) {
            if (this._personDao == null) {
                this._personDao = new PeopleDao_Impl(this);
            }
            peopleDao_Impl = this._personDao;
        }
        return peopleDao_Impl;
    }
}
