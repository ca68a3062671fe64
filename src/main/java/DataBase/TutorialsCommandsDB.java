/*
 * Keeps Tutorial records in the SQLite table "tutorials" through App.getApp().db, using one shared
 * instance created on first use. extract turns a cursor row into a Tutorial and getContentValues
 * does the reverse over the same columns. A column added to one mapper must also be added to the
 * other. saveBookmark looks the id up first and then inserts or updates.
 */
package DataBase;

import Models.Tutorial;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class TutorialsCommandsDB {

    private static TutorialsCommandsDB tutorialsCommandsDB;
    private String tableTutorial = "tutorials";

    private TutorialsCommandsDB() {
    }

    public static TutorialsCommandsDB getCommands() {
        if (tutorialsCommandsDB == null) {
            tutorialsCommandsDB = new TutorialsCommandsDB();
        }
        return tutorialsCommandsDB;
    }


    /**
     * Returns all rows, bookmarked or not, in the order the query yields them; an empty table
     * gives an empty list.
     */
    public ArrayList<Tutorial> allBookmarked() {
        ArrayList<Tutorial> list = new ArrayList<>();
        Cursor cursor = App.getApp().db.rawQuery("SELECT * FROM `" + tableTutorial + "`", null);
        while (cursor.moveToNext())
            list.add(extract(cursor));
        cursor.close();
        return list;
    }

    private Tutorial extract(Cursor cursor) {
        Tutorial tutorial = new Tutorial();

        tutorial.setId(cursor.getInt(cursor.getColumnIndex("id")));
        tutorial.setName(cursor.getString(cursor.getColumnIndex("name")));
        tutorial.setName_en(cursor.getString(cursor.getColumnIndex("name_en")));
        tutorial.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
        tutorial.setType(cursor.getString(cursor.getColumnIndex("type")));
        tutorial.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
        // Only a stored 1 counts as bookmarked.
        tutorial.setBookmarked(cursor.getInt(cursor.getColumnIndex("is_bokmarked")) == 1);


        return tutorial;
    }

    public void clear() {
        // The where clause "1" deletes every tutorial row.
        App.getApp().db.delete(tableTutorial, "1", null);
    }

    public boolean deleteBookmark(int id) {
        // True only when at least one row with this id was removed.
        return App.getApp().db.delete(tableTutorial, "`id` = ?", new String[]{"" + id}) > 0;
    }

    public boolean existsBookmark(int id) {
        return getOneBookmark(id) != null;
    }

    public Tutorial getOneBookmark(int id) {
        Cursor cursor = App.getApp().db.rawQuery("SELECT * FROM `" + tableTutorial + "` WHERE (`id` = ?)",
                new String[]{"" + id});
        // Reads just the first match and returns null when the id is absent.
        Tutorial tutorial = cursor.moveToNext() ? extract(cursor) : null;
        cursor.close();
        return tutorial;
    }

    private boolean insertBookmark(Tutorial tutorial) {
        ContentValues contentValues = getContentValues(tutorial);

        // False when SQLiteDatabase.insert reports failure with -1.
        return App.getApp().db.insert(tableTutorial, null, contentValues) != -1;
    }

    public boolean updateBookmark(Tutorial tutorial) {
        ContentValues contentValues = getContentValues(tutorial);
        // False when no row carries the tutorial's id.
        return App.getApp().db.update(tableTutorial, contentValues, "`id` = ?", new String[]{"" + tutorial.getId()}) > 0;
    }

    private ContentValues getContentValues(Tutorial tutorial) {
        ContentValues contentValues = new ContentValues();

        // Id 0 is treated as not yet assigned and left out of the values.
        if (tutorial.getId() != 0) {
            contentValues.put("id", tutorial.getId());
        }
        contentValues.put("name", tutorial.getName());
        contentValues.put("name_en", tutorial.getName_en());
        contentValues.put("file_name", tutorial.getFile_name());
        contentValues.put("type", tutorial.getType());
        contentValues.put("photo", tutorial.getPhoto());
        contentValues.put("is_bokmarked", tutorial.isBookmarked() ? 1 : 0);

        return contentValues;
    }

    public boolean saveBookmark(Tutorial tutorial) {
        // existsBookmark runs a full select, so every save costs one query before the write.
        if (!existsBookmark(tutorial.getId()))
            return insertBookmark(tutorial);
        else
            return updateBookmark(tutorial);
    }



}
