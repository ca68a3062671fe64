/*
 * Opens the app's SQLite file through SQLiteOpenHelper and keeps its schema. A static list holds
 * eight CREATE TABLE IF NOT EXISTS statements, run in one transaction on creation, on upgrade, and
 * after a downgrade has dropped every table. Because the statements skip tables that already
 * exist, an upgrade only adds missing tables and leaves existing columns as they were. The
 * *CommandsDB classes read and write these tables, so their column strings must match these,
 * including the two bookmark-column spellings. Two helpers check for tables and columns by
 * querying SQLite's own metadata.
 */
package DataBase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class DB extends SQLiteOpenHelper {
    private static final String DB_NAME = "Pelvatro.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open. Lowering it
     * below the stored version calls onDowngrade, which rebuilds every table empty.
     */
    private static final int DB_VERSION = 2;

    /**
     * Every DB instance shares this list, and each constructor call appends the eight statements
     * again. Because each statement uses IF NOT EXISTS, a repeated statement leaves an existing
     * table unchanged.
     */
    private static final ArrayList<String> TABLE_SCHEMA = new ArrayList<>();

    public DB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // tricks and complements have the same columns, including the is_bokmarked spelling that
        // ComplementsCommandsDB reads.
        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `tricks` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                " `name` TEXT NOT NULL, `name_en` TEXT NOT NULL, " +
                " `file_name` TEXT NOT NULL, `type` TEXT, " +
                "`photo` TEXT, `total_bytes` INTEGER, `status` INTEGER, `version` TEXT, " +
                "`is_bokmarked` INTEGER DEFAULT 0);");
        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `complements` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                " `name` TEXT NOT NULL, `name_en` TEXT NOT NULL, " +
                " `file_name` TEXT NOT NULL, `type` TEXT, " +
                " `photo` TEXT, `total_bytes` INTEGER, `status` INTEGER, `version` TEXT, " +
                "`is_bokmarked` INTEGER DEFAULT 0);");
        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `tutorials` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                " `name` TEXT NOT NULL, `name_en` TEXT NOT NULL, " +
                " `file_name` TEXT NOT NULL, `type` TEXT, " +
                " `photo` TEXT, " +
                "`is_bokmarked` INTEGER DEFAULT 0);");
        // drugs, treats, labs, products and medinars spell the flag is_bookmarked, as their
        // command classes expect.
        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `drugs` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                " `name` TEXT NOT NULL, " +
                "`name_en` TEXT NOT NULL, " +
                "`is_bookmarked` INTEGER DEFAULT 0);");
        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `treats` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                " `name` TEXT, `name_en` TEXT, " +
                "`is_bookmarked` INTEGER DEFAULT 0);");

        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `labs` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                " `name` TEXT, `name_en` TEXT, " +
                " `is_bookmarked` INTEGER DEFAULT 0);");

        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `products` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                " `name` TEXT, `mbrand` TEXT, " +
                "`photo` TEXT, " +
                " `is_bookmarked` INTEGER DEFAULT 0);");

        TABLE_SCHEMA.add("CREATE TABLE IF NOT EXISTS `medinars` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                " `title` TEXT, `date_at` TEXT, `time_at` TEXT, " +
                " `image` TEXT, " +
                " `teacher_name` TEXT, "+
                " `is_bookmarked` INTEGER DEFAULT 0);");
    }

    private boolean isColumnExist(String tableName, String columnName){
        Cursor cursor = getWritableDatabase().rawQuery("PRAGMA table_info(" + tableName + ")", null);
        cursor.moveToFirst();
        boolean available = false;
        do {
            if(cursor.getString(1).equals(columnName)) {
                available = true;
            }
        } while(cursor.moveToNext());
        cursor.close();

        return available;
    }

    private boolean isTableExists(String tableName){

        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name=?";
        Cursor table = getReadableDatabase().rawQuery(query, new String[]{tableName});
        // A count of one row means the table exists; the name is matched exactly against
        // sqlite_master.
        boolean exists = table.getCount() > 0;
        table.close();
        return exists;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createDB(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls onUpgrade only when the new version is higher, so this branch
        // runs on each upgrade. For example, going from 1 to 2 creates whichever of the eight
        // tables are missing.
        if (newVersion > oldVersion) {
            createDB(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // dropDB drops the app's tables on the handle passed in. createDB then runs the
        // schema on the same handle.
        dropDB(db);
        createDB(db);
    }

    /**
     * All statements commit together. Calling setTransactionSuccessful before endTransaction is
     * what makes endTransaction commit instead of rolling back.
     */
    private void createDB(SQLiteDatabase db) {
        db.beginTransaction();
        for (String s : TABLE_SCHEMA)
            db.execSQL(s);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    private void dropDB(SQLiteDatabase db) {
        // Must name the same tables as TABLE_SCHEMA so that a downgrade rebuilds each one; all
        // stored rows are lost.
        String[] tables = {"tricks", "complements", "tutorials", "drugs", "treats", "labs", "products", "medinars"};
        for (String t : tables)
            db.execSQL("DROP TABLE IF EXISTS `" + t + "`");
    }

}
