/*
 * Stores and loads Drug bookmarks in the drugs table through the database handle on App.getApp(),
 * using one lazily created shared instance. extract turns a cursor row into a Drug, and
 * getContentValues turns a Drug into column values. Every read goes through the first and every
 * write through the second. saveBookmark checks for an existing id, then inserts or updates.
 */
package DataBase;

import Models.Drug;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class DrugCommandsDB {
    private static DrugCommandsDB drugCommandsDB;
    private String tableDrug = "drugs";

    private DrugCommandsDB() {
    }

    public static DrugCommandsDB getCommands() {
        if (drugCommandsDB == null)
            drugCommandsDB = new DrugCommandsDB();
        return drugCommandsDB;
    }

    public ArrayList<Drug> allBookmarkedDrugs() {
        ArrayList<Drug> drugs = new ArrayList<>();
        // Sorted by the English name, so the list comes back in name_en order. An empty table
        // gives an empty list.
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableDrug + "` ORDER BY `name_en`", null);
        while (resault.moveToNext()) {
            drugs.add(extract(resault));
        }
        resault.close();
        return drugs;
    }

    private Drug extract(Cursor resault) {
        Drug drug = new Drug();
        drug.setId(resault.getInt(resault.getColumnIndex("id")));
        drug.setName(resault.getString(resault.getColumnIndex("name")));
        drug.setName_en(resault.getString(resault.getColumnIndex("name_en")));
        // Only 1 counts as bookmarked. The column is spelled is_bookmarked here, matching the
        // drugs schema in DB.
        drug.setBookmarked(resault.getInt(resault.getColumnIndex("is_bookmarked")) == 1);
        return drug;
    }

    public void clear() {
        // The where clause "1" matches every row, so all drug rows are deleted.
        App.getApp().db.delete(tableDrug, "1", null);
    }

    public boolean deleteBookmark(int id) {
        // True only if a row with this id was removed.
        long r = App.getApp().db.delete(tableDrug, "`id` = ?", new String[]{id + ""});
        return r > 0;
    }

    public boolean existsBookmark(int id) {
        return getOneBookmark(id) != null;
    }

    /**
     * Returns null when no row carries this id, which existsBookmark relies on.
     */
    public Drug getOneBookmark(int id) {
        Drug bookmark = null;
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableDrug + "` WHERE " +
                "(`id` = ?)", new String[]{id + ""});
        if (resault.moveToNext()) {
            bookmark = extract(resault);
        }
        resault.close();
        return bookmark;
    }

    private boolean insertBookmark(Drug drug) {
        ContentValues cv = getContentValues(drug);
        long r = App.getApp().db.insert(tableDrug, null, cv);
        // -1 means SQLite rejected the insert, for example for a duplicate explicit id.
        return r != -1;
    }

    public boolean updateBookmark(Drug drug) {
        ContentValues cv = getContentValues(drug);
        long r = App.getApp().db.update(tableDrug, cv, "`id` = ?", new String[]{drug.getId() + ""});
        // Zero rows changed, because no row has this id, gives false.
        return r > 0;
    }

    private ContentValues getContentValues(Drug drug) {
        ContentValues cv = new ContentValues();
        // An id of 0 is omitted so that an insert gets a fresh autoincrement id.
        if (drug.getId() != 0)
            cv.put("id", drug.getId());
        cv.put("name", drug.getName());
        cv.put("name_en", drug.getName_en());
        cv.put("is_bookmarked", drug.isBookmarked() ? 1 : 0);
        return cv;
    }

    /**
     * Example: id 0 inserts with a new id, an absent id 5 inserts as id 5, and a present id 5
     * updates that row.
     */
    public boolean saveBookmark(Drug drug) {
        if (!existsBookmark(drug.getId()))
            return insertBookmark(drug);
        else
            return updateBookmark(drug);
    }
}
