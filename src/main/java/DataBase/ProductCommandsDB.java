/*
 * Stores and loads Product bookmarks in the products table through the database handle on
 * App.getApp(), using one lazily created shared instance. extract maps the id, name, mbrand, photo
 * and is_bookmarked columns into a Product, and getContentValues maps them back. Each query and
 * write builds on one of these two. saveBookmark looks up the id and then inserts a new row or
 * updates the existing one.
 */
package DataBase;

import Models.Product;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelvatro.app.App;

import java.util.ArrayList;

public class ProductCommandsDB {
    private static ProductCommandsDB productCommandsDB;
    private String tableProduct = "products";

    private ProductCommandsDB() {
    }

    /**
     * Creates the instance on the first call and hands back that same instance afterwards.
     */
    public static ProductCommandsDB getCommands() {
        if (productCommandsDB == null)
            productCommandsDB = new ProductCommandsDB();
        return productCommandsDB;
    }

    public ArrayList<Product> allBookmarkedProducts() {
        ArrayList<Product> products = new ArrayList<>();
        // Every row is returned in SQLite's order, with no sorting. An empty table yields an empty
        // list.
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableProduct + "`", null);
        while (resault.moveToNext()) {
            products.add(extract(resault));
        }
        resault.close();
        return products;
    }

    private Product extract(Cursor resault) {
        Product product = new Product();
        product.setId(resault.getInt(resault.getColumnIndex("id")));
        product.setName(resault.getString(resault.getColumnIndex("name")));
        product.setMbrand(resault.getString(resault.getColumnIndex("mbrand")));
        product.setPhoto(resault.getString(resault.getColumnIndex("photo")));
        // Only the stored value 1 counts as bookmarked.
        product.setBookmarked(resault.getInt(resault.getColumnIndex("is_bookmarked")) == 1);
        return product;
    }

    public void clear() {
        // The where clause "1" is true for every row, so all products are removed.
        App.getApp().db.delete(tableProduct, "1", null);
    }

    public boolean deleteBookmark(int id) {
        // False when no row carried this id.
        long r = App.getApp().db.delete(tableProduct, "`id` = ?", new String[]{id + ""});
        return r > 0;
    }

    public boolean existsBookmark(int id) {
        return getOneBookmark(id) != null;
    }

    /**
     * Returns null if no row has this id; existsBookmark depends on that.
     */
    public Product getOneBookmark(int id) {
        Product product = null;
        Cursor resault = App.getApp().db.rawQuery("SELECT * FROM `" + tableProduct + "` WHERE " +
                "(`id` = ?)", new String[]{id + ""});
        if (resault.moveToNext()) {
            product = extract(resault);
        }
        resault.close();
        return product;
    }

    private boolean insertBookmark(Product bookmark) {
        ContentValues cv = getContentValues(bookmark);
        long r = App.getApp().db.insert(tableProduct, null, cv);
        // SQLite returns -1 from insert on failure, for example for a duplicate id.
        return r != -1;
    }

    public boolean updateBookmark(Product bookmark) {
        ContentValues cv = getContentValues(bookmark);
        // False when the update touched zero rows, meaning the id is not stored.
        long r = App.getApp().db.update(tableProduct, cv, "`id` = ?", new String[]{bookmark.getId() + ""});
        return r > 0;
    }

    private ContentValues getContentValues(Product bookmark) {
        ContentValues cv = new ContentValues();
        // An id of 0 is left out, so an insert receives a new autoincrement id.
        if (bookmark.getId() != 0)
            cv.put("id", bookmark.getId());
        cv.put("name", bookmark.getName());
        cv.put("mbrand", bookmark.getMbrand());
        cv.put("photo", bookmark.getPhoto());
        cv.put("is_bookmarked", bookmark.isBookmarked() ? 1 : 0);
        return cv;
    }

    /**
     * Example: id 0 inserts with a fresh id, an absent id 12 inserts as 12, and a present id 12 is
     * updated.
     */
    public boolean saveBookmark(Product bookmark) {
        if (!existsBookmark(bookmark.getId()))
            return insertBookmark(bookmark);
        else
            return updateBookmark(bookmark);
    }
}
