package Helpers;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Downloaded files of tricks, complements and tutorials, kept where
 * WebApiClient.downloadFromServer saves them: Pelvatro/Documents and Pelvatro/Videos on external
 * storage.
 */
public class FileHelper {
    private static FileHelper fileHelper;

    public static FileHelper getFile() {
        if (fileHelper == null)
            fileHelper = new FileHelper();
        return fileHelper;
    }

    private FileHelper() {
    }

    public boolean docExists(String fileName) {
        return file(AppConstants.DOCS_DIR, fileName).exists();
    }

    public void deleteDocFile(Context context, String fileName) {
        delete(context, file(AppConstants.DOCS_DIR, fileName));
    }

    public void deleteVideoFile(Context context, String fileName) {
        delete(context, file(AppConstants.VIDEOSS_DIR, fileName));
    }

    private File file(String dir, String fileName) {
        return new File(Environment.getExternalStorageDirectory(), AppConstants.DEFAULT_DIR + dir + fileName);
    }

    /**
     * Falls back to the app-private file of the same name when the shared one cannot be removed.
     */
    private void delete(Context context, File file) {
        if (!file.delete() && file.exists())
            context.deleteFile(file.getName());
    }
}
