package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper: lets the user pick an image, uncropped. start opens the
 * system picker (ACTION_GET_CONTENT, image/*) for CROP_IMAGE_ACTIVITY_REQUEST_CODE, from the
 * activity or the fragment that asks, and
 * getActivityResult copies the picked image (a content:// or file:// Uri) into the app's cache
 * and answers the copy's file:// Uri, as the library answers the file it wrote: the callers read
 * the result's path as a file. The crop and look settings of the builder are accepted and have no
 * effect; the copy keeps the picked bytes, named .jpg as the callers ask for JPEG.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** The app's context, kept by start for getActivityResult, which is given only the result. */
    private static Context context;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data != null && data.getData() != null ? copy(data.getData()) : null);
    }

    /** A copy of the picked image in the app's cache, as a file:// Uri; null if it can't be read. */
    private static Uri copy(Uri picked) {
        try (InputStream in = context.getContentResolver().openInputStream(picked)) {
            File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
            return Uri.fromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static final class ActivityBuilder {

        private ActivityBuilder() {
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence activityTitle) {
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            return this;
        }

        public ActivityBuilder setBorderLineColor(int color) {
            return this;
        }

        public ActivityBuilder setBackgroundColor(int color) {
            return this;
        }

        public void start(Activity activity) {
            context = activity.getApplicationContext();
            activity.startActivityForResult(pickIntent(), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            CropImage.context = context.getApplicationContext();
            fragment.startActivityForResult(pickIntent(), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        private static Intent pickIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The copy of the picked image, null if the result carries none or it can't be read. */
        public Uri getUri() {
            return uri;
        }
    }
}
