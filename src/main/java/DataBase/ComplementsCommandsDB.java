/*
 * Stores and loads Complement records in the complements table of the app's SQLite database,
 * reached through the db handle on App.getApp(). Callers share one lazily created instance. Reads
 * turn each cursor row into a Complement through extract, which maps the status integer back to an
 * enum and passes a non-null version through SecureHelper's DEC. Writes build column values
 * through getContentValues, which does the reverse with statusToInt and ENC. saveBookmark looks
 * the id up first, then inserts or updates.
 */
package DataBase;

import Helpers.SecureHelper;

import Models.Complement;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class ComplementsCommandsDB {
    private static ComplementsCommandsDB complementsCommandsDB;
    private String tableComplements = "complements";

    private ComplementsCommandsDB(){
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ComplementsCommandsDB getCommands(){
        if (complementsCommandsDB == null)
            complementsCommandsDB = new ComplementsCommandsDB();
        return complementsCommandsDB;
    }

    /**
     * Returns every row of the table, whatever its is_bokmarked value, in the order SQLite yields
     * them. An empty table gives an empty list, and the cursor is closed before returning.
     */
    public ArrayList<Complement> allBookmarked(){
        ArrayList<Complement> complements = new ArrayList<>();
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableComplements + "`" , null);
        while (resault.moveToNext()) {
            complements.add(extract(resault));
        }
        resault.close();
        return complements;
    }

    private Complement extract(Cursor resault){
        Complement multiMedia = new Complement();
        multiMedia.setId(resault.getInt(resault.getColumnIndex("id")));
        multiMedia.setName(resault.getString(resault.getColumnIndex("name")));
        multiMedia.setName_en(resault.getString(resault.getColumnIndex("name_en")));
        multiMedia.setFile_name(resault.getString(resault.getColumnIndex("file_name")));
        multiMedia.setType(resault.getString(resault.getColumnIndex("type")));
        multiMedia.setPhoto(resault.getString(resault.getColumnIndex("photo")));
        multiMedia.setTotalBytes(resault.getLong(resault.getColumnIndex("total_bytes")));
        // Stored integers outside 0..2 fall to NOT_DOWNLODED through the default branch of
        // intToStatus.
        multiMedia.setStatus(intToStatus(resault.getInt(resault.getColumnIndex("status"))));

        //version
        if(resault.getString(resault.getColumnIndex("version")) != null)
            multiMedia.setVersion(SecureHelper.getInstance().DEC(resault.getString(resault.getColumnIndex("version")), "APP_KEY_PLACEHOLDER"));
        // This column name must match the spelling in the complements schema in DB. Only the value
        // 1 counts as bookmarked.
        multiMedia.setBookmarked(resault.getInt(resault.getColumnIndex("is_bokmarked")) == 1);
        return multiMedia;
    }

    public void clear() {
        // The where clause "1" is true for every row, so this empties the table and keeps its
        // schema.
        App.getApp().db.delete(tableComplements, "1", null);
    }

    public boolean deleteBookmark(int id){
        // Returns true only when a row with this id was removed; an id that is not stored gives
        // false.
        long r = App.getApp().db.delete(tableComplements, "`id` = ?", new String[]{id + ""});
        return r > 0;
    }

    public boolean existsBookmark(int id){
        return getOneBookmark(id) != null;
    }

    /**
     * Returns null when no row has this id. Otherwise it returns the single matching row, since id
     * is the primary key.
     */
    public Complement getOneBookmark(int id){
        Complement bookmark = null;
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableComplements +"` WHERE " +
                "(`id` = ?)", new String[]{id + ""});
        if (resault.moveToNext()){
            bookmark = extract(resault);
        }
        resault.close();
        return bookmark;
    }

    private boolean insertBookmark(Complement bookmark){
        ContentValues cv = getContentValues(bookmark);
        long r = App.getApp().db.insert(tableComplements, null, cv);
        // SQLite's insert reports failure as -1, for example when a row with the same explicit id
        // already exists.
        return r != -1;
    }

    public boolean updateBookmark(Complement bookmark) {
        ContentValues cv = getContentValues(bookmark);
        // Returns false when no row has the bookmark's id, because the update then changes zero
        // rows.
        long r = App.getApp().db.update(tableComplements, cv, "`id` = ?", new String[]{bookmark.getId() + ""});
        return r > 0;
    }

    private ContentValues getContentValues(Complement bookmark){
        ContentValues cv = new ContentValues();
        // An id of 0 is left out, so an insert lets SQLite assign the next autoincrement id.
        if (bookmark.getId() != 0)
            cv.put("id", bookmark.getId());
        cv.put("name", bookmark.getName());
        cv.put("name_en", bookmark.getName_en());
        cv.put("file_name", bookmark.getFile_name());
        cv.put("type", bookmark.getType());
        cv.put("photo", bookmark.getPhoto());
        cv.put("total_bytes", bookmark.getTotalBytes());
        // Status is stored as 0, 1 or 2 through statusToInt. For a null version no version key is
        // put, so an update keeps the column's earlier value and an insert leaves it NULL.
        cv.put("status", statusToInt(bookmark.getStatus()));

        //version
        if (bookmark.getVersion() != null)
            cv.put("version", SecureHelper.getInstance().ENC(bookmark.getVersion(), "APP_KEY_PLACEHOLDER"));
        cv.put("is_bokmarked", bookmark.isBookmarked()?1:0);
        return cv;
    }

    /**
     * Worked cases: id 0 is never found, so it is inserted without an id and SQLite picks one. An
     * absent id 17 inserts a row with id 17, and a present id 17 updates that row. Each save costs
     * one lookup query before the write.
     */
    public boolean saveBookmark(Complement bookmark){
        if (!existsBookmark(bookmark.getId()))
            return insertBookmark(bookmark);
        else
            return updateBookmark(bookmark);
    }

    /**
     * A null status and NOT_DOWNLODED both give 0, IS_DOWNLOADING gives 1 and DOWNLODED gives 2.
     * The default label shares the 0 branch.
     */
    private int statusToInt(Complement.Status status){
        if (status == null)
            return 0;
        switch (status){
            case NOT_DOWNLODED:
            default:
                return 0;
            case IS_DOWNLOADING:
                return 1;
            case DOWNLODED:
                return 2;
        }
    }

    /**
     * Inverse of statusToInt, so the three statuses survive a round trip. Any other integer, for
     * example 7, reads back as NOT_DOWNLODED.
     */
    private Complement.Status intToStatus(int status){
        switch (status){
            case 0:
            default:
                return Complement.Status.NOT_DOWNLODED;
            case 1:
                return Complement.Status.IS_DOWNLOADING;
            case 2:
                return Complement.Status.DOWNLODED;
        }
    }
}
