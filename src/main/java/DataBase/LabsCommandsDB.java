/*
 * Stores and loads Lab bookmarks in the labs table through the database handle on App.getApp(),
 * using one lazily created shared instance. Each row maps to a Lab through extract, and each Lab
 * maps back to columns through getContentValues. Both use the same four columns: id, name, name_en
 * and is_bookmarked. saveBookmark decides between insert and update by first looking up the lab's
 * id.
 */
package DataBase;

import Models.Lab;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class LabsCommandsDB {
    private static LabsCommandsDB labsCommandsDB;
    private String tableLab = "labs";

    private LabsCommandsDB() {
    }

    /**
     * Creates the instance on the first call and then returns that same instance.
     */
    public static LabsCommandsDB getCommands() {
        if (labsCommandsDB == null)
            labsCommandsDB = new LabsCommandsDB();
        return labsCommandsDB;
    }

    public ArrayList<Lab> allBookmarkedLabs() {
        ArrayList<Lab> labs = new ArrayList<>();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns. An empty table
        // gives an empty list.
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableLab + "`", null);
        while (resault.moveToNext()) {
            labs.add(extract(resault));
        }
        resault.close();
        return labs;
    }

    private Lab extract(Cursor resault) {
        Lab bookmark = new Lab();
        bookmark.setId(resault.getInt(resault.getColumnIndex("id")));
        bookmark.setName(resault.getString(resault.getColumnIndex("name")));
        bookmark.setName_en(resault.getString(resault.getColumnIndex("name_en")));
        // Only the value 1 reads as bookmarked; any other stored value reads as not bookmarked.
        bookmark.setBookmarked(resault.getInt(resault.getColumnIndex("is_bookmarked")) == 1);
        return bookmark;
    }

    public void clear() {
        // The where clause "1" holds for every row, so the table is emptied.
        App.getApp().db.delete(tableLab, "1", null);
    }

    public boolean deleteBookmark(int id) {
        // Returns false when no row had this id.
        long r = App.getApp().db.delete(tableLab, "`id` = ?", new String[]{id + ""});
        return r > 0;
    }

    public boolean existsBookmark(int id) {
        return getOneBookmark(id) != null;
    }

    public Lab getOneBookmark(int id) {
        Lab bookmark = null;
        // The id is passed as a bound argument; at most one row matches because id is the primary
        // key.
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableLab + "` WHERE " +
                "(`id` = ?)", new String[]{id + ""});
        if (resault.moveToNext()) {
            bookmark = extract(resault);
        }
        resault.close();
        return bookmark;
    }

    private boolean insertBookmark(Lab bookmark) {
        ContentValues cv = getContentValues(bookmark);
        long r = App.getApp().db.insert(tableLab, null, cv);
        // insert returns -1 when SQLite refuses the row, for example for an id that is already
        // used.
        return r != -1;
    }

    public boolean updateBookmark(Lab bookmark) {
        ContentValues cv = getContentValues(bookmark);
        long r = App.getApp().db.update(tableLab, cv, "`id` = ?", new String[]{bookmark.getId() + ""});
        // Gives false when the id matches no row.
        return r > 0;
    }

    private ContentValues getContentValues(Lab bookmark) {
        ContentValues cv = new ContentValues();
        // When id is 0, the id key is left out so that SQLite assigns the id on insert.
        if (bookmark.getId() != 0)
            cv.put("id", bookmark.getId());
        cv.put("name", bookmark.getName());
        cv.put("name_en", bookmark.getName_en());
        cv.put("is_bookmarked", bookmark.isBookmarked() ? 1 : 0);
        return cv;
    }

    /**
     * Example: id 0 inserts with a new id, an absent id 3 inserts as id 3, and an existing id 3 is
     * updated in place.
     */
    public boolean saveBookmark(Lab bookmark) {
        if (!existsBookmark(bookmark.getId()))
            return insertBookmark(bookmark);
        else
            return updateBookmark(bookmark);
    }
}
