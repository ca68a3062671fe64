/*
 * Turns an image content Uri into a downscaled JPEG in the app cache and returns a file Uri for
 * it. compressAndResizeUri runs the steps in order: decode through MediaStore, scale to fit 1500
 * by 1500 keeping the aspect ratio, write at JPEG quality 80 to cacheDir/parsed_images, then wrap
 * the file in a Uri. A failed decode, a failed Uri conversion or any thrown exception yields null.
 */
package Helpers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    /**
     * Any decoding failure, such as an unreadable or missing Uri, returns null instead of
     * throwing.
     */
    fun convertUriToBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            return MediaStore.Images.Media.getBitmap(context.contentResolver, uri)

        } catch (e: Exception) {
            null
        }
    }

    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int = 1500, maxHeight: Int = 1500): Bitmap {
        var resizedBitmap = bitmap
        var width = maxWidth
        var height = maxHeight
        // Scales to the largest size that fits the box while keeping the ratio, upward as well as
        // downward: 3000x2000 (ratio 1.5) takes the else branch and becomes 1500x1000, 1000x2000
        // (0.5) becomes 750x1500, and 300x200 grows to 1500x1000. A zero or negative bound returns
        // the input unchanged.
        if (height > 0 && width > 0) {
            val ratioBitmap = bitmap.width.toFloat() / bitmap.height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
            val finalWidth: Int
            val finalHeight: Int
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
                finalHeight = maxHeight
            } else {
                finalWidth = maxWidth
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
        }
        return resizedBitmap
    }

    /**
     * A null bitmap writes an empty file, and open or write errors are only printed, so the
     * returned File may be empty or still hold older contents.
     */
    fun convertBitmapToFile(context: Context, fileName: String, bitmap: Bitmap?): File {
        val dir = File(context.cacheDir, "parsed_images")
        if (dir.exists().not()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        try {
            file.createNewFile()
        } catch (_: Exception) {
        }
        val bos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        val bitmapdata = bos.toByteArray()

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        try {
            fos?.write(bitmapdata)
            fos?.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    fun convertFileToUri(file: File): Uri? {
        return try {
            return Uri.fromFile(file)
        } catch (exception: Exception) {
            null
        }
    }

    fun compressAndResizeUri(context: Context, uri: Uri): Uri? {
        return try {
            val bitmap = convertUriToBitmap(context, uri)
                ?: return null
            val resizedBitmap = resizeBitmap(bitmap)
            // The fixed name means each call overwrites the previous result, so a caller must be
            // done with one returned Uri's file before starting another call.
            val file = convertBitmapToFile(context, fileName = "image.jpg", bitmap = resizedBitmap)
            val compressedFileUri = convertFileToUri(file)
                ?: return null
            compressedFileUri
        } catch (e: Exception) {
            null
        }
    }
}
