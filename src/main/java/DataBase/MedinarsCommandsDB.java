/*
 * Stores and loads Medinar bookmarks in the medinars table through the database handle on
 * App.getApp(), using one lazily created shared instance. parent_id has no column of its own.
 * getContentValues prefixes the title with "~" when parent_id is 0, and extract sets parent_id
 * from whether the stored title holds a "~", then strips it. The other fields map straight to
 * columns, and saveBookmark checks for the id before choosing insert or update.
 */
package DataBase;

import Models.Medinar;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class MedinarsCommandsDB {
    private static MedinarsCommandsDB medinarsCommandsDB;
    private String tableMedinar = "medinars";

    private MedinarsCommandsDB() {
    }

    public static MedinarsCommandsDB getCommands() {
        if (medinarsCommandsDB == null)
            medinarsCommandsDB = new MedinarsCommandsDB();
        return medinarsCommandsDB;
    }

    public ArrayList<Medinar> allBookmarkedMedinars() {
        ArrayList<Medinar> medinars = new ArrayList<>();
        // No ORDER BY, so rows come in SQLite's order; an empty table gives an empty list.
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableMedinar + "`", null);
        while (resault.moveToNext()) {
            medinars.add(extract(resault));
        }
        resault.close();
        return medinars;
    }

    private Medinar extract(Cursor resault) {
        Medinar bookmark = new Medinar();
        bookmark.setId(resault.getInt(resault.getColumnIndex("id")));

        // a leading "~" in the stored title marks a medinar with parent_id 0
        String title = resault.getString(resault.getColumnIndex("title"));
        // Any "~" in the title, at the start or elsewhere, sets parent_id to 0. A title without
        // one reads back with parent_id -1.
        if (title.contains("~"))
            bookmark.setParent_id(0);
        else
            bookmark.setParent_id(-1);

        // Every "~" is removed. Example: the stored value "~Intro" gives parent_id 0 and title
        // "Intro".
        bookmark.setTitle(title.replace("~",""));
        // The time_at column is neither read here nor written by getContentValues.
        bookmark.setDate_at(resault.getString(resault.getColumnIndex("date_at")));
        bookmark.setImage(resault.getString(resault.getColumnIndex("image")));
        bookmark.setTeacher_name(resault.getString(resault.getColumnIndex("teacher_name")));
        bookmark.setBookmarked(resault.getInt(resault.getColumnIndex("is_bookmarked")) == 1);
        return bookmark;
    }

    public void clear() {
        // The where clause "1" matches all rows, so every medinar is deleted.
        App.getApp().db.delete(tableMedinar, "1", null);
    }

    public boolean deleteBookmark(int id) {
        long r = App.getApp().db.delete(tableMedinar, "`id` = ?", new String[]{id + ""});
        // True only when a row with this id was deleted.
        return r > 0;
    }

    public boolean existsBookmark(int id) {
        return getOneBookmark(id) != null;
    }

    /**
     * Returns null when no row has this id.
     */
    public Medinar getOneBookmark(int id) {
        Medinar bookmark = null;
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableMedinar + "` WHERE " +
                "(`id` = ?)", new String[]{id + ""});
        if (resault.moveToNext()) {
            bookmark = extract(resault);
        }
        resault.close();
        return bookmark;
    }

    private boolean insertBookmark(Medinar bookmark) {
        ContentValues cv = getContentValues(bookmark);
        long r = App.getApp().db.insert(tableMedinar, null, cv);
        // -1 means the insert failed, for example because the id already exists.
        return r != -1;
    }

    public boolean updateBookmark(Medinar bookmark) {
        ContentValues cv = getContentValues(bookmark);
        long r = App.getApp().db.update(tableMedinar, cv, "`id` = ?", new String[]{bookmark.getId() + ""});
        // Returns false when no row matched the id.
        return r > 0;
    }

    private ContentValues getContentValues(Medinar bookmark) {
        ContentValues cv = new ContentValues();
        // An id of 0 is skipped so that SQLite assigns an autoincrement id on insert.
        if (bookmark.getId() != 0)
            cv.put("id", bookmark.getId());
        String title;
        // Only parent_id 0 survives a round trip. Any other value, for example 5, is stored
        // without the marker and reads back as -1.
        if (bookmark.getParent_id() == 0)
            title = "~"+bookmark.getTitle();
        else
            title = bookmark.getTitle();
        cv.put("title", title);
        cv.put("date_at", bookmark.getDate_at());
        cv.put("image", bookmark.getImage());
        cv.put("teacher_name", bookmark.getTeacher_name());
        cv.put("is_bookmarked", bookmark.isBookmarked() ? 1 : 0);
        return cv;
    }

    /**
     * Example: id 0 inserts a new row, an absent id 8 inserts as 8, and a present id 8 updates
     * that row.
     */
    public boolean saveBookmark(Medinar bookmark) {
        if (!existsBookmark(bookmark.getId()))
            return insertBookmark(bookmark);
        else
            return updateBookmark(bookmark);
    }
}
