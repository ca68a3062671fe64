/*
 * Exercises the tricks and complements screens, which share one row layout with itemTrick ids. The
 * download button fetches a PDF from the stub server into a Documents folder on external storage;
 * afterwards the download button is hidden and the show button appears. The bookmark icon toggles
 * the item both in a local table and in the server's favorites string. The show button starts
 * ShowPdfActivity with the item and a type extra. Tests that change shared stub state, the page
 * size or a file name, restore it in finally so later tests see the defaults.
 */
package activities;

import DataBase.ComplementsCommandsDB;
import DataBase.TricksCommandsDB;

import Models.Complement;
import Models.Trick;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvatro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tricks and complements: the two lists of PDF documents. */
public class DocumentsTest extends ContentTest {

    @Test
    public void trickDownloadBookmarkAndOpen() throws Exception {
        signIn("09123000601");
        // Granting storage up front lets the click download straight away, without the permission
        // round trip the complement test goes through.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TricksActivity activity = Robolectric.buildActivity(TricksActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.tricks_rv);
        // Row 0 is the first trick in the stub data, id 1, whose file is trick-1.pdf.
        View row = row(rv, 0);
        assertEquals("Prescribing tips", ((TextView) row.findViewById(R.id.itemTrick_txt_nameEn)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.itemTrick_mBtn_show).getVisibility());

        row.findViewById(R.id.itemTrick_mBtn_download).performClick();
        waitFor("the download", () -> row.findViewById(R.id.itemTrick_mBtn_show).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.itemTrick_mBtn_download).getVisibility());
        // Byte-for-byte comparison with the asset the stub served, so a truncated or altered write
        // fails the test.
        assertArrayEquals(asset("pdfs/trick-1.pdf"), Files.readAllBytes(document("trick-1.pdf").toPath()));

        row.findViewById(R.id.itemTrick_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000601").contains("\"tricks\":\"1\""));
        // The local bookmark keeps DOWNLODED status because the file was fetched before
        // bookmarking.
        assertEquals(Trick.Status.DOWNLODED, TricksCommandsDB.getCommands().getOneBookmark(1).getStatus());
        row.findViewById(R.id.itemTrick_aImg_bookmark).performClick();
        // An emptied tricks value in the server's favorites shows id 1 was dropped there too.
        waitFor("the removal on the server", () -> favs("09123000601").contains("\"tricks\":\"\""));
        assertFalse(TricksCommandsDB.getCommands().existsBookmark(1));

        row.findViewById(R.id.itemTrick_mBtn_show).performClick();
        Intent pdf = next(activity, ShowPdfActivity.class);
        assertEquals("trick-1.pdf", ((Trick) pdf.getSerializableExtra("trick_bundle")).getFile_name());
        assertEquals("tricks", pdf.getStringExtra("type"));
        // Building the PDF screen from this intent checks that it starts with the extras the list
        // sends.
        Robolectric.buildActivity(ShowPdfActivity.class, pdf).setup();
    }

    @Test
    public void trickSearchAndPaging() {
        signIn("09123000602");
        // A page size of 2 forces the list to load over several pages; finally puts back 10
        // because the stub server is shared.
        servers.main.perPage = 2;
        try {
            TricksActivity activity = Robolectric.buildActivity(TricksActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.tricks_rv);
            // pageToEnd scrolls the nested scroll view until the list holds 3 items, which takes
            // two pages of 2.
            pageToEnd((NestedScrollView) activity.findViewById(R.id.tricks_nested), rv, 3);
            TextView txt = activity.findViewById(R.id.tricks_txt_search);
            search(activity, "Pediatric");
            // A match hides the search text view and shows the list; a miss swaps them and shows
            // not_found.
            waitFor("the found trick", () -> txt.getVisibility() == View.GONE && rv.getVisibility() == View.VISIBLE);
            search(activity, "zzzz");
            waitFor("the not-found text", () -> txt.getText().toString().equals(activity.getString(R.string.not_found)));
            assertEquals(View.GONE, rv.getVisibility());
        } finally {
            servers.main.perPage = 10;
        }
    }

    @Test
    public void videoTrickPlaysAsATutorial() {
        signIn("09123000605");
        TricksActivity activity = Robolectric.buildActivity(TricksActivity.class).setup().get();
        // Row 2 is the third trick, a video: it has no download button, and its show button is
        // visible from the start.
        View row = row(activity.findViewById(R.id.tricks_rv), 2);
        assertEquals(View.GONE, row.findViewById(R.id.itemTrick_mBtn_download).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemTrick_mBtn_show).getVisibility());
        row.findViewById(R.id.itemTrick_mBtn_show).performClick();
        ShowVideoActivity video = Robolectric.buildActivity(ShowVideoActivity.class, next(activity, ShowVideoActivity.class)).setup().get();
        TutorialsTest.assertPlaying(video, "trick-3.mp4");
    }

    @Test
    public void complementDownloadAfterPermissionBookmarkAndOpen() throws Exception {
        signIn("09123000603");
        ComplementsActivity activity = Robolectric.buildActivity(ComplementsActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.complement_rv);
        View row = row(rv, 1);
        assertEquals("Omega 3", ((TextView) row.findViewById(R.id.itemTrick_txt_nameEn)).getText().toString());

        row.findViewById(R.id.itemTrick_mBtn_download).performClick();
        // Without a prior grant, the download click asks for storage permission instead of
        // downloading.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(app()).grantPermissions(asked);
        // Robolectric only records the permission request, so the test grants the permission and
        // calls the callback itself with code 1001 and a granted result, which lets the download
        // proceed.
        activity.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the download", () -> row.findViewById(R.id.itemTrick_mBtn_show).getVisibility() == View.VISIBLE);
        assertArrayEquals(asset("pdfs/complement-2.pdf"), Files.readAllBytes(document("complement-2.pdf").toPath()));

        row.findViewById(R.id.itemTrick_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000603").contains("\"cmplements\":\"2\""));
        assertEquals(Complement.Status.DOWNLODED, ComplementsCommandsDB.getCommands().getOneBookmark(2).getStatus());
        row.findViewById(R.id.itemTrick_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000603").contains("\"cmplements\":\"\""));

        row.findViewById(R.id.itemTrick_mBtn_show).performClick();
        Intent pdf = next(activity, ShowPdfActivity.class);
        // Row 1 is complement id 2, the same item whose file complement-2.pdf was checked above.
        assertEquals(2, ((Complement) pdf.getSerializableExtra("complement_bundle")).getId());
        assertEquals("complements", pdf.getStringExtra("type"));
    }

    @Test
    public void failedDownloadOffersItAgain() {
        signIn("09123000604");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The trick's JSON is edited in place, so the server lists a file name with no asset
        // behind it and the download fails.
        JsonObject trick = servers.main.data.getAsJsonArray("tricks").get(0).getAsJsonObject();
        trick.addProperty("file_name", "missing.pdf");
        try {
            TricksActivity activity = Robolectric.buildActivity(TricksActivity.class).setup().get();
            View row = row(activity.findViewById(R.id.tricks_rv), 0);
            row.findViewById(R.id.itemTrick_mBtn_download).performClick();
            waitFor("the error toast", () -> "خطا در دانلود فایل!".equals(toastText()));
            assertEquals(View.VISIBLE, row.findViewById(R.id.itemTrick_mBtn_download).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.itemTrick_mBtn_show).getVisibility());
            // A failed download keeps the download button, keeps show hidden, and leaves no file
            // on disk.
            assertFalse(document("missing.pdf").exists());
        } finally {
            // Puts back the original name so other tests download the real file.
            trick.addProperty("file_name", "trick-1.pdf");
        }
    }

    static File document(String name) {
        // Resolves the path under external storage where these checks expect downloads to be
        // saved.
        return new File(Environment.getExternalStorageDirectory(), "Pelvatro/Documents/" + name);
    }

    static byte[] asset(String path) throws Exception {
        // Loads the bytes the stub server serves for this asset path from the test classpath.
        return DocumentsTest.class.getResourceAsStream("/stubserver/assets/" + path).readAllBytes();
    }
}
