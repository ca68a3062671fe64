/*
 * Stores Trick records, including file details, size and download state, in the SQLite table
 * "tricks" through App.getApp().db, behind one shared instance created on first use. extract and
 * getContentValues map between cursor columns and Trick fields. The status enum is stored as 0, 1
 * or 2 through statusToInt and intToStatus. The version string goes through SecureHelper ENC when
 * written and DEC when read. saveBookmark chooses insert or update by checking for an existing row
 * with the same id.
 */
package DataBase;

import Helpers.SecureHelper;

import Models.Trick;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class TricksCommandsDB {

    private static TricksCommandsDB tricksCommandsDB;
    private String tableTricks = "tricks";

    private TricksCommandsDB() {
    }

    public static TricksCommandsDB getCommands() {
        if (tricksCommandsDB == null) {
            tricksCommandsDB = new TricksCommandsDB();
        }
        return tricksCommandsDB;
    }


    /**
     * Returns every row as a Trick regardless of the is_bokmarked column; an empty table gives an
     * empty list.
     */
    public ArrayList<Trick> allBookmarked() {
        ArrayList<Trick> list = new ArrayList<>();
        Cursor cursor = App.getApp().db.rawQuery("SELECT * FROM `" + tableTricks + "`", null);
        while (cursor.moveToNext())
            list.add(extract(cursor));
        cursor.close();
        return list;
    }

    private Trick extract(Cursor cursor) {
        Trick trick = new Trick();

        trick.setId(cursor.getInt(cursor.getColumnIndex("id")));
        trick.setName(cursor.getString(cursor.getColumnIndex("name")));
        trick.setName_en(cursor.getString(cursor.getColumnIndex("name_en")));
        trick.setFile_name(cursor.getString(cursor.getColumnIndex("file_name")));
        trick.setType(cursor.getString(cursor.getColumnIndex("type")));
        trick.setPhoto(cursor.getString(cursor.getColumnIndex("photo")));
        trick.setTotalBytes(cursor.getLong(cursor.getColumnIndex("total_bytes")));
        trick.setStatus(intToStatus(cursor.getInt(cursor.getColumnIndex("status"))));
        // A null version column is skipped, so DEC is never called with null and the Trick's
        // version stays unset.
        if(cursor.getString(cursor.getColumnIndex("version")) != null)
            trick.setVersion(SecureHelper.getInstance().DEC(cursor.getString(cursor.getColumnIndex("version")), "ENCRYPTION_KEY_PLACEHOLDER"));
        trick.setBookmarked(cursor.getInt(cursor.getColumnIndex("is_bokmarked")) == 1);


        return trick;
    }

    public void clear() {
        // The where clause "1" matches every row, so the whole table is emptied.
        App.getApp().db.delete(tableTricks, "1", null);
    }

    public boolean deleteBookmark(int id) {
        return App.getApp().db.delete(tableTricks, "`id` = ?", new String[]{"" + id}) > 0;
    }

    public boolean existsBookmark(int id) {
        return getOneBookmark(id) != null;
    }

    public Trick getOneBookmark(int id) {
        Cursor cursor = App.getApp().db.rawQuery("SELECT * FROM `" + tableTricks + "` WHERE (`id` = ?)",
                new String[]{"" + id});
        // Null when no row has the id; existsBookmark depends on that.
        Trick trick = cursor.moveToNext() ? extract(cursor) : null;
        cursor.close();
        return trick;
    }

    private boolean insertBookmark(Trick trick) {
        ContentValues contentValues = getContentValues(trick);

        // SQLiteDatabase.insert returns -1 on failure, which becomes false here.
        return App.getApp().db.insert(tableTricks, null, contentValues) != -1;
    }

    public boolean updateBookmark(Trick trick) {
        ContentValues contentValues = getContentValues(trick);
        // Returns false when no row has this id, since the update then affects zero rows.
        return App.getApp().db.update(tableTricks, contentValues, "`id` = ?", new String[]{"" + trick.getId()}) > 0;
    }

    private ContentValues getContentValues(Trick trick) {
        ContentValues contentValues = new ContentValues();

        // An id of 0 is not written, so an insert of such a trick omits the id column.
        if (trick.getId() != 0) {
            contentValues.put("id", trick.getId());
        }
        contentValues.put("name", trick.getName());
        contentValues.put("name_en", trick.getName_en());
        contentValues.put("file_name", trick.getFile_name());
        contentValues.put("type", trick.getType());
        contentValues.put("photo", trick.getPhoto());
        contentValues.put("total_bytes", trick.getTotalBytes());
        contentValues.put("status", statusToInt(trick.getStatus()));
        if(trick.getVersion() != null )
            contentValues.put("version", SecureHelper.getInstance().ENC(trick.getVersion(),"ENCRYPTION_KEY_PLACEHOLDER"));
        contentValues.put("is_bokmarked", trick.isBookmarked() ? 1 : 0);

        return contentValues;
    }

    /**
     * For id 0 this first looks for a row with id 0; when none exists it inserts without an id.
     */
    public boolean saveBookmark(Trick trick) {
        if (!existsBookmark(trick.getId()))
            return insertBookmark(trick);
        else
            return updateBookmark(trick);
    }

    /**
     * Maps IS_DOWNLOADING to 1 and DOWNLODED to 2; NOT_DOWNLODED, null and any other value become
     * 0.
     */
    private int statusToInt(Trick.Status status) {
        if (status != null) {
            switch (status) {
                case IS_DOWNLOADING:
                    return 1;
                case DOWNLODED:
                    return 2;
                case NOT_DOWNLODED:
                default:
                    return 0;
            }
        }
        return 0;

    }

    /**
     * Inverse of statusToInt: 1 and 2 map back to their states, while 0 or any unknown number
     * reads as NOT_DOWNLODED.
     */
    private Trick.Status intToStatus(int i) {
        switch (i) {
            case 1:
                return Trick.Status.IS_DOWNLOADING;
            case 2:
                return Trick.Status.DOWNLODED;
            case 0:
            default:
                return Trick.Status.NOT_DOWNLODED;
        }
    }


}
