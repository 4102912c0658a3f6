/*
 * Stores the packages of locked apps in one SQLite table keyed by package name. init() builds the
 * helper and getInstance() hands it out. The other methods add, remove, list and look up rows.
 */
package com.leon.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.leon.base.model.AppLock;

import java.util.ArrayList;
import java.util.List;

/**
 * The locked apps, kept in SQLite so they survive a restart. init(Context) runs once at app start.
 */
public class DBUtils extends SQLiteOpenHelper {

    /**
     * Null until init() runs; App.onCreate calls it.
     */
    private static DBUtils utils;

    private DBUtils(Context context) {
        super(context, "app_lock.db", null, 1);
    }

    public static void init(Context context) {
        // The application context keeps the helper from holding on to an activity; a second call
        // replaces the instance.
        utils = new DBUtils(context.getApplicationContext());
    }

    public static DBUtils getInstance() {
        return utils;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making pkg_name the primary key allows at most one row per app.
        db.execSQL("CREATE TABLE lock_app (pkg_name TEXT PRIMARY KEY, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public List<AppLock> lockAppList() {
        List<AppLock> list = new ArrayList<>();
        // Columns come back as name, pkg_name, which matches the AppLock constructor order; icon
        // and selected stay unset.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name, pkg_name FROM lock_app", null)) {
            while (cursor.moveToNext()) {
                list.add(new AppLock(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public void addLockApp(AppLock appLock) {
        ContentValues values = new ContentValues();
        values.put("pkg_name", appLock.getPkg_name());
        values.put("name", appLock.getName());
        // Adding a package that is already locked replaces its row instead of failing, so its name
        // is updated.
        getWritableDatabase().insertWithOnConflict("lock_app", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeLockApp(String pkg_name) {
        // Removing a package that has no row changes nothing.
        getWritableDatabase().delete("lock_app", "pkg_name = ?", new String[]{pkg_name});
    }

    public boolean checkAppLockSelect(String pkg_name) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM lock_app WHERE pkg_name = ?", new String[]{pkg_name})) {
            // True when the package has a row.
            return cursor.moveToFirst();
        }
    }
}
