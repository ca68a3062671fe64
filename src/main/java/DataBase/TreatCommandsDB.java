/*
 * Stores Treat records in the SQLite table "treats" through the app-wide handle App.getApp().db,
 * behind one shared instance that is created on first use. Reading and writing go through two
 * mappers: extract turns a cursor row into a Treat, and getContentValues turns a Treat into column
 * values. The two must use the same column names. saveBookmark decides between insert and update
 * by first looking the id up with getOneBookmark.
 */
package DataBase;

import Models.Treat;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class TreatCommandsDB {

    private static TreatCommandsDB treatCommandsDB;
    private String tableTreat = "treats";

    private TreatCommandsDB() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TreatCommandsDB getCommands() {
        if (treatCommandsDB == null) {
            treatCommandsDB = new TreatCommandsDB();
        }
        return treatCommandsDB;
    }


    /**
     * Returns every row of the table as a Treat, whatever its is_bookmarked value; an empty table
     * gives an empty list.
     */
    public ArrayList<Treat> allBookmarkedTreats() {
        ArrayList<Treat> list = new ArrayList<>();
        Cursor cursor = App.getApp().db.rawQuery("SELECT * FROM `" + tableTreat + "`", null);
        while (cursor.moveToNext())
            list.add(extract(cursor));
        cursor.close();
        return list;
    }

    private Treat extract(Cursor cursor) {
        Treat treat = new Treat();

        treat.setId(cursor.getInt(cursor.getColumnIndex("id")));
        treat.setName(cursor.getString(cursor.getColumnIndex("name")));
        treat.setName_en(cursor.getString(cursor.getColumnIndex("name_en")));
        // Any stored value other than 1 reads back as not bookmarked.
        treat.setBookmarked(cursor.getInt(cursor.getColumnIndex("is_bookmarked")) == 1);

        return treat;
    }

    public void clear() {
        // The where clause "1" matches every row, so all treats are deleted.
        App.getApp().db.delete(tableTreat, "1", null);
    }

    public boolean deleteBookmark(int id) {
        return App.getApp().db.delete(tableTreat, "`id` = ?", new String[]{"" + id}) > 0;
    }

    public boolean existsBookmark(int id) {
        return getOneBookmark(id) != null;
    }

    public Treat getOneBookmark(int id) {
        Cursor cursor = App.getApp().db.rawQuery("SELECT * FROM `" + tableTreat + "` WHERE (`id` = ?)",
                new String[]{"" + id});
        // Reads only the first matching row and returns null when none matches, which
        // existsBookmark relies on.
        Treat treat = cursor.moveToNext() ? extract(cursor) : null;
        cursor.close();
        return treat;
    }

    private boolean insertBookmark(Treat treat) {
        ContentValues contentValues = getContentValues(treat);
        return App.getApp().db.insert(tableTreat, null, contentValues) != -1;
    }

    public boolean updateBookmark(Treat treat) {
        ContentValues contentValues = getContentValues(treat);
        return App.getApp().db.update(tableTreat, contentValues, "`id` = ?", new String[]{"" + treat.getId()}) > 0;
    }

    private ContentValues getContentValues(Treat treat) {
        ContentValues contentValues = new ContentValues();

        // An id of 0 is left out of the values, so an insert of such a treat carries no explicit
        // id.
        if (treat.getId() != 0)
            contentValues.put("id", treat.getId());

        contentValues.put("name", treat.getName());
        contentValues.put("name_en", treat.getName_en());
        contentValues.put("is_bookmarked", treat.isBookmarked() ? 1 : 0);

        return contentValues;
    }

    public boolean saveBookmark(Treat treat) {
        if (!existsBookmark(treat.getId()))
            return insertBookmark(treat);
        else
            return updateBookmark(treat);
    }


}
