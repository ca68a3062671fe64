/*
 * Tests the card photo flow from the home screen. The test waits for MainActivity to show
 * NeedImageBottomSheet and checks its title against the server's need_image data. Choosing c1
 * opens a PhotoTypeDialog, whose gallery button starts a picker for a result. A small JPEG written
 * to the cache directory is then returned as that result. Submitting must upload the photo, which
 * the test confirms by the account's cardPhoto on the server, and then close the sheet.
 */
package activities;

import Dialog.PhotoTypeDialog;

import Fragments.BottomSheet.NeedImageBottomSheet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer.Account;

/**
 * The home screen asks whether the server needs a card photo, shows NeedImageBottomSheet,
 * and the photo picked from the gallery is uploaded.
 */
public class NeedImageTest extends StubbedAppTest {

    /**
     * Returns the first fragment that is an instance of type, or null if there is none.
     */
    private static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments)
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }

    @Test
    public void cardPhotoIsAskedForAndUploaded() throws IOException {
        signIn("09121000501");
        Account account = servers.main.accounts.byMobile.get("09121000501");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the sheet", () -> find(main.getSupportFragmentManager().getFragments(), NeedImageBottomSheet.class) != null);
        NeedImageBottomSheet sheet = find(main.getSupportFragmentManager().getFragments(), NeedImageBottomSheet.class);
        View view = sheet.requireView();
        assertEquals(servers.main.data.getAsJsonObject("need_image").get("need_image_title").getAsString(),
                ((TextView) view.findViewById(R.id.txtTitle)).getText().toString());

        view.findViewById(R.id.c1).performClick();
        // Runs pending main-thread tasks so the PhotoTypeDialog has been added as a child fragment
        // before it is looked up.
        idleFor(0);
        find(sheet.getChildFragmentManager().getFragments(), PhotoTypeDialog.class).requireView().findViewById(R.id.btnGallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×30 bitmap compressed to JPEG at quality 90 gives a real, decodable image file
            // for the picker result.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with the photo's file URI as the result of the pick intent the
        // gallery button started.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        view.findViewById(R.id.mBtnSubmit).performClick();

        waitFor("the photo on the server", () -> account.cardPhoto != null);
        waitFor("the sheet to close", () -> !sheet.isAdded());
    }
}
